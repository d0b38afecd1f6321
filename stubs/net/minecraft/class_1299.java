/* Stand-in for Minecraft's EntityType (class_1299): only lightning, which the world records. */
package net.minecraft;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1297> field_6112 = new class_1299<>("lightning_bolt");
    private final String id;

    private class_1299(String id) {
        this.id = id;
    }

    public T method_47821(class_3218 world, class_2338 pos, class_3730 reason) {
        world.spawned(id, pos);
        return null;
    }
}
