/*
 * Registers the two edible items in the item registry under the lifeseries namespace, each with
 * its food component and a stack limit of 16, and adds both to one item group through Fabric's
 * entry-modification event. Registration happens when the static fields initialise. As a result,
 * the first call to registerModItems, which itself only logs and hooks the group, also triggers
 * registration.
 */
package jalmetec.lifeseries.item;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import jalmetec.lifeseries.LifeSeries;

public class LifeSeriesItems {

    public static final class_1792 LIFE_COOKIE = registerItem("life_cookie", new LifeCookieItem(new class_1792.class_1793().method_19265(LifeSeriesFoodComponents.Life_Cookie).method_7889(16)));
    public static final class_1792 WITHER_HEART = registerItem("wither_heart", new WitherHeartItem(new class_1792.class_1793().method_19265(LifeSeriesFoodComponents.Wither_Heart).method_7889(16)));

    private static class_1792 registerItem(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960(LifeSeries.MOD_ID, name), item);
    }

    public static void addItemsToItemGroup() {
        addToItemGroup(class_7706.field_41061, LIFE_COOKIE);
        addToItemGroup(class_7706.field_41061, WITHER_HEART);
    }

    private static void addToItemGroup(class_5321<class_1761> group, class_1792 item) {
        // Each call registers its own listener, and the item is appended when that group's entries
        // are built.
        ItemGroupEvents.modifyEntriesEvent(group)
                .register((entries) -> {
                    entries.method_45421(item);
                });
    }
    public static void registerModItems() {
        LifeSeries.LOGGER.info("Registering Mod Items for " + LifeSeries.MOD_ID);
        addItemsToItemGroup();
    }

}
