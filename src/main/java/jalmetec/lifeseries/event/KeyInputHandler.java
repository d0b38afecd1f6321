/*
 * Registers one client key binding with O as its default key and installs a listener that polls it
 * at the end of every client tick.
 */
package jalmetec.lifeseries.event;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

public class KeyInputHandler {

    public static final String Last_Life = "key.category.lastlife.lastlife";
    public static final String Last_life_Test = "key.category.lastlife.test";

    public static class_304 test;

    public static void registerKeyInputs(){
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (test.method_1436()){

            }

        });
    }

    public static void register(){
        // The two string constants are passed as the binding's key name and its category.
        test = KeyBindingHelper.registerKeyBinding(new class_304(
                Last_life_Test,
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_O,
                Last_Life
        ));
        // Runs only after test is assigned, so the tick listener never reads a null field.
        registerKeyInputs();
    }
}
