/*
 * Picks a random session letter from four and a sub-session digit from six, and returns the
 * current pair as a two-entry map under the Session and SubSession key names.
 */
package ads.googledfp;

import java.util.Map;
import java.util.Random;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;
/**
 * Holds a randomly picked session letter and sub-session digit.
 */
public final class SessionSelector {

    public final String[] letters = { "A", "B", "C", "D" };
    public final String[] digits = { "1", "2", "3", "4", "5", "6" };
    public final Random random = new Random();

    public String session = "";
    public String subSession = "";

    public final Map<String, String> getSessionParams() {
        return MapsKt.mapOf(
                TuplesKt.to(DfpKeys.DfpKey.Session.toString(), session),
                TuplesKt.to(DfpKeys.DfpKey.SubSession.toString(), subSession)
        );
    }

    /**
     * nextInt(length) gives an index from 0 to length - 1, so both picks stay in range. For
     * example, nextInt(4) selects one of A to D.
     */
    public final void randomize() {
        session = letters[random.nextInt(letters.length)];
        subSession = digits[random.nextInt(digits.length)];
    }

}
