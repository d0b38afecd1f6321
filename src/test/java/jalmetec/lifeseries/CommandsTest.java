/*
 * Drives each /life_series subcommand, and the player commands /give_life and /get_life, through a
 * booted game. Steve is an op and Alex is a plain player. The tests check the printed feedback,
 * titles, team moves, game-mode changes and lightning. Most tests only check that lines appear
 * somewhere in the output, so order is checked only where a test indexes into it. Two tests also
 * take a snapshot of the threads first, then check that no new pool thread is still alive a second
 * after the run.
 */
package jalmetec.lifeseries;

import static jalmetec.lifeseries.Game.expect;
import static jalmetec.lifeseries.Game.play;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CommandsTest {
    @TempDir
    Path runDir;

    @Test
    void getLivesReportsEachTarget() throws Exception {
        // Every player starts with 1 life, and @a reports one line for each player online.
        expect(play(runDir, "Steve /life_series get_lives @a"), "[Steve] feedback: Steve has 1 lives", "[Steve] feedback: Alex has 1 lives");
    }

    @Test
    void addAndRemoveLifeDownToSpectatorAndLightning() throws Exception {
        // Alex goes from 1 to 2 to 1 to 0. Feedback reports 2 and then 0, and reaching 0 makes him
        // a spectator and strikes lightning at 0 64 0.
        List<String> out = play(runDir, "Steve /life_series add_life Alex", "Steve /life_series remove_life Alex", "Steve /life_series remove_life Alex");
        expect(out, "[Alex] title: You Have Gained A Life (green)", "[scoreboard] Alex joined team yellow (yellow)",
                "[Steve] feedback: That Persons Lives are now: 2", "[Alex] title: You Have Lost A Life (red)",
                "[Steve] feedback: That Persons Lives are now: 0", "[Alex] game mode: spectator", "[world] lightning_bolt at 0 64 0");
        // Order matters here: two lines after the first spectator line, Alex must leave red, the
        // team of a 1-life player.
        assertEquals("[scoreboard] Alex left team red (red)", out.get(out.indexOf("[Alex] game mode: spectator") + 2));
    }

    @Test
    void setLivesClampsAtMaxLivesAndSetsTheTeamOfTheLives() throws Exception {
        // 99 is clamped to the default maxLives of 10 (dark green) and 3 gives green. 0 gives
        // spectator mode, lightning and a dark-gray title. Going back up to 2 restores survival
        // mode and the yellow team.
        List<String> out = play(runDir, "Steve /life_series set_lives Alex 99", "Steve /life_series set_lives Alex 3",
                "Steve /life_series set_lives Alex 0", "Steve /life_series set_lives Alex 2");
        expect(out, "[Steve] feedback: Alex now has 10 Lives", "[Alex] title: You Have 10 Lives (dark_green)",
                "[scoreboard] Alex joined team darkGreen (dark_green)", "[scoreboard] Alex joined team green (green)",
                "[Alex] game mode: spectator", "[world] lightning_bolt at 0 64 0", "[Alex] title: You Have 0 Lives (dark_gray)",
                "[Alex] game mode: survival", "[scoreboard] Alex joined team yellow (yellow)");
    }

    @Test
    void boogieIsMadeCountedReportedAndCured() throws Exception {
        // The line with no player runs as the console, so its answer prints as [Server] chat. A
        // bare /get_boogie checks the sender, so Alex sees "The Boogieman" and Steve sees "NOT The
        // Boogieman".
        List<String> out = play(runDir, "Steve /life_series make_boogie Alex", "Steve /life_series get_boogie @a",
                "Steve /life_series get_active_boogiemen_number @a", "/life_series get_active_boogiemen_number @a", "Alex /get_boogie", "Steve /life_series cure_boogie Alex",
                "Steve /life_series get_boogie Alex", "Steve /get_boogie");
        expect(out, "[Alex] title: You Are The Boogieman (red)",
                "[Alex] chat: Keep in mind Killing a red life does NOT count twords a boogieman kill (red)",
                "[Steve] feedback: Alex is a Boogieman", "[Steve] feedback: Steve is not a Boogieman",
                "[Steve] chat: There is 1 active boogieman", "[Server] chat: There is 1 active boogieman", "[Alex] title: The Boogieman (red)",
                "[Alex] title: You Have Been Cured (green)", "[Steve] feedback: Alex is not a Boogieman", "[Steve] title: NOT The Boogieman (green)");
    }

    @Test
    void pickBoogiemanFailsTheUncuredBoogiemanAndGivesNotice() throws Exception {
        // Alex is still an uncured boogieman, so pick_boogieman first fails him: his 3 lives end
        // at 1. The 5-minute notice then goes to every player.
        List<String> out = play(runDir, "Steve /life_series set_lives Alex 3", "Steve /life_series make_boogie Alex",
                "Steve /life_series pick_boogieman @a", "Steve /life_series get_lives Alex");
        expect(out, "[Alex] title: You Have Failed (red)", "[Steve] feedback: Alex has 1 lives",
                "[Steve] chat: Boogieman Being Chosen In 5 Minutes (red)", "[Alex] chat: Boogieman Being Chosen In 5 Minutes (red)");
    }

    @Test
    void pickBoogiemanPicksTheSetNumberAmongPlayersAboveOneLife() throws Exception {
        // Snapshot taken before the boot, so Game.lingering can tell which pool threads this run
        // started.
        Set<Thread> before = Game.threads();
        // Uses run, not play, so that Bob joins too. Only Steve (3 lives) and Alex (2 lives) are
        // above one life, Bob stays at 1, and the boogie number is set to 1.
        List<String> out = Game.run(runDir, "join Steve", "join Alex", "join Bob", "op Steve", "/life_series set_lives Steve 3",
                "/life_series set_lives Alex 2", "/life_series set_boogie_number 1", "/life_series pick_boogieman @a", "wait 301");
        // Bob is not a candidate but still gets the 1-minute countdown chat.
        expect(out, "[Bob] chat: Boogieman Being Chosen In 1 Minutes (red)");
        // Exactly one of the two candidates is picked and the other is told NOT, while Bob gets no
        // title at all.
        assertEquals(1, out.stream().filter(line -> line.endsWith("title: The Boogieman (red)")).count());
        assertEquals(1, out.stream().filter(line -> line.endsWith("title: NOT The Boogieman (green)")).count());
        assertFalse(out.stream().anyMatch(line -> line.startsWith("[Bob] title:")));
        // The countdown's scheduler threads must have ended once the run returns.
        assertEquals(List.of(), Game.lingering(before));
    }

    @Test
    void randomiseLivesRollsThenSetsLivesWithinTheConfiguredRange() throws Exception {
        Set<Thread> before = Game.threads();
        // The wait lets the roll finish: the rolling titles use times 1 2 1 and the final one uses
        // 20 60 20.
        List<String> out = play(runDir, "Steve /life_series randomise_lives @a", "wait 18", "Steve /life_series get_lives @a");
        expect(out, "[Alex] title times: 1 2 1", "[Alex] title times: 20 60 20",
                "[Alex] sound: minecraft:entity.lightning_bolt.thunder (player) at 0.0 64.0 0.0, volume 1.0, pitch 1.0");
        // Both players' lives must land between 3 and 7, the range expected from the default
        // config.
        assertEquals(2, out.stream().filter(line -> line.matches("\\[Steve] feedback: \\w+ has [3-7] lives")).count());
        assertEquals(List.of(), Game.lingering(before));
    }

    @Test
    void toggleReportsTheNewState() throws Exception {
        // Each call flips the state: the first disables and the second enables again.
        expect(play(runDir, "Steve /life_series toggle", "Steve /life_series toggle"),
                "[Steve] feedback: LifeSeries Is Now Disabled", "[Steve] feedback: LifeSeries Is Now Enabled");
    }

    @Test
    void refreshTeamsPutsEachTargetInTheTeamOfItsLives() throws Exception {
        List<String> out = play(runDir, "Steve /life_series refresh_teams @a");
        // The sublist leaves out the last printed line. Each target leaves red and joins red
        // again, since both still have 1 life.
        assertEquals(List.of("[scoreboard] Steve left team red (red)", "[scoreboard] Steve joined team red (red)",
                "[scoreboard] Alex left team red (red)", "[scoreboard] Alex joined team red (red)"), out.subList(out.size() - 5, out.size() - 1));
    }

    @Test
    void giveLifeMovesALifeAndGetLifeShowsIt() throws Exception {
        // Steve starts at 1 life. The first gift takes him to 0 and spectator mode and takes Alex
        // to 2. The "Gave" title appears only once, so the second gift does not go through.
        List<String> out = play(runDir, "Steve /give_life Alex", "Steve /give_life Alex", "Alex /get_life", "Steve /get_life");
        expect(out, "[Alex] title: Steve Gave You A Life (green)", "[Steve] title: Gave A Life To Alex (red)",
                "[Steve] game mode: spectator", "[Alex] title: 2 Lives (yellow)", "[Steve] title: 0 Lives (dark_gray)");
        assertEquals(1, out.stream().filter(line -> line.equals("[Steve] title: Gave A Life To Alex (red)")).count());
    }

    @Test
    void onlyOpsMayUseLifeSeries() throws Exception {
        // Alex is not an op, so /life_series is hidden from him and reads as unknown, while
        // /get_life still works.
        expect(play(runDir, "Alex /life_series get_lives", "Alex /get_life"),
                "[Alex] error: Unknown or incomplete command, see below for error", "[Alex] title: 1 Lives (red)");
    }

    @Test
    void errorsAreWordedAsTheGameWordsThemAndTheConsoleGoesOn() throws Exception {
        // Each bad line gives its own error and the console goes on: a misspelt subcommand, an
        // unknown player, a multi-player selector where only one is allowed, and /get_life from
        // the console. The final get_lives proves the run reached the end.
        List<String> out = play(runDir, "Steve /life_series get_livs", "Steve /life_series get_lives Zed", "Steve /give_life @a",
                "/get_life", "Steve /life_series get_lives");
        expect(out, "[Steve] error: Unknown or incomplete command, see below for error", "[Steve] error: No player was found",
                "[Steve] error: Only one player is allowed, but the provided selector allows more than one",
                "[Server] error: A player is required to run this command here", "[Steve] feedback: Steve has 1 lives");
    }
}
