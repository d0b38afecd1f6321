/*
 * Startup wiring that registers the mod's commands first and then its items.
 */
package jalmetec.lifeseries.util;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

import jalmetec.lifeseries.command.GetBoogie;
import jalmetec.lifeseries.command.GetLife;
import jalmetec.lifeseries.command.GiveLife;
import jalmetec.lifeseries.command.LifeSeriesCommands;
import jalmetec.lifeseries.item.LifeSeriesItems;

public class ModRegistries {


    public static void registerLifeSeries() {
        registerCommands();

        LifeSeriesItems.registerModItems();
    }


    public static void registerCommands() {
        // Each handler is added to Fabric's command registration event and is called whenever that
        // event fires to build commands.
        CommandRegistrationCallback.EVENT.register(LifeSeriesCommands::register);
        CommandRegistrationCallback.EVENT.register(GiveLife::register);
        CommandRegistrationCallback.EVENT.register(GetLife::register);
        CommandRegistrationCallback.EVENT.register(GetBoogie::register);
    }
}
