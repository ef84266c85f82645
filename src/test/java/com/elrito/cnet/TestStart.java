package com.elrito.cnet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.content2.ContentListAdapter;
import com.elrito.android.mobileapi.model.Content;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import org.robolectric.Robolectric;

/** Start's joins for tests in other packages, a wait for the app's background work, and the waits and views tests share. */
public final class TestStart {
    /** The overlay a video player view shows now (its private activeOverlay). */
    public static Object activeOverlay(com.elrito.android.videoplayer.VideoPlayerView player) {
        try {
            java.lang.reflect.Field active = com.elrito.android.videoplayer.VideoPlayerView.class.getDeclaredField("activeOverlay");
            active.setAccessible(true);
            return active.get(player);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The id the player library knows a video player view by (its private playerId). */
    public static String playerId(com.elrito.android.videoplayer.VideoPlayerView player) {
        try {
            java.lang.reflect.Field id = com.elrito.android.videoplayer.VideoPlayerView.class.getDeclaredField("playerId");
            id.setAccessible(true);
            return (String) id.get(player);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void pointSettingsAt(String baseUrl) throws Exception {
        Start.pointSettingsAt(baseUrl);
    }

    /**
     * Forgets the process-wide app-state observer and the start-up initializers (AppContextHolder's context) bound to
     * an earlier test's Application, and the players an earlier test left in the video wrapper (still playing, they
     * would hold its one playing slot), as a new process would.
     */
    public static void forgetAppState() throws Exception {
        java.lang.reflect.Field players = app.fullscreen.UVPWrapper.class.getDeclaredField("activePlayers");
        players.setAccessible(true);
        ((java.util.Set<?>) players.get(null)).clear();
        java.lang.reflect.Field observer = app.lifecycle.logging.AppStateObserver.class.getDeclaredField("instance");
        observer.setAccessible(true);
        observer.set(null, null);
        java.lang.reflect.Field initializer = androidx.startup.AppInitializer.class.getDeclaredField("sInstance");
        initializer.setAccessible(true);
        initializer.set(null, null);
    }

    /** Empties the in-memory Realm stores, which outlive a test in this JVM, each through an instance opened for it. */
    public static void clearRealms() {
        try {
            java.lang.reflect.Field realms = io.realm.Realm.class.getDeclaredField("REALMS");
            realms.setAccessible(true);
            for (Object realm : ((java.util.Map<?, ?>) realms.get(null)).values()) {
                io.realm.Realm open = io.realm.Realm.getInstance(((io.realm.Realm) realm).getConfiguration());
                open.executeTransaction(r -> r.deleteAll());
                open.close();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static android.app.Application startApplication() {
        return Start.startApplication();
    }

    /** Starts the intent's activity and each one it starts in turn, until a screen settles (Start.launch). */
    public static Activity launch(Intent intent) throws Exception {
        return Start.launch(intent);
    }

    /** Main's News tab once the river has come in: its list. */
    public static RecyclerView newsRiver(Activity main) throws InterruptedException {
        return list(main, R.id.news_list, 1);
    }

    /** The activity's list of that id once it holds more than {@code rows} rows. */
    public static RecyclerView list(Activity activity, int id, int rows) throws InterruptedException {
        return await(() -> {
            RecyclerView list = activity.findViewById(id);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > rows ? list : null;
        });
    }

    /** The titles of the adapter's items once it holds more than {@code size}: the next page has come in. */
    public static List<String> titlesBeyond(ContentListAdapter adapter, int size) throws InterruptedException {
        return await(() -> {
            if (adapter.getContents().size() <= size) return null;
            List<String> t = new ArrayList<>();
            for (Content c : adapter.getContents()) t.add(c.getTitle());
            return t;
        });
    }

    /** The list's last row, once scrolling to the list's end shows it. */
    public static View lastRow(RecyclerView list) throws InterruptedException {
        return await(() -> {
            list.scrollBy(0, 1_000_000);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
            return row != null ? row.itemView : null;
        });
    }

    /** The pager of that data source opened at one of its items, as a tap on the item's row opens it. */
    public static PagedContentActivity pagerAt(Activity from, String source, String uuid, String contentType) {
        Intent intent = new Intent(from, PagedContentActivity.class);
        intent.putExtra("data_source_name", source);
        intent.putExtra("current_item_uuid", uuid);
        intent.putExtra("current_item_content_type", contentType);
        return Robolectric.buildActivity(PagedContentActivity.class, intent).setup().get();
    }

    /** The view's bounds in its window. */
    public static android.graphics.Rect bounds(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new android.graphics.Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    /** The texts the view and those under it show, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collectTexts(view, out);
        return out;
    }

    private static void collectTexts(View v, List<String> out) {
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTexts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Idles the main looper until the condition gives a value, for at most 8 s. */
    public static <T> T await(Supplier<T> condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 8000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = condition.get();
            if (value != null) return value;
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }
}
