/* Stand-in for Minecraft's ServerPlayerEntity (class_3222): game mode, chat, network handler, spawn and death. */
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public class_3244 field_13987;
    private class_1934 gameMode = class_1934.field_9215;

    public class_3222(MinecraftServer server, String name) {
        super(server, name);
        field_13987 = new class_3244(name);
    }

    public void method_43502(class_2561 message, boolean overlay) {
        MinecraftServer.print(name, (overlay ? "action bar: " : "chat: ") + message);
    }

    /**
     * Only the mode is stored and printed, whereas Minecraft also notifies the client and updates
     * abilities.
     */
    public boolean method_7336(class_1934 mode) {
        if (mode == gameMode) {
            return false;
        }
        gameMode = mode;
        MinecraftServer.print(name, "game mode: " + mode.id);
        return true;
    }

    public void method_34225() {
    }

    @Override
    public void method_6078(class_1282 damageSource) {
        MinecraftServer.print("server", damageSource.attacker == null ? name + " died" : name + " was slain by " + damageSource.attacker.method_5820());
        super.method_6078(damageSource);
        method_6044();
    }

    @Override
    public void method_5716(class_1297 entityKilled, int score, class_1282 damageSource) {
    }

    @Override
    public void method_6044() {
    }
}
