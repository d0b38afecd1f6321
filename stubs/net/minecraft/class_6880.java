/* Stand-in for Minecraft's RegistryEntry (class_6880) and its Direct record. */
package net.minecraft;

public interface class_6880<T> {
    static <T> class_6880<T> method_40223(T value) {
        return new class_6881<>(value);
    }

    T comp_349();

    record class_6881<T>(T comp_349) implements class_6880<T> {
    }
}
