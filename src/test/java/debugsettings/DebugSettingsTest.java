/*
 * Opens the debug settings dialog over AboutActivity and drives three of its rows: an ad flag
 * switch, the environment choice and a custom host. Each change must land in the SettingsStore the
 * dialog exposes. The row helper measures and lays out the RecyclerView before every search, so
 * rows bound since the last pass are present. It then picks the first row with a descendant
 * TextView whose text equals the title. find returns the first view of a type in depth-first
 * order. idle flushes the main looper after each step that posts work.
 */
package debugsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.settings2.SettingsStore;

import com.elrito.cnet.SplashActivity;
import com.elrito.cnet.TestStart;
import com.elrito.cnet.sections.settings.AboutActivity;
import com.elrito.cnet.sections.settings.SelectOptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The debug menu, shown by its fragment over an app screen, stores what it changes in the settings. */
@RunWith(RobolectricTestRunner.class)
public class DebugSettingsTest {

    @Test
    public void theDialogChangesEnvironmentHostAndAdFlags() {
        TestStart.startApplication();
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        activity.showStaticDialog();
        // The dialog fragment is added through a fragment transaction. Idling runs the commit so
        // findFragmentByTag can find it under debug_settings.
        idle();
        DebugSettingsDialogFragment dialog =
                (DebugSettingsDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("debug_settings");
        SettingsStore settings = dialog.getSettingsContext();
        RecyclerView list = dialog.binding.recyclerView;

        // An ad flag: its switch stores the new state.
        ((CompoundButton) find(row(list, "Debug Ad Config Enabled"), CompoundButton.class)).performClick();
        assertTrue(settings.isDebugAdConfigEnabled());

        // The environment: the choice list opens, and the picked entry's URL is stored.
        row(list, "Environment").performClick();
        // The environment row starts SelectOptionActivity for a result, and the test answers it
        // directly with index 1.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectOptionActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("selected_item_index", 1));
        idle();
        // Index 1 is read against FEED_BASE_URLS in its key iteration order. The stored base URL
        // must equal that entry's value.
        String key = new java.util.ArrayList<>(app.config.AppConfig.FEED_BASE_URLS.keySet()).get(1);
        assertEquals(app.config.AppConfig.FEED_BASE_URLS.get(key), settings.getMobileApiBaseUrl());
        // Changing the environment is followed by a start of SplashActivity.
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A custom host typed in the input dialog is stored.
        row(list, "Custom Environment").performClick();
        // The latest dialog shown is the custom host input opened by the row click.
        AlertDialog input = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) find(input.getWindow().getDecorView(), EditText.class)).setText("api.local.test");
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("api.local.test", settings.getMobileApiCustomHost());
        assertEquals("https://api.local.test", settings.getMobileApiBaseUrl());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row whose title reads {@code title}, laid out as the list shows it. */
    private static View row(RecyclerView list, String title) {
        // Exactly 1080 wide and at most 20000 tall, so every row of the list gets laid out and can
        // be found, not only those that fit one screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (hasText(child, title)) {
                return child;
            }
        }
        // Fails the test, naming the title that no row shows.
        throw new AssertionError("no row " + title);
    }

    /**
     * Searches depth-first from view for a TextView whose text equals text exactly. contentEquals
     * compares it with the view's CharSequence, whether spanned or plain.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns view itself if it is of the given type, otherwise the first match among its
     * descendants in depth-first order, or null if none matches.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
