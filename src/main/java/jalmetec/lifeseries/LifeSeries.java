/*
 * Server-side initializer that loads the configuration, logs a startup line, then registers the
 * mod's content through ModRegistries.
 */
package jalmetec.lifeseries;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import jalmetec.lifeseries.configuration.ModConfig;
import jalmetec.lifeseries.util.ModRegistries;

public class LifeSeries implements ModInitializer {
	public static final String MOD_ID = "lifeseries";
	public static final Logger LOGGER = LoggerFactory.getLogger("life-series");

	@Override
	public void onInitialize() {
		// Configuration loads first so that the ModConfig statics already hold their values when
		// registerLifeSeries runs.
		ModConfig.registerConfigs();
		LOGGER.info("Last Life Server Initialized");
		ModRegistries.registerLifeSeries();
	}
}
