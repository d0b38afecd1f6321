package jalmetec.lifeseries;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import net.fabricmc.loader.impl.Knot;

/** Boots a fresh game through the start, feeds it console lines, and returns what it printed. */
final class Game {
    static List<String> run(Path runDir, String... lines) throws Exception {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        Knot.boot(runDir, new ByteArrayInputStream(String.join("\n", lines).getBytes(UTF_8)), new PrintStream(printed, true, UTF_8));
        return printed.toString(UTF_8).lines().toList();
    }

    /** As run, after Steve (an op) and Alex join. */
    static List<String> play(Path runDir, String... lines) throws Exception {
        return run(runDir, Stream.concat(Stream.of("join Steve", "join Alex", "op Steve"), Stream.of(lines)).toArray(String[]::new));
    }

    /** Writes the config with a first start where there is none, then replaces text in it. */
    static void configure(Path runDir, String text, String replacement) throws Exception {
        Path config = runDir.resolve("config/lifeseriesconfig.properties");
        if (!Files.exists(config)) {
            run(runDir);
        }
        Files.writeString(config, Files.readString(config).replace(text, replacement));
    }

    static Set<Thread> threads() {
        return Thread.getAllStackTraces().keySet();
    }

    /** The scheduler threads started since before that are still alive a second later. */
    static List<Thread> lingering(Set<Thread> before) throws InterruptedException {
        List<Thread> alive = new ArrayList<>();
        for (Thread thread : threads()) {
            if (!before.contains(thread) && thread.getName().startsWith("pool-")) {
                thread.join(1000);
                if (thread.isAlive()) {
                    alive.add(thread);
                }
            }
        }
        return alive;
    }

    static void expect(List<String> printed, String... lines) {
        for (String line : lines) {
            assertTrue(printed.contains(line), () -> "missing: " + line + "\nin:\n" + String.join("\n", printed));
        }
    }
}
