/* Stand-in for Minecraft's Entity (class_1297): a name, a server and a position. */
package net.minecraft;

import net.minecraft.server.MinecraftServer;

/**
 * Its kill callback does nothing here, whereas Minecraft's entity passes the kill on to
 * advancement criteria.
 */
public abstract class class_1297 {
    protected final MinecraftServer server;
    protected final String name;
    public double x;
    public double y = 64;
    public double z;

    protected class_1297(MinecraftServer server, String name) {
        this.server = server;
        this.name = name;
    }

    public MinecraftServer method_5682() {
        return server;
    }

    public String method_5820() {
        return name;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public void method_5716(class_1297 entityKilled, int score, class_1282 damageSource) {
    }
}
