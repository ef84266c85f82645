/*
 * Exercises single settings screens in Robolectric: each test builds an activity or dialog, drives
 * it through views found by their shown text, and reads the outcome from a started intent, the
 * activity's result or the stored settings. Setup runs two start-up initializers by hand before
 * any screen is built. Clicks go to the nearest ancestor with a click listener, and toggles go to
 * the first CompoundButton found among a view's siblings while walking upward.
 */
package com.elrito.cnet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.startup.AppInitializer;
import androidx.startup.Initializer;

import app.settings2.SettingsStore;
import cmg.multiplatform.common.AppContextProvider;
import com.elrito.cnet.sections.settings.SelectOptionActivity;
import com.elrito.cnet.sections.settings.SettingsActivity;
import com.elrito.cnet.sections.settings.profile.ui.EditActivity;
import debugsettings.DebugSettingsDialogFragment;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings screens on the app's own Application and component: the autoplay row opens the
 * picker and its answer is stored; the picker marks the current row and returns the tapped one; the
 * debug dialog stores an ad flag; the e-mail form refuses an empty address.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the settings point the app at the content server before it is created
public class SettingsScreensTest {
    @Rule
    public final AppRule rule = new AppRule().keepingAppState().notStarted();

    @Before
    public void startApp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // the start-up initializers the merged manifest runs
        new AppContextProvider().create(context);
        @SuppressWarnings("unchecked")
        Class<Initializer<Object>> settings = (Class<Initializer<Object>>) Class.forName("com.russhwolf.settings.SettingsInitializer");
        AppInitializer.getInstance(context).initializeComponent(settings);
    }

    @Test
    public void autoplayRowOpensThePickerAndStoresTheAnswer() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        clickable(find(settings.getWindow().getDecorView(), "Video autoplay")).performClick();

        Intent picker = shadowOf(settings).getNextStartedActivity();
        assertEquals(SelectOptionActivity.class.getName(), picker.getComponent().getClassName());
        // Reading with -1 as default makes a missing extra fail the check instead of passing as
        // zero.
        assertEquals(2000, picker.getIntExtra("request_code", -1));

        // Returning the result with the picker's own intent lets the settings screen pair it with
        // the request it made.
        shadowOf(settings).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("selected_item_index", 2));
        // The returned index is used as an ordinal into AutoPlayMode, so index 2 picks the enum's
        // third constant.
        assertEquals(SettingsStore.AutoPlayMode.values()[2], settings.getSettingsContext().getVideoAutoPlaySetting());
    }

    @Test
    public void pickerReturnsTheTappedRow() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectOptionActivity.class)
                .putExtra("items_list", new String[]{"Light", "Dark", "System"})
                .putExtra("selected_item_index", 0)
                .putExtra("title", "Theme")
                .putExtra("request_code", 6000);
        Activity picker = Robolectric.buildActivity(SelectOptionActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the current choice carries the mark, the others none; the back control shows its image
        List<String> rows = TestStart.texts(picker.getWindow().getDecorView());
        // The sublist drops any text before the first row, and the check mark follows only Light,
        // the row at selected index 0.
        assertEquals(Arrays.asList("Light", "\u2713", "Dark", "System"), rows.subList(rows.indexOf("Light"), rows.size()));
        assertNotNull(((ImageView) picker.findViewById(R.id.btn_close)).getDrawable());
        clickable(find(picker.getWindow().getDecorView(), "Dark")).performClick();

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Dark is the second entry of items_list, so the returned index is 1.
        assertEquals(1, shadowOf(picker).getResultIntent().getIntExtra("selected_item_index", -1));
    }

    @Test
    public void debugDialogStoresTheAdConfigFlag() {
        SettingsActivity host = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        DebugSettingsDialogFragment.Companion.showDialog(host.getSupportFragmentManager());
        // Showing the dialog commits a fragment transaction, so the looper is drained before the
        // fragment is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        DebugSettingsDialogFragment dialog = (DebugSettingsDialogFragment) host.getSupportFragmentManager().findFragmentByTag("debug_settings");
        assertNotNull(dialog);
        assertFalse(dialog.getSettingsContext().isDebugAdConfigEnabled());

        View row = find(dialog.getDialog().getWindow().getDecorView(), "Debug Ad Config Enabled");
        // The flag is read back from the dialog's settings context right after the click, with no
        // idle in between.
        switchBeside(row).performClick();
        assertTrue(dialog.getSettingsContext().isDebugAdConfigEnabled());
    }

    @Test
    public void emailFormRefusesAnEmptyAddress() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class)
                .putExtra(EditActivity.Navigator.SETTING_DATA_STATE, EditActivity.Navigator.ProfileSettingsState.EmailSettings.ordinal());
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The address field is left empty, so Save has to refuse.
        clickable(find(edit.getWindow().getDecorView(), "Save")).performClick();

        assertEquals(edit.getString(R.string.authentication_error_email), edit.viewModel.getEmailError().get());
        assertFalse(edit.isFinishing());
    }

    private static View find(View view, String text) {
        // String.valueOf turns null text into the string null, and trim lets labels with padding
        // still match; unlike the Kotlin helper, this one also matches EditTexts.
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view itself or the nearest parent that takes clicks. */
    private static View clickable(View view) {
        assertNotNull(view);
        // Climbs until a view with a click listener is found, returning the root when none has
        // one.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The switch in the same row as the view. */
    private static CompoundButton switchBeside(View view) {
        assertNotNull(view);
        // The search starts at the view's parent, so a switch passed in is found among its
        // parent's children, where an earlier sibling switch would come first.
        for (View row = view; row.getParent() instanceof ViewGroup; row = (View) row.getParent()) {
            ViewGroup parent = (ViewGroup) row.getParent();
            for (int i = 0; i < parent.getChildCount(); i++) {
                if (parent.getChildAt(i) instanceof CompoundButton) {
                    return (CompoundButton) parent.getChildAt(i);
                }
            }
        }
        throw new AssertionError("no switch beside " + view);
    }
}
