/*
 * Requests component keys for the ids "lifeseries:lives" and "lifeseries:boogie". These are the
 * same ids PlayerComponents requests, both typed as IntComponent.
 */
package jalmetec.lifeseries.util;

import dev.onyxstudios.cca.api.v3.component.ComponentKey;
import dev.onyxstudios.cca.api.v3.component.ComponentRegistry;

import net.minecraft.class_2960;

public class ComponentKeyLifeSeries {
    public static final ComponentKey<IntComponent> lives = ComponentRegistry.getOrCreate(new class_2960("lifeseries", "lives"), IntComponent.class);
    public static final ComponentKey<IntComponent> boogie = ComponentRegistry.getOrCreate(new class_2960("lifeseries", "boogie"), IntComponent.class);
}
