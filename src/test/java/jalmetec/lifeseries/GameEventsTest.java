/*
 * Covers deaths and kills. A death costs a life unless the mod is toggled off. A boogieman who
 * kills another player is cured, with optional effects. A red (1-life) victim counts only when
 * redsCountAsBoogieKill is on. Lives and boogie state survive a restart in the same run dir.
 * Config edits go through Game.configure, which rewrites the file between boots.
 */
package jalmetec.lifeseries;

import static jalmetec.lifeseries.Game.configure;
import static jalmetec.lifeseries.Game.expect;
import static jalmetec.lifeseries.Game.play;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GameEventsTest {
    /**
     * Within a test this is shared across boots, which the restart and config tests depend on.
     */
    @TempDir
    Path runDir;

    /**
     * Fails and prints all output when any line fully matches regex; String.matches needs the
     * whole line to match, hence the .* around each pattern.
     */
    private static void expectNone(List<String> out, String regex) {
        assertFalse(out.stream().anyMatch(line -> line.matches(regex)), () -> regex + " in:\n" + String.join("\n", out));
    }

    @Test
    void deathCostsALifeAndTheLastMakesASpectator() throws Exception {
        // From 2 lives, the first death leaves 1 (red team) and the second makes a spectator with
        // lightning.
        List<String> out = play(runDir, "Steve /life_series set_lives Alex 2", "die Alex", "Steve /life_series get_lives Alex", "die Alex");
        expect(out, "[server] Alex died", "[scoreboard] Alex joined team red (red)", "[Steve] feedback: Alex has 1 lives",
                "[Alex] game mode: spectator", "[world] lightning_bolt at 0 64 0");
    }

    @Test
    void disabledModCountsNoDeath() throws Exception {
        List<String> out = play(runDir, "Steve /life_series toggle", "die Alex", "Steve /life_series get_lives Alex");
        expect(out, "[Steve] feedback: Alex has 1 lives");
        expectNone(out, ".*(game mode|lightning).*");
    }

    @Test
    void boogieKillOfAPlayerAboveOneLifeCuresWithEffects() throws Exception {
        // Alex at 3 lives is not red, so Steve's kill cures him and grants regeneration (300
        // ticks, amplifier 1) and resistance (2400 ticks, amplifier 0).
        expect(play(runDir, "Steve /life_series set_lives Alex 3", "Steve /life_series make_boogie Steve", "die Alex by Steve"),
                "[Alex] title: You Have 3 Lives (green)", "[server] Alex was slain by Steve", "[Steve] title: You Have Been Cured (green)",
                "[Steve] effect: regeneration 300 ticks, amplifier 1", "[Steve] effect: resistance 2400 ticks, amplifier 0");
    }

    @Test
    void redKillCountsOnlyWithRedsCountAsBoogieKill() throws Exception {
        // Alex at the default 1 life is red, so with the default config the kill cures nothing.
        // The second play reuses runDir, so it reads the flipped flag.
        expectNone(play(runDir, "Steve /life_series make_boogie Steve", "die Alex by Steve"), ".*Cured.*");
        configure(runDir, "redsCountAsBoogieKill=false", "redsCountAsBoogieKill=true");
        expect(play(runDir, "Steve /life_series make_boogie Steve", "die Alex by Steve"),
                "[Steve] chat: Killing a red life DOES count twords a boogieman kill (red)", "[Steve] title: You Have Been Cured (green)");
    }

    @Test
    void killWithEffectsOffOnlyCures() throws Exception {
        configure(runDir, "boogieEffectsOnKill=true", "boogieEffectsOnKill=false");
        List<String> out = play(runDir, "Steve /life_series set_lives Alex 3", "Steve /life_series make_boogie Steve", "die Alex by Steve");
        expect(out, "[Steve] title: You Have Been Cured (green)");
        expectNone(out, ".*effect:.*");
    }

    @Test
    void killByANonBoogiemanOrOfOneselfCuresNothing() throws Exception {
        // @a gives Steve 3 lives too, so no victim is red. A kill by a non-boogieman and a
        // self-kill both leave Alex a boogieman.
        List<String> out = play(runDir, "Steve /life_series set_lives @a 3", "Steve /life_series make_boogie Alex", "die Alex by Steve",
                "die Alex by Alex", "Steve /life_series get_boogie Alex");
        expect(out, "[Steve] feedback: Alex is a Boogieman");
        expectNone(out, ".*(Cured|effect).*");
    }

    @Test
    void livesAndBoogieSurviveARestartAndJoinSetsTheTeam() throws Exception {
        // "stop" ends the first boot. The second boot must read back 4 lives and the boogie state,
        // and joining puts Steve on dark green, the team for 4 lives.
        play(runDir, "Steve /life_series set_lives Steve 4", "Steve /life_series make_boogie Steve", "stop");
        expect(play(runDir, "Steve /life_series get_lives", "Steve /life_series get_boogie"), "[scoreboard] Steve joined team darkGreen (dark_green)",
                "[Steve] feedback: Steve has 4 lives", "[Steve] feedback: Steve is a Boogieman");
    }
}
