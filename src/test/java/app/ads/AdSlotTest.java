package app.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import ads.googledfp.GoogleDfpLoader;

import com.elrito.android.ui.contentrendering.mobileapi.databinding.GoogleDfpBinding;
import com.elrito.android.ui.contentrendering.mobileapi.databinding.GoogleDfpBindingImpl;
import com.elrito.android.ui.contentrendering.mobileapi.viewholder.GoogleDfpViewHolder;
import com.elrito.android.ui.contentrendering.mobileapi.viewmodel.GoogleDfpViewModel;
import com.google.android.gms.ads.AdSize;

import java.util.Collections;

import kotlin.collections.SetsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdSlotTest {

    @Test
    public void anAdSlotAskingForAnAdGetsNoFillAndHides() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout list = new FrameLayout(activity);
        // The slot's row as its binding builds it from the google_dfp layout.
        GoogleDfpBinding binding = new GoogleDfpBindingImpl(null,
            activity.getLayoutInflater().inflate(com.elrito.android.ui.contentrendering.mobileapi.R.layout.google_dfp, list, false));
        GoogleDfpViewHolder holder = new GoogleDfpViewHolder(binding);
        holder.setAdManager(new AdManager(SetsKt.setOf(new GoogleDfpLoader(activity))));

        holder.bind(new GoogleDfpViewModel("/7336/app/news", SetsKt.setOf(AdSize.MEDIUM_RECTANGLE),
            Collections.singletonMap("pos", "2"), Collections.singletonMap("session", "A")));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, binding.dfpContainer.getVisibility());
        assertEquals(0, binding.dfpContainer.getChildCount());
    }
}
