package com.elrito.android.comments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.elrito.android.mobileapi.DisqusAPI;
import com.elrito.android.mobileapi.model.Commentable;
import com.elrito.android.mobileapi.model.disqus.DisqusPost;
import com.elrito.android.mobileapi.model.disqus.DisqusThread;

import commentsserver.CommentsServer;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommentsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private CommentsServer server;
    private Realm realm;
    private DisqusClient api;

    /** What the app hands the comments screen: its store, the comments API and a signed-in user. */
    private final class Delegate extends CommentsDelegate {
        @Override
        public Realm getRealm() {
            return realm;
        }

        @Override
        public DisqusAPI getDisqusAPI() {
            return api;
        }

        @Override
        public SharedPreferences getSharedPreferences() {
            return app.getSharedPreferences("comments", Context.MODE_PRIVATE);
        }

        @Override
        public boolean isAuthenticated() {
            return true;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = new CommentsServer(0);
        Realm.init(app);
        realm = Realm.getInstance(new RealmConfiguration.Builder().name("comments-test").inMemory().build());
        api = new DisqusClient(server.getBaseUrl());
    }

    @After
    public void tearDown() {
        realm.executeTransaction(r -> r.deleteAll());
        server.stop();
    }

    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            Thread.sleep(10);
        }
    }

    private DisqusThread thread() throws InterruptedException {
        List<DisqusThread> found = new ArrayList<>();
        api.disqusThreadDetails(new Commentable() {
            @Override
            public String getCommentsForumId() {
                return "site-example";
            }

            @Override
            public String getCommentsThreadId() {
                return "review-phone-1";
            }
        }, (thread, meta, error) -> {
            found.add(thread);
            return Unit.INSTANCE;
        });
        await("thread details", () -> !found.isEmpty());
        DisqusThread thread = found.get(0);
        realm.executeTransaction(r -> r.insertOrUpdate(thread));
        return thread;
    }

    private List<Throwable> results() {
        return new ArrayList<>();
    }

    @Test
    public void aThreadsCommentsAreListedAndAWrittenCommentAReplyAndALikeAppear() throws Exception {
        Delegate delegate = new Delegate();
        DisqusThread thread = thread();
        assertEquals(15, thread.getCount());

        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        CommentsActivity.Companion.start(host, delegate, thread);
        Intent intent = shadowOf(host).getNextStartedActivity();
        CommentsActivity activity = Robolectric.buildActivity(CommentsActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.comments_list);
        await("the thread's posts", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 15);
        CommentsAdapter adapter = (CommentsAdapter) list.getAdapter();
        assertEquals("Which color did you get?", adapter.getItem(0).getMessage());

        List<Throwable> written = results();
        delegate.submitComment(activity, thread, "Great review", error -> {
            written.add(error);
            return Unit.INSTANCE;
        });
        await("the new comment", () -> adapter.getItemCount() == 16);
        assertNull(written.get(0));
        assertEquals("Great review", adapter.getItem(0).getMessage());

        DisqusPost parent = adapter.getItem(5);
        List<Throwable> replied = results();
        delegate.submitReply(activity, thread, parent, "Same here", error -> {
            replied.add(error);
            return Unit.INSTANCE;
        });
        await("the reply", () -> adapter.getItemCount() == 17);
        assertNull(replied.get(0));
        assertEquals("Same here", adapter.getItem(6).getMessage());
        assertEquals(parent.getId(), adapter.getItem(6).getParentId());

        DisqusPost liked = adapter.getItem(3);
        int likesBefore = liked.getLikes();
        List<Throwable> voted = results();
        delegate.vote(activity, liked, DisqusAPI.Vote.Positive, error -> {
            voted.add(error);
            return Unit.INSTANCE;
        });
        await("the like", () -> !voted.isEmpty());
        DisqusPost stored = realm.where(DisqusPost.class).equalTo("id", liked.getId()).findFirst();
        assertNotNull(stored);
        assertTrue(stored.isLikedByUser());
        assertEquals(likesBefore + 1, stored.getLikes());
    }

    @Test
    public void anEmptyCommentIsRefusedAndNothingIsStored() throws Exception {
        Delegate delegate = new Delegate();
        DisqusThread thread = thread();
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        CommentsActivity.Companion.start(host, delegate, thread);
        CommentsActivity activity = Robolectric.buildActivity(CommentsActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();

        List<Throwable> written = results();
        delegate.submitComment(activity, thread, "  ", error -> {
            written.add(error);
            return Unit.INSTANCE;
        });
        await("the answer", () -> !written.isEmpty());

        assertTrue(written.get(0) instanceof DisqusClient.ApiException);
        assertEquals(0, realm.where(DisqusPost.class).equalTo("message", "  ").findAll().size());
    }
}
