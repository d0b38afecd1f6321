package jalmetec.lifeseries;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.impl.Knot;

/** Boots a fresh game through the start, feeds it console lines, and returns what it printed. */
final class Game {
    static List<String> run(Path runDir, String... lines) throws Exception {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        Knot.boot(runDir, new ByteArrayInputStream(String.join("\n", lines).getBytes(UTF_8)), new PrintStream(printed, true, UTF_8));
        return printed.toString(UTF_8).lines().toList();
    }
}
