/* Stand-in for Minecraft's LivingEntity (class_1309): status effects, death and combat. */
package net.minecraft;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.server.MinecraftServer;

public abstract class class_1309 extends class_1297 {
    public final List<class_1293> effects = new CopyOnWriteArrayList<>();

    protected class_1309(MinecraftServer server, String name) {
        super(server, name);
    }

    public boolean method_37222(class_1293 effect, class_1297 source) {
        effects.add(effect);
        MinecraftServer.print(name, "effect: " + effect);
        return true;
    }

    public void method_6044() {
    }

    /** As the game does: the attacker, if any, is told of the kill. */
    public void method_6078(class_1282 damageSource) {
        if (damageSource.attacker != null) {
            damageSource.attacker.method_5716(this, 0, damageSource);
        }
    }
}
