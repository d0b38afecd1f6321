/*
 * Registers give_life, which moves one life from the calling player to a target player and shows
 * each of them a title about it. With no argument, the target is the source's entity cast to
 * class_3222. With the targets argument, the target is the single player that argument resolves
 * to.
 */
package jalmetec.lifeseries.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5904;
import net.minecraft.class_7157;

import jalmetec.lifeseries.util.PlayerComponents;

public class GiveLife {
    public static void register(CommandDispatcher<class_2168> dispatcher, class_7157 commandRegistryAccess, class_2170.class_5364 registrationEnvironment) {
        dispatcher.register(class_2170.method_9247("give_life")
                .executes(context -> executeGiveLife(
                        context.getSource(),
                        (class_3222) context.getSource().method_9229()))
                        .then(class_2170.method_9244("targets", class_2186.method_9305())
                                .executes(context -> executeGiveLife(
                                        context.getSource(),
                                        class_2186.method_9315(context, "targets")))));
    }

    private static int executeGiveLife(class_2168 source, class_3222 target) throws CommandSyntaxException {
        class_3222 sender = source.method_9207();
        class_5904 titleS2CPacket;

        // The whole transfer is skipped when the sender has 0 lives or fewer; the command then
        // sends nothing and still returns 1.
        if (PlayerComponents.useLives(sender) > 0) {
            titleS2CPacket = new class_5904(class_2561.method_43470(sender.method_5820() + " Gave You A Life").method_27692(class_124.field_1060));
            target.field_13987.method_14364(titleS2CPacket);
            titleS2CPacket = new class_5904(class_2561.method_43470("Gave A Life To " + target.method_5820()).method_27692(class_124.field_1061));
            sender.field_13987.method_14364(titleS2CPacket);
            // Both titles go out first, then the target gains a life before the sender loses one;
            // no check here limits the target's count.
            PlayerComponents.addLives(target);
            PlayerComponents.removeLives(sender);
        }

        return 1; // Return success
    }

}
