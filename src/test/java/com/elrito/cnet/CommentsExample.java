package com.elrito.cnet;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elrito.android.comments.AppCommentsDelegate;
import com.elrito.android.comments.CommentsButton;
import com.elrito.android.mobileapi.model.Commentable;

import commentsserver.CommentsServer;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.robolectric.Shadows.shadowOf;

/**
 * The comments module is a library inside the app that no screen of this version places. This example does its
 * caller's part once, under Robolectric: it starts the comments server stand-in on 127.0.0.1, points the comments
 * API setting at it, creates the app's AppCommentsDelegate, shows a CommentsButton for a thread (its count comes
 * from the server), taps it, and prints the comments screen's text; where native graphics load it writes
 * target/comments.png. Run: mvn -q test-compile exec:exec@comments
 */
public final class CommentsExample {
    private static final String FORUM = "site-news";
    private static final String THREAD = "article-1";

    public static void main(String[] args) {
        Start.runUnder(Native.class, Legacy.class, "Comments example");
    }

    @RunWith(RobolectricTestRunner.class)
    @LazyApplication(LazyApplication.LazyLoad.ON)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static final class Native {
        @Test
        public void run() throws Exception {
            CommentsExample.run(true);
        }
    }

    @RunWith(RobolectricTestRunner.class)
    @LazyApplication(LazyApplication.LazyLoad.ON)
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public static final class Legacy {
        @Test
        public void run() throws Exception {
            CommentsExample.run(false);
        }
    }

    static void run(boolean png) throws Exception {
        CommentsServer server = CommentsServer.start(0);
        try {
            System.out.println("Comments server: " + server.getBaseUrl());
            android.app.Application application = Start.startApplication();
            Realm.init(application);
            Realm realm = Realm.getInstance(new RealmConfiguration.Builder().name("comments.realm").inMemory().build());
            AppCommentsDelegate delegate = new AppCommentsDelegate(application, realm, () -> false);
            delegate.getSharedPreferences().edit().putString(AppCommentsDelegate.COMMENTS_API_URL, server.getBaseUrl()).commit();

            // The caller's screen shows the button for its item's thread.
            Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            CommentsButton button = new CommentsButton(host, null);
            host.setContentView(button);
            button.setCommentsDelegate(delegate);
            button.setCommentable(new Commentable() {
                @Override
                public String getCommentsForumId() {
                    return FORUM;
                }

                @Override
                public String getCommentsThreadId() {
                    return THREAD;
                }
            });
            String count = TestStart.await(() -> {
                String shown = Start.text(button);
                return shown.matches("(?s).*\\d.*") ? shown : null;
            });
            System.out.print("Comments button (" + FORUM + " / " + THREAD + "):\n" + count);

            button.getChildAt(0).performClick();
            Intent intent = TestStart.await(() -> shadowOf(host).getNextStartedActivity());
            Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            TestStart.await(() -> {
                RecyclerView list = screen.findViewById(com.elrito.android.comments.R.id.comments_list);
                return list.getAdapter() != null && list.getAdapter().getItemCount() > 0 ? list : null;
            });
            View root = screen.getWindow().getDecorView();
            // Layout passes for the views that asked for one since the last frame: the list, then its rows.
            for (int pass = 0; pass < 2; pass++) {
                root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
                root.layout(0, 0, root.getWidth(), root.getHeight());
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println("Screen: " + screen.getClass().getName());
            System.out.print(Start.text(root));
            if (png) {
                Start.writePng(root, "target/comments.png");
            }
        } finally {
            server.stop();
        }
    }

}
