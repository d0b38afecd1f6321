/*
 * Checks the client side of a booted game. The lives HUD draws ten empty slots and one filled icon
 * per synced life, and redraws after a death. The test key binding is listed with its count of
 * unread presses. With the datagen property set, the game runs its data generator entrypoint and
 * stops before any player joins.
 */
package jalmetec.lifeseries;

import static jalmetec.lifeseries.Game.expect;
import static jalmetec.lifeseries.Game.play;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClientTest {
    /**
     * Each test gets a fresh directory, so no config or saved lives carry over from another test.
     */
    @TempDir
    Path runDir;

    @Test
    void hudDrawsTenEmptyIconsAndOneFilledIconPerSyncedLife() throws Exception {
        List<String> out = play(runDir, "Steve /life_series set_lives Steve 3", "hud", "die Steve", "hud");
        // The second frame starts at the last draw of the first slot at x 66, so everything before
        // it is the first frame.
        int secondFrame = out.lastIndexOf("[hud] lifeseries:textures/lives/empty_life.png at 66 187");
        List<String> firstFrame = out.subList(0, secondFrame);
        // Slots sit 9 pixels apart from x 66, so the tenth empty icon lands at 66 + 9 * 9 = 147,
        // and three filled icons cover 66, 75 and 84.
        expect(firstFrame, "[hud] lifeseries:textures/lives/empty_life.png at 147 187", "[hud] lifeseries:textures/lives/filled_life.png at 66 187",
                "[hud] lifeseries:textures/lives/filled_life.png at 75 187", "[hud] lifeseries:textures/lives/filled_life.png at 84 187");
        assertEquals(10, firstFrame.stream().filter(line -> line.contains("empty_life")).count());
        assertEquals(3, firstFrame.stream().filter(line -> line.contains("filled_life")).count());
        // After "die Steve" the count drops from 3 to 2 filled icons.
        assertEquals(2, out.subList(secondFrame, out.size()).stream().filter(line -> line.contains("filled_life")).count());
    }

    @Test
    void keyBindingIsListedAndItsPressIsReadByTheHandler() throws Exception {
        List<String> out = play(runDir, "press o", "keys");
        expect(out, "[client] key key.category.lastlife.test: O (key.category.lastlife.lastlife), 0 presses unread");
    }

    @Test
    void datagenRunsTheEntrypointAndStops() throws Exception {
        // Setting the property switches the boot to datagen, and the finally block clears it so
        // later tests in the same JVM boot a normal game.
        System.setProperty("fabric-api.datagen", "");
        try {
            List<String> out = Game.run(runDir, "join Steve");
            expect(out, "[datagen] ran 1 data generator entrypoint(s), 0 providers; done");
            assertFalse(out.contains("[server] Steve joined the game"));
        } finally {
            System.clearProperty("fabric-api.datagen");
        }
    }
}
