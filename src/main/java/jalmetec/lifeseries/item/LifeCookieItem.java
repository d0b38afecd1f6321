/*
 * Adds a life to a player who finishes eating the item, when LIFE_COOKIE_ENABLE is on, and sends
 * that player a title saying so.
 */
package jalmetec.lifeseries.item;

import net.minecraft.class_124;
import net.minecraft.class_1309;
import net.minecraft.class_174;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5904;

import jalmetec.lifeseries.configuration.ModConfig;
import jalmetec.lifeseries.util.PlayerComponents;

public class LifeCookieItem extends class_1792 {

    public LifeCookieItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * With LIFE_COOKIE_ENABLE on, a server player who finishes eating gains a life and the title
     * that add_life sends.
     */
    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        // The parent's handling runs for every user before the flag is checked, so the item is
        // still eaten when it is disabled, and ItemsTest still sees its "ate" line.
        super.method_7861(stack, world, user);
        if (ModConfig.LIFE_COOKIE_ENABLE && user instanceof class_3222 serverPlayerEntity) {
            class_174.field_1198.method_8821(serverPlayerEntity, stack);
            // Takes a player from 1 life to 2; ItemsTest then sees the yellow team join and "Steve
            // has 2 lives".
            PlayerComponents.addLives(serverPlayerEntity);
            // The text matches the title add_life sends and appears as green in the tests' output.
            class_5904 titleS2CPacket = new class_5904(class_2561.method_43470("You Have Gained A Life").method_27692(class_124.field_1060));
            serverPlayerEntity.field_13987.method_14364(titleS2CPacket);
        }
        return stack;
    }
}
