package jalmetec.lifeseries;

import net.fabricmc.api.ClientModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

import jalmetec.lifeseries.client.LivesHudOverlay;
import jalmetec.lifeseries.event.KeyInputHandler;
import jalmetec.lifeseries.networking.NetworkingMessages;

public class LifeSeriesClient implements ClientModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("life-series-client");

    @Override
    public void onInitializeClient() {
        LOGGER.info("Last Life Client Initialized");
        // The client side registers handlers for packets the server sends, the lives HUD and the
        // key binding.
        NetworkingMessages.registerS2CPackets();
        HudRenderCallback.EVENT.register(new LivesHudOverlay());
        KeyInputHandler.register();
    }
}
