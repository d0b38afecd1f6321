/* Stand-in for Minecraft's ServerWorld (class_3218): records what is spawned in it. */
package net.minecraft;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    public final List<String> spawned = new CopyOnWriteArrayList<>();

    void spawned(String type, class_2338 pos) {
        spawned.add(type + " at " + pos);
        MinecraftServer.print("world", type + " at " + pos);
    }
}
