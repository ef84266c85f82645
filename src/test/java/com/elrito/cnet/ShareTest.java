/*
 * Opens a review page, waits for its content fragment to have a bound model, then scans the page's
 * list from the last row upward for the share row and clicks it. The chooser that starts must
 * carry a send intent with the review's title and link. The chooser's result sender is then fired
 * by hand with a chosen component, as the system does after a pick, and the tracked event is
 * looked for among the log lines under the Tracking tag.
 */
package com.elrito.cnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.content2.ContentPageFragment;
import com.elrito.cnet.contentrendering.viewholder.ShareButtonViewHolder;
import com.elrito.android.mobileapi.model.ContentType;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.fakes.RoboIntentSender;
import org.robolectric.shadows.ShadowLog;

/** Share from a review page's share row: the chooser offers its title and link, and the chosen app is tracked. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ShareTest {
    @Rule
    public final AppRule rule = new AppRule();

    @Test
    public void shareOffersTitleAndLinkAndTracksTheChosenApp() throws Exception {
        Intent intent = new SingleContentActivity.IntentBuilder(RuntimeEnvironment.getApplication(), null)
                .createIntent("3001", ContentType.Review, null, false);
        FragmentActivity activity = Robolectric.buildActivity(SingleContentActivity.class, intent).setup().get();
        // Polls until a content page fragment exists, nested or not, with a binding that holds a
        // model.
        ContentPageFragment page = TestStart.await(() -> {
            ContentPageFragment p = find(activity.getSupportFragmentManager().getFragments());
            return p != null && p.binding != null && p.binding.getModel() != null ? p : null;
        });
        shadowOf(Looper.getMainLooper()).idle();
        // Clearing the started intents makes the chooser the next intent read below.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // A review sold by a reseller ends with a share row.
        RecyclerView list = page.binding.chunkedContent;
        View share = null;
        // Rows are scanned from the end, where the share row sits; each scroll and idle makes the
        // list bind the holder at that position before it is checked.
        for (int i = list.getAdapter().getItemCount() - 1; i >= 0 && share == null; i--) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder instanceof ShareButtonViewHolder) share = holder.itemView;
        }
        // The row itself may lack a listener, so the first listening view inside it, in
        // depth-first order, is clicked.
        clickFirstClickable(share);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Compact laptop review: long battery, dim screen", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://www.newssite.example/reviews/compact-laptop-review/", send.getStringExtra(Intent.EXTRA_TEXT));

        // The system reports the choice, with the chosen component, to the chooser's result sender.
        IntentSender sender = chooser.getParcelableExtra("android.intent.extra.CHOOSER_RESULT_INTENT_SENDER");
        // Clearing the log leaves only lines written from the broadcast onward to be searched.
        ShadowLog.clear();
        // As the system does: the sender's broadcast, filled in with the chosen component.
        Intent chosen = new Intent(shadowOf(((RoboIntentSender) sender).getPendingIntent()).getSavedIntent());
        chosen.putExtra(Intent.EXTRA_CHOSEN_COMPONENT, new ComponentName("com.twitter.android", "com.twitter.android.Main"));
        RuntimeEnvironment.getApplication().sendBroadcast(chosen);
        shadowOf(Looper.getMainLooper()).idle();
        boolean tracked = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Tracking")) {
            if (item.msg.startsWith("call event: class app.analytics.ScreenEvent")) tracked = true;
        }
        // On failure the message lists the Tracking log lines that were written.
        assertTrue(ShadowLog.getLogsForTag("Tracking").toString(), tracked);
    }

    private static boolean clickFirstClickable(View v) {
        // A view with a listener ends the search with performClick's result; false lets the caller
        // go on to the next sibling.
        if (v.hasOnClickListeners()) return v.performClick();
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (clickFirstClickable(((android.view.ViewGroup) v).getChildAt(i))) return true;
            }
        }
        return false;
    }

    /**
     * Searches depth-first through each fragment's child fragment manager, returning the first
     * content page found, or null.
     */
    private static ContentPageFragment find(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f instanceof ContentPageFragment) return (ContentPageFragment) f;
            ContentPageFragment inner = find(f.getChildFragmentManager().getFragments());
            if (inner != null) return inner;
        }
        return null;
    }
}
