/*
 * Boots the game end to end. A joined op gets an answer to a command. The config is written with
 * nine keys on the first start and read again at the next, so an edited maxLives caps set_lives
 * and a non-number falls back to the default of 10.
 */
package jalmetec.lifeseries;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {
    @TempDir
    Path runDir;

    @Test
    void bootedGameAnswersACommand() throws Exception {
        assertTrue(Game.run(runDir, "join Steve", "op Steve", "Steve /life_series get_lives").contains("[Steve] feedback: Steve has 1 lives"));
    }

    @Test
    void configIsWrittenWithDefaultsAndReadAtTheNextStart() throws Exception {
        Game.run(runDir);
        Path config = runDir.resolve("config/lifeseriesconfig.properties");
        String text = Files.readString(config);
        assertEquals(9, text.lines().filter(line -> line.startsWith("lifeseries.config.")).count());
        // The comment line keeps the trailing space the provider was given before its newline.
        assertTrue(text.contains("#Max_Lives \nlifeseries.config.maxLives=10\n"));

        Files.writeString(config, text.replace("maxLives=10", "maxLives=5"));
        // With maxLives at 5, asking for 9 is clamped to 5.
        assertTrue(Game.run(runDir, "join Steve", "/life_series set_lives Steve 9").contains("[Server] feedback: Steve now has 5 Lives"));

        Files.writeString(config, text.replace("maxLives=10", "maxLives=five"));
        // "five" fails Integer.parseInt, so getOrDefault gives 10 and a request for 12 is clamped
        // to 10.
        assertTrue(Game.run(runDir, "join Steve", "/life_series set_lives Steve 12").contains("[Server] feedback: Steve now has 10 Lives"));
    }
}
