/* Stand-in for Minecraft's Item (class_1792): food items are used and eaten as in the game. */
package net.minecraft;

import net.minecraft.server.MinecraftServer;

/**
 * Food use always takes 32 ticks, unlike Minecraft's 16 for snacks, and eating only logs and
 * shrinks the stack, skipping hunger and food effects.
 */
public class class_1792 implements class_1935 {
    private final class_4174 food;

    public class_1792(class_1793 settings) {
        food = settings.food;
    }

    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        if (food != null) {
            MinecraftServer.print(user.method_5820(), "ate " + class_7923.field_41178.getId(this));
            stack.count--;
        }
        return stack;
    }

    public int method_7881(class_1799 stack) {
        return food != null ? 32 : 0;
    }

    public class_1839 method_7853(class_1799 stack) {
        return food != null ? class_1839.field_8950 : class_1839.field_8952;
    }

    public class_3414 method_21831() {
        return class_3417.field_20614;
    }

    public class_3414 method_21830() {
        return class_3417.field_20614;
    }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return food != null ? class_5328.method_29282(world, user, hand) : new class_1271<>(user.handStack);
    }

    /** Item.Settings. */
    public static class class_1793 {
        private class_4174 food;
        private int maxCount = 64;

        public class_1793 method_19265(class_4174 food) {
            this.food = food;
            return this;
        }

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }
    }
}
