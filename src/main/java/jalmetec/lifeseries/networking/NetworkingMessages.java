/*
 * Holds three class_2960 identifiers, each built from namespace "lifeseries" and path "lives",
 * together with two static registration methods.
 */
package jalmetec.lifeseries.networking;

import net.minecraft.class_2960;

public class NetworkingMessages {
    public static final class_2960 Lives_ID = new class_2960("lifeseries", "lives");
    public static final class_2960 Lives_SYNC_ID = new class_2960("lifeseries", "lives");
    public static final class_2960 Example_ID = new class_2960("lifeseries", "lives");

    public static void registerC2SPackets() {

    }

    public static void registerS2CPackets() {
    }
}
