package jalmetec.lifeseries;

import net.fabricmc.api.ClientModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import jalmetec.lifeseries.networking.NetworkingMessages;

public class LifeSeriesClient implements ClientModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("life-series-client");

    @Override
    public void onInitializeClient() {
        LOGGER.info("Last Life Client Initialized");
        // The client side only registers handlers for packets the server sends; nothing else is
        // set up here.
        NetworkingMessages.registerS2CPackets();
    }
}
