/*
 * Registers a no-argument get_boogie command that tells the calling player, by a title, whether
 * they are the Boogieman. PlayerComponents.useBoogie supplies the status. A status of 0 gives the
 * NOT title. A status of 1 gives the Boogieman title plus chat messages on the kill rule and on
 * whether reds count, as set by ModConfig.REDS_COUNT_AS_BOOGIE_KILL. Any other value gives an
 * Error title.
 */
package jalmetec.lifeseries.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5904;
import net.minecraft.class_7157;

import jalmetec.lifeseries.configuration.ModConfig;
import jalmetec.lifeseries.util.PlayerComponents;

public class GetBoogie {
    /**
     * Only the dispatcher is used; the registry access and environment parameters go unread.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher, class_7157 commandRegistryAccess, class_2170.class_5364 registrationEnvironment) {
        dispatcher.register(class_2170.method_9247("get_boogie")
                .executes(context -> executeGetBoogie(context.getSource())));
    }

    private static int executeGetBoogie(class_2168 source) throws CommandSyntaxException {
        // Only a player gets a title; any other kind of source, or none, gets the game's error
        // that a player is required.
        class_3222 sender = source.method_9207();
        // The status is read as an int, and a value outside 0 and 1 takes the Error branch; for
        // example, 2 shows Error.
        int amount = PlayerComponents.useBoogie(sender);
        class_5904 titleS2CPacket;

        if (amount == 0) {
            titleS2CPacket = new class_5904(class_2561.method_43470("NOT The Boogieman").method_27692(class_124.field_1060));
        } else if (amount == 1) {
            sender.method_43502(class_2561.method_43470("You must kill a player before the the next Boogieman is selected, if you fail to kill someone your lives will be set to 1").method_27692(class_124.field_1061), false);
            if (ModConfig.REDS_COUNT_AS_BOOGIE_KILL) {
                sender.method_43502(class_2561.method_43470("Killing a red life DOES count twords a boogieman kill").method_27692(class_124.field_1061), false);
            } else {
                sender.method_43502(class_2561.method_43470("Keep in mind Killing a red life does NOT count twords a boogieman kill").method_27692(class_124.field_1061), false);
            }
            titleS2CPacket = new class_5904(class_2561.method_43470("The Boogieman").method_27692(class_124.field_1061));
        } else {
            titleS2CPacket = new class_5904(class_2561.method_43470("Error").method_27692(class_124.field_1063));
        }
        // The title goes through the caller's own connection, so only that player sees it.
        sender.field_13987.method_14364(titleS2CPacket);

        // Every branch, Error included, reaches this return of 1.
        return 1; // Return success
    }

}
