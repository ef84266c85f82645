/*
 * Drives a first launch through onboarding under Robolectric. The rule does not start the app, so
 * the test starts it itself and registers a lifecycle callback that pauses frames as the
 * onboarding screen is about to be created. Before that point, start-up runs on normal frames.
 * After it, the test moves the main looper clock by hand to lay out the intro, skip it and slide
 * the pager to the interests page. TestStart.await polls for each asynchronous result: the resumed
 * fragment, the filled grid and the stored pick. Each lambda returns null to keep waiting.
 */
package com.elrito.cnet.sections.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.onboarding.OnboardingInterestsFragment;
import com.elrito.cnet.AppRule;
import com.elrito.cnet.MainActivity;
import com.elrito.cnet.R;
import com.elrito.cnet.TestStart;
import java.time.Duration;
import multiplatform.uds.model.Interest;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowChoreographer;

/** Job 8: on the first run the launcher opens onboarding; the interests picked there reach the user-data service. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OnboardingTest {
    /**
     * Because of notStarted, nothing runs until TestStart.startApplication, which is what lets the
     * callback be registered before the launcher activity is created.
     */
    @Rule
    public final AppRule rule = new AppRule().keepingAppState().notStarted();

    @After
    public void tearDown() {
        // ShadowChoreographer.setPaused is a static switch. A test that fails after the callback
        // fired would otherwise leave frames paused for the next test in this process.
        ShadowChoreographer.setPaused(false);
    }

    @Test
    public void firstRunOnboardingSkipsToInterestsAndThePickedOneReachesTheUser() throws Exception {
        android.app.Application app = TestStart.startApplication();
        // The intro pages slide on their own forever: from onboarding on, frames run only as the
        // test moves the clock (before it, the start-up's waits need the clock that frames move).
        app.registerActivityLifecycleCallbacks(new android.app.Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityPreCreated(Activity activity, android.os.Bundle state) {
                // onActivityPreCreated runs before onCreate, so frames are already paused when the
                // pager would schedule its first slide. Any other activity leaves frames as they
                // are.
                if (activity instanceof OnboardingActivity) ShadowChoreographer.setPaused(true);
            }
            @Override public void onActivityCreated(Activity activity, android.os.Bundle state) {}
            @Override public void onActivityStarted(Activity activity) {}
            @Override public void onActivityResumed(Activity activity) {}
            @Override public void onActivityPaused(Activity activity) {}
            @Override public void onActivityStopped(Activity activity) {}
            @Override public void onActivitySaveInstanceState(Activity activity, android.os.Bundle state) {}
            @Override public void onActivityDestroyed(Activity activity) {}
        });
        // The package's launcher intent, as the system resolves it, must end on OnboardingActivity
        // on a first run. TestStart.launch hands back the activity it reached.
        Activity screen = TestStart.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertEquals(OnboardingActivity.class, screen.getClass());
        OnboardingActivity onboarding = (OnboardingActivity) screen;

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a few frames lay the pages out
        onboarding.findViewById(R.id.skip_button).performClick();
        // Fifty steps of 16 ms, about 800 ms of one-frame steps, let the paused Choreographer
        // animate the slide from the skip tap to the interests page.
        for (int frame = 0; frame < 50; frame++) { // the pager slides over frames
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        // The fragment only counts once resumed, that is, once it is the settled page of the pager
        // rather than a neighbour kept alive beside it.
        OnboardingInterestsFragment interests = TestStart.await(() -> onboarding.getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof OnboardingInterestsFragment && f.isResumed())
                .map(f -> (OnboardingInterestsFragment) f).findFirst().orElse(null));
        // The grid fills asynchronously, so the wait ends only when it has at least one child row.
        RecyclerView grid = TestStart.await(() -> {
            RecyclerView list = interests.requireView().findViewById(R.id.sign_up_interest_list);
            return list.getChildCount() > 0 ? list : null;
        });
        // Each grid child is taken as a TextView, so its text is the interest name later looked
        // for among the active interests.
        TextView first = (TextView) grid.getChildAt(0);
        String name = first.getText().toString();
        // an unpicked interest stands out from its page; the loading ring waits for Done
        int page = ((ColorDrawable) interests.requireView().getBackground()).getColor();
        // The second row is compared, not the first, since the first is about to be clicked and so
        // picked.
        assertNotEquals(page, ((TextView) grid.getChildAt(1)).getCurrentTextColor());
        assertNotEquals(View.VISIBLE, interests.getBinding().loadingIndicator.getVisibility());
        first.performClick();
        // retryButton acts as Done here. After one pick, clicking it must show the loading
        // indicator that was hidden just above.
        interests.getBinding().retryButton.performClick();
        assertEquals(View.VISIBLE, interests.getBinding().loadingIndicator.getVisibility());

        // Done starts MainActivity from onboarding and marks onboarding completed in the
        // onboarding context.
        Intent main = shadowOf(onboarding).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(onboarding.getOnboardingContext().getOnboardingCompleted());
        // The pick reaches the user context asynchronously. The loop returns true only when an
        // active interest has the tapped name, which ends the wait.
        TestStart.await(() -> {
            for (Interest interest : interests.userContext.getActiveInterests()) {
                if (interest.getName().equals(name)) return true;
            }
            return null;
        });
    }
}
