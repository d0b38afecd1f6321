/* Stand-in for Minecraft's ItemStack (class_1799). */
package net.minecraft;

/**
 * Only an item and a count, with no isEmpty check.
 */
public final class class_1799 {
    public final class_1792 item;
    public int count;

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }
}
