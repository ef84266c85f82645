package com.elrito.cnet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.bookmarks.BookmarksFragment2;
import app.content2.ContentPageFragment;
import app.lifecycle.logging.AppStateObserver;
import com.elrito.android.mobileapi.model.ContentType;
import com.google.android.material.tabs.TabLayout;
import contentserver.ContentServer;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/** An article saved from its page is listed on the profile's Bookmarks page; a tap opens it in the bookmarks pager. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BookmarksFlowTest {
    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        TestStart.forgetAppState();
        server = ContentServer.start(0);
        Start.pointSettingsAt(server.getBaseUrl());
        Start.onboardingDone();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void savedArticleIsListedInTheProfileAndOpensInThePager() throws Exception {
        android.app.Application application = Start.startApplication();
        Intent intent = new SingleContentActivity.IntentBuilder(application, null)
                .createIntent("1001", ContentType.Article, null, false);
        FragmentActivity article = Robolectric.buildActivity(SingleContentActivity.class, intent).setup().get();
        ContentPageFragment page = TestStart.await(() -> {
            ContentPageFragment p = find(article.getSupportFragmentManager().getFragments(), ContentPageFragment.class);
            return p != null && p.binding != null && p.binding.getModel() != null ? p : null;
        });
        page.binding.getModel().saveBookmark();

        Activity main = Start.launch(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));
        TabLayout tabs = main.findViewById(R.id.tabs);
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        RecyclerView list = TestStart.await(() -> {
            BookmarksFragment2 f = find(((FragmentActivity) main).getSupportFragmentManager().getFragments(), BookmarksFragment2.class);
            RecyclerView l = f == null || f.getView() == null ? null : f.getView().findViewById(R.id.profile_bookmarks_list);
            return l != null && l.getAdapter() != null && l.getAdapter().getItemCount() > 0 ? l : null;
        });
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View row = null;
        for (int i = 0; i < list.getChildCount() && row == null; i++) {
            if (hasText(list.getChildAt(i), "The phone cameras that won our low-light test")) row = list.getChildAt(i);
        }
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        clickFirstClickable(row);
        Intent pager = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PagedContentActivity.class.getName(), pager.getComponent().getClassName());
        assertEquals("Bookmarks", pager.getStringExtra("data_source_name"));
    }

    private static boolean clickFirstClickable(View v) {
        if (v.hasOnClickListeners()) return v.performClick();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickFirstClickable(((ViewGroup) v).getChildAt(i))) return true;
            }
        }
        return false;
    }

    private static boolean hasText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static <T> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = find(f.getChildFragmentManager().getFragments(), type);
            if (inner != null) return inner;
        }
        return null;
    }
}
