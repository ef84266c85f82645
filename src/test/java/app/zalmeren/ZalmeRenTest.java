/*
 * Checks the start-up group's failure rule with tasks that call back at once with a result and an
 * optional error. run starts a group and blocks for the success flag that the group's completion
 * callback reports.
 */
package app.zalmeren;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The start-up feed sync: only a required task that fails fails the group. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the group's rule alone, with tasks of its own
public class ZalmeRenTest {
    private static AsyncTask task(boolean optional, Throwable error) {
        // The callback is invoked inside the task's body, so each task completes synchronously
        // when the group runs it.
        return new AsyncTask(optional, callback -> {
            callback.invoke("result", error);
            return null;
        });
    }

    private static boolean run(ZalmeRen group) throws Exception {
        CompletableFuture<Boolean> done = new CompletableFuture<>();
        group.start(null, success -> {
            done.complete(success);
            return Unit.INSTANCE;
        });
        // The future turns the callback into a return value; get fails after ten seconds instead
        // of hanging if the callback never fires.
        return done.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void failsOnlyWhenARequiredTaskFails() throws Exception {
        assertEquals(true, run(new ZalmeRen(task(false, null), task(true, new RuntimeException("optional")))));
        // A failing optional task still gives true, but a failing required task gives false even
        // beside an optional one that succeeds.
        assertEquals(false, run(new ZalmeRen(task(false, new RuntimeException("required")), task(true, null))));
    }
}
