/*
 * Builds the two food components the items use; they differ only in their first two builder
 * values, 20 and 10.0 versus -20 and 0.
 */
package jalmetec.lifeseries.item;

import net.minecraft.class_4174;

public class LifeSeriesFoodComponents {
    public static final class_4174 Life_Cookie = new class_4174.class_4175().method_19238(20).method_19237(10.0F).method_19240().method_19242();
    public static final class_4174 Wither_Heart = new class_4174.class_4175().method_19238(-20).method_19237(0F).method_19240().method_19242();
}
