/*
 * Registers a no-argument get_life command that shows the calling player their life count from
 * PlayerComponents.useLives as a title such as "3 Lives". The formatting is chosen by tier: 1, 2
 * and 3 each have their own, 4 or more share one, and 0 or negative counts share a last one.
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

import jalmetec.lifeseries.util.PlayerComponents;

public class GetLife {
    public static void register(CommandDispatcher<class_2168> dispatcher, class_7157 commandRegistryAccess, class_2170.class_5364 registrationEnvironment) {
        dispatcher.register(class_2170.method_9247("get_life")
                .executes(context -> executeGetLife(context.getSource())));
    }

    private static int executeGetLife(class_2168 source) throws CommandSyntaxException {
        // This throws before any lives are read when the source is not a player, so the command
        // fails with no title.
        class_3222 sender = source.method_9207();
        int amount = PlayerComponents.useLives(sender);
        class_5904 titleS2CPacket;

        if (amount == 1) {
            titleS2CPacket = new class_5904(class_2561.method_43470(amount + " Lives").method_27692(class_124.field_1061));
        } else {
            if (amount == 2) {
                titleS2CPacket = new class_5904(class_2561.method_43470(amount + " Lives").method_27692(class_124.field_1054));
            } else {
                if (amount == 3) {
                    titleS2CPacket = new class_5904(class_2561.method_43470(amount + " Lives").method_27692(class_124.field_1060));
                } else {
                    // This is reached only for counts other than 1, 2 and 3, so it splits 4 and up
                    // from the rest; a count of 7 lands here, while 0 or -1 falls to the else.
                    if (amount >= 4) {
                        titleS2CPacket = new class_5904(class_2561.method_43470(amount + " Lives").method_27692(class_124.field_1077));
                    } else {
                        titleS2CPacket = new class_5904(class_2561.method_43470(amount + " Lives").method_27692(class_124.field_1063));
                    }
                }
            }
        }
        sender.field_13987.method_14364(titleS2CPacket);

        // Returns 1 whatever the count is.
        return 1; // Return success
    }

}
