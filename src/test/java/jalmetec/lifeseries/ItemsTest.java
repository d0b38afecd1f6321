/*
 * Checks the two food items. The life cookie adds a life. The wither heart cures a boogieman,
 * takes two lives and later sends a "You Are Cured" title. Both items are listed in the Food &
 * Drink tab. With their enable flags off, both are eaten with no effect.
 */
package jalmetec.lifeseries;

import static jalmetec.lifeseries.Game.expect;
import static jalmetec.lifeseries.Game.play;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ItemsTest {
    @TempDir
    Path runDir;

    @Test
    void lifeCookieGivesALife() throws Exception {
        expect(play(runDir, "eat Steve life_cookie", "Steve /life_series get_lives"), "[Steve] title: You Have Gained A Life (green)",
                "[scoreboard] Steve joined team yellow (yellow)", "[Steve] feedback: Steve has 2 lives");
    }

    @Test
    void witherHeartCuresAndCostsLives() throws Exception {
        // Alex at 2 loses 2, reaches 0 and becomes a spectator; the 5.5 wait lets the delayed
        // title arrive.
        expect(play(runDir, "Steve /life_series set_lives Alex 2", "Steve /life_series make_boogie Alex", "eat Alex wither_heart", "wait 5.5"),
                "[Alex] title: You Have Been Cured (green)", "[Alex] title: You Lost 2 Lives (dark_red)", "[Alex] game mode: spectator",
                "[world] lightning_bolt at 0 64 0", "[Alex] title: You Are Cured (green)");
    }

    @Test
    void bothItemsAreRegisteredInTheFoodAndDrinkTab() throws Exception {
        expect(play(runDir, "items"), "[creative] Food & Drink: lifeseries:life_cookie, lifeseries:wither_heart");
    }

    @Test
    void disabledItemsDoNothing() throws Exception {
        // String.replace changes every "Enable=true" in the file, so each key written that way is
        // turned off.
        Game.configure(runDir, "Enable=true", "Enable=false");
        List<String> out = play(runDir, "Steve /life_series make_boogie Alex", "eat Steve life_cookie", "eat Alex wither_heart", "wait 5.5");
        expect(out, "[Steve] ate lifeseries:life_cookie", "[Alex] ate lifeseries:wither_heart");
        // A "team yellow" line would mean a life was gained, from 1 to 2.
        assertFalse(out.stream().anyMatch(line -> line.matches(".*(Gained|Cured|Lost|game mode|team yellow).*")), String.join("\n", out));
    }
}
