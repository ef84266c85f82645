package com.elrito.cnet;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.content2.ContentListAdapter;
import app.deals.DealsFragment;
import com.elrito.android.mobileapi.model.Content;
import com.google.android.material.tabs.TabLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** The Deals tab, from the start: Main's third tab lists the server's latest deals, newest first. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DealsTabTest {
    @Rule
    public final AppRule rule = new AppRule().onboardingDone().notStarted();

    @Test
    public void dealsTabListsTheLatestDealsNewestFirst() throws Exception {
        android.app.Application application = Start.startApplication();
        Activity main = Start.launch(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));
        TabLayout tabs = main.findViewById(R.id.tabs);
        tabs.getTabAt(2).select();
        DealsFragment deals = null;
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 50 && titles.size() < 3; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
                if (f instanceof DealsFragment) deals = (DealsFragment) f;
            }
            titles.clear();
            if (deals != null && deals.getBinding().newsList.getAdapter() != null) {
                for (Content c : ((ContentListAdapter) deals.getBinding().newsList.getAdapter()).getContents()) {
                    titles.add(c.getTitle());
                }
            }
        }
        assertEquals(Arrays.asList("Noise-cancelling headphones drop to their lowest price",
                "Robot vacuum is half price today", "Compact laptop gets a $200 discount"), titles);
    }

    /** A deal opens in the deals pager, whose page reads the latest-deals realm. */
    @Test
    public void aDealOpensInTheDealsPager() throws Exception {
        android.app.Application application = Start.startApplication();
        Activity main = Start.launch(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(2).select();
        TestStart.await(() -> {
            for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
                if (f instanceof DealsFragment && ((DealsFragment) f).getBinding().newsList.getAdapter() != null
                        && ((ContentListAdapter) ((DealsFragment) f).getBinding().newsList.getAdapter()).getContents().size() > 0) return f;
            }
            return null;
        });
        PagedContentActivity pager = TestStart.pagerAt(main, "Deals", "d0002", "content_deal");
        TestStart.list(pager, R.id.chunked_content, 1);
    }
}
