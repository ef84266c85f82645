/*
 * Opens the main screen, taps its Profile tab, switches to the Interests page and taps the first
 * broad interest row. It then waits until the user context lists an active interest with that
 * row's name. The helpers find rows by walking the view tree depth first: text() returns the first
 * non-empty label, and clickable() returns the first view with a click listener, so the test does
 * not depend on row layout ids. openProfile() is public and static so that other tests can reuse
 * it.
 */
package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.elrito.cnet.AppRule;
import com.elrito.cnet.MainActivity;
import com.elrito.cnet.R;
import com.elrito.cnet.TestStart;
import com.google.android.material.tabs.TabLayout;
import multiplatform.uds.model.Interest;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** Job 9: the Profile tab of the main screen, its Bookmarks and Interests pages. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ProfileTabTest {
    @Rule
    public final AppRule rule = new AppRule().keepingAppState();

    /** Opens the main screen and taps its Profile tab. */
    public static ProfileFragment openProfile() throws Exception {
        // setup() carries the activity through create, start and resume, so its tab bar is laid
        // out and can be clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tabs);
        // Clicking the tab's own view goes through the same path as a user's tap.
        tabs.getTabAt(3).view.performClick();
        // The wait skips fragments that are present but not resumed, so it returns only once the
        // Profile page is actually in front.
        return TestStart.await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof ProfileFragment && f.isResumed()) return (ProfileFragment) f;
            }
            return null;
        });
    }

    @Test
    public void interestsPageListsTheBroadInterestsAndATapAddsOneToTheUser() throws Exception {
        ProfileFragment profile = openProfile();
        TabLayout pages = profile.requireView().findViewById(R.id.profile_main_tab);
        assertEquals("Bookmarks", String.valueOf(pages.getTabAt(0).getText()));
        assertEquals("Interests", String.valueOf(pages.getTabAt(1).getText()));
        pages.getTabAt(1).view.performClick();

        // More than two children means that, past the description and the header, at least one
        // interest row is bound.
        RecyclerView list = TestStart.await(() -> {
            RecyclerView rv = profile.requireView().findViewById(R.id.profile_interests_list);
            return rv != null && rv.getChildCount() > 2 ? rv : null;
        });
        // row 0 is the description, row 1 the header, the broad interests follow
        assertEquals(profile.getString(R.string.profile_interests_empty), text(list.getChildAt(0)));
        View row = list.getChildAt(2);
        String name = text(row);
        // The click goes to the row's first view with a listener, which may be a child rather than
        // the row itself.
        clickable(row).performClick();
        // Returns null until an active interest carries the tapped row's name, then true.
        TestStart.await(() -> {
            for (Interest interest : profile.getUserContext().getActiveInterests()) {
                if (interest.getName().equals(name)) return true;
            }
            return null;
        });
    }

    /**
     * Searches depth first and skips empty TextViews. Returns null when no view below has any
     * text.
     */
    static String text(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String found = text(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Returns the view itself if it has a listener, otherwise the first such descendant in child
     * order, or null if there is none.
     */
    static View clickable(View view) {
        if (view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
