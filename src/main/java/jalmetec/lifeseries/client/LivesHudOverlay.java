/*
 * Draws a row of ten life icons on the HUD: empty slots first, then filled icons over as many
 * slots as PlayerComponents.useLives reports for the client player, capped at ten.
 */
package jalmetec.lifeseries.client;

import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;

import jalmetec.lifeseries.util.PlayerComponents;

public class LivesHudOverlay implements HudRenderCallback {

	private static final class_2960 Filled_Lives = new class_2960("lifeseries", "textures/lives/filled_life.png");
	private static final class_2960 Empty_Lives = new class_2960("lifeseries", "textures/lives/empty_life.png");
	@Override
	public void onHudRender(class_332 drawContext, float tickDelta) {
		// Fallback of 1 applies only if no client instance is returned.
		int height = 1;
		int width = 1;
		class_310 client = class_310.method_1551();
		if (client != null) {
			// horizontal centre of the screen and its bottom edge
			width = (client.method_22683().method_4486() / 2);
			height = (client.method_22683().method_4502());
		}


		RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
		RenderSystem.setShaderTexture(0, Empty_Lives);
		for (int i = 0; i < 10; i++) {
			// With a half-width of 240, icons start at x 146 and step 9 px to 227; being 10 px
			// wide, neighbours overlap by one pixel.
			drawContext.method_25290(Empty_Lives, width - 94 + i * 9, height - 53, 0f, 0f, 10, 10, 10, 10);
		}
		// Filled icons draw after the empty row so they cover it.
		RenderSystem.setShaderTexture(0, Filled_Lives);
		// Stops at the smaller of ten and the lives count; zero or fewer lives leaves every slot
		// empty.
		for (int i = 0; i < 10 && PlayerComponents.useLives(class_310.method_1551().field_1724) > i; i++) {
			drawContext.method_25290(Filled_Lives, width - 94 + i * 9, height - 53, 0f, 0f, 10, 10, 10, 10);
		}
	}
}
