/* Stand-in for Minecraft's ServerScoreboard (class_2995): teams and their members. */
package net.minecraft;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.MinecraftServer;

public class class_2995 {
    private final Map<String, class_268> teams = new ConcurrentHashMap<>();
    private final Map<String, class_268> teamOf = new ConcurrentHashMap<>();

    public class_268 method_1153(String name) {
        return teams.get(name);
    }

    public class_268 method_1171(String name) {
        return teams.computeIfAbsent(name, class_268::new);
    }

    public boolean method_1172(String playerName, class_268 team) {
        method_1195(playerName);
        // The team's own member list is not updated, unlike in Minecraft.
        teamOf.put(playerName, team);
        MinecraftServer.print("scoreboard", playerName + " joined team " + team);
        return true;
    }

    public boolean method_1195(String playerName) {
        class_268 team = teamOf.remove(playerName);
        if (team != null) {
            MinecraftServer.print("scoreboard", playerName + " left team " + team);
        }
        return team != null;
    }
}
