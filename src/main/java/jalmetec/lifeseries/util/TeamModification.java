/*
 * Wraps scoreboard team operations reached through a command source and uses them to put a player
 * on a team chosen by their lives count. teamUpdate removes the player's method_5820 entry from
 * its team and then joins the team that matches the lives count.
 */
package jalmetec.lifeseries.util;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.Collection;

import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.minecraft.class_268;
import net.minecraft.class_2995;

import jalmetec.lifeseries.command.LifeSeriesCommands;

public class TeamModification {
    /**
     * Removes each named entry from its team and returns how many names were passed in, not how
     * many entries actually changed.
     */
    public static int executeLeave(class_2168 source, Collection<String> members) {
        class_2995 scoreboard = source.method_9211().method_3845();
        for (String member : members) {
            scoreboard.method_1195(member);
        }
        return members.size();
    }

    public static int executeJoin(class_2168 source, class_268 team, Collection<String> members) {
        class_2995 scoreboard = source.method_9211().method_3845();
        for (String member : members) {
            scoreboard.method_1172(member, team);
        }
        return members.size();
    }

    /**
     * Sets the team's formatting and returns 0, unlike the join and leave helpers, which return
     * counts.
     */
    public static int executeModifyColor(class_2168 source, class_268 team, class_124 formatting) {
        team.method_1141(formatting);
        return 0;
    }

    public static class_268 executeAdd(class_2168 source, String team, class_2561 displayName) throws CommandSyntaxException {
        class_2995 scoreboard = source.method_9211().method_3845();
        class_268 newTeam = scoreboard.method_1171(team);
        newTeam.method_1137(displayName);
        return newTeam;
    }

    public static void teamUpdate(class_1297 entity) {
        //updates team
        class_2168 source = entity.method_5682().method_3739();
        // Runs before the name lookups below, which fetch the teams from the scoreboard by name.
        LifeSeriesCommands.executeRegisterTeams(source);
        ArrayList<String> leaveTeams = new ArrayList<>();
        class_2995 scoreboard = source.method_9211().method_3845();
        leaveTeams.add(entity.method_5820());
        // Because the player leaves first, anyone with zero or negative lives ends up on no team,
        // since none of the branches below matches them.
        TeamModification.executeLeave(source, leaveTeams);
        int lives = PlayerComponents.useLives(entity);
        // Example: 5 lives, or the 123456789 read for a missing component, go to darkGreen; 1 life
        // goes to red.
        if (lives >= 4) {
            TeamModification.executeJoin(source, scoreboard.method_1153("darkGreen"), leaveTeams);

        } else if (lives == 3) {
            TeamModification.executeJoin(source, scoreboard.method_1153("green"), leaveTeams);
        } else if (lives == 2) {
            TeamModification.executeJoin(source, scoreboard.method_1153("yellow"), leaveTeams);
        } else if (lives == 1) {
            TeamModification.executeJoin(source, scoreboard.method_1153("red"), leaveTeams);
        }
    }

}
