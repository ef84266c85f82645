/*
 * Presents one Disqus post for data binding. The constructor copies the author names, message,
 * deletion and thread-closed flags and like count into fields, and getCreatedAt turns the post's
 * time into a relative age string. like and reply pass user actions to the CommentsDelegate. A
 * like sets waitingForRemoteData until VoteResultHandler gets the vote's outcome, which stops a
 * second tap from starting another vote meanwhile. Only waitingForRemoteData is announced as
 * changed; the other values stay as they were when the model was built.
 */
package com.elrito.android.comments;

import android.text.format.DateUtils;
import android.widget.Toast;

import androidx.databinding.BaseObservable;

import com.elrito.android.mobileapi.DisqusAPI;
import com.elrito.android.mobileapi.MobileAPIError;
import com.elrito.android.mobileapi.model.UserAuthEntryPoint;
import com.elrito.android.mobileapi.model.disqus.DisqusAuthor;
import com.elrito.android.mobileapi.model.disqus.DisqusPost;
import com.elrito.android.mobileapi.model.disqus.DisqusThread;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CommentViewModel extends BaseObservable {

    public final CommentsDelegate commentsDelegate;
    public final CommentsActivity commentsActivity;
    public final DisqusThread disqusThread;
    public final String parentUserName;
    public final String authorName;
    public final DisqusPost post;
    public final boolean isDeleted;
    public final boolean isClosed;
    public final String message;
    /**
     * The only mutable field; it is true from the start of a vote in like until the handler clears
     * it.
     */
    public boolean waitingForRemoteData;
    public final boolean isLikedByUser;
    /**
     * The like count as text, taken once in the constructor; e.g. 12 likes becomes "12".
     */
    public final String likes;

    public CommentViewModel(DisqusPost disqusPost, CommentsActivity commentsActivity, DisqusThread disqusThread, CommentsDelegate commentsDelegate) {
        if (disqusPost == null) {
            Intrinsics.checkNotNullParameter(null, "post");
            throw null;
        }
        if (commentsActivity == null) {
            Intrinsics.checkNotNullParameter(null, "commentsActivity");
            throw null;
        }
        if (disqusThread == null) {
            Intrinsics.checkNotNullParameter(null, "disqusThread");
            throw null;
        }
        if (commentsDelegate == null) {
            Intrinsics.checkNotNullParameter(null, "commentsDelegate");
            throw null;
        }

        this.post = disqusPost;
        this.commentsActivity = commentsActivity;
        this.disqusThread = disqusThread;
        this.commentsDelegate = commentsDelegate;
        // A missing parent post or author leaves the matching name null instead of throwing.
        DisqusPost parentPost = post.getParentPost();
        DisqusAuthor parentAuthor = parentPost != null ? parentPost.getAuthor() : null;
        this.parentUserName = parentAuthor != null ? parentAuthor.getName() : null;
        DisqusAuthor author = post.getAuthor();
        this.authorName = author != null ? author.getName() : null;
        this.isDeleted = post.isDeleted();
        this.isClosed = disqusThread.isClosed();
        this.message = post.getMessage();
        this.likes = String.valueOf(post.getLikes());
        this.isLikedByUser = post.isLikedByUser();
    }

    public final String getParentUserName() {
        return parentUserName;
    }

    public final String getAuthorName() {
        return authorName;
    }

    public final boolean isDeleted() {
        return isDeleted;
    }

    public final boolean isClosed() {
        return isClosed;
    }

    public final String getMessage() {
        return message;
    }

    public final CharSequence getCreatedAt() {
        CharSequence charSequence;
        // Time elapsed since creation; the four unit counts are truncated, e.g. 150000 ms gives
        // 150 seconds, 2 minutes, 0 hours and 0 days.
        long currentTimeMillis = System.currentTimeMillis() - post.getCreatedAt().getTime();
        long seconds = TimeUnit.MILLISECONDS.toSeconds(currentTimeMillis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(currentTimeMillis);
        long hours = TimeUnit.MILLISECONDS.toHours(currentTimeMillis);
        long days = TimeUnit.MILLISECONDS.toDays(currentTimeMillis);
        // A creation time in the future gives a negative age and falls back to the platform's
        // relative span string.
        if (currentTimeMillis < 0) {
            charSequence = DateUtils.getRelativeTimeSpanString(post.getCreatedAt().getTime(), System.currentTimeMillis(), DateUtils.SECOND_IN_MILLIS);
            Intrinsics.checkExpressionValueIsNotNull(charSequence, "DateUtils.getRelativeTim\u2026_MILLIS\n                )");
        } else {
            // Under a day, the smallest unit that fits is used: 45 s gives seconds, 150 s gives 2
            // minutes and 7200 s gives 2 hours.
            if (days < 1) {
                if (seconds < 60) {
                    int count = ((int) seconds);
                    // The int count picks the plural form, while the long value fills the format
                    // argument.
                    charSequence = commentsActivity.getResources().getQuantityString(R.plurals.comments_seconds_ago, count, Long.valueOf(seconds));
                } else if (minutes < ((long) 60)) {
                    int count = ((int) minutes);
                    charSequence = commentsActivity.getResources().getQuantityString(R.plurals.comments_minutes_ago, count, Long.valueOf(minutes));
                } else if (hours < ((long) 24)) {
                    int count = ((int) hours);
                    charSequence = commentsActivity.getResources().getQuantityString(R.plurals.comments_hours_ago, count, Long.valueOf(hours));
                } else {
                    charSequence = DateUtils.getRelativeTimeSpanString(post.getCreatedAt().getTime(), System.currentTimeMillis(), DateUtils.SECOND_IN_MILLIS);
                }
                Intrinsics.checkExpressionValueIsNotNull(charSequence, "when {\n                 \u2026  )\n                    }");
            } else if (1 > days || 29 < days) {
                if (((long) 30) <= days && 364 >= days) {
                    // Months are whole 30-day blocks, e.g. 45 days gives 1 month and 364 days
                    // gives 12.
                    int months = (int) (days / ((long) 30));
                    charSequence = commentsActivity.getResources().getQuantityString(R.plurals.comments_months_ago, months, Integer.valueOf(months));
                    Intrinsics.checkExpressionValueIsNotNull(charSequence, "commentsActivity.resourc\u2026ths\n                    )");
                } else {
                    // From 365 days on, years are whole 365-day blocks, e.g. 800 days gives 2
                    // years.
                    int years = (int) (days / ((long) 365));
                    charSequence = commentsActivity.getResources().getQuantityString(R.plurals.comments_years_ago, years, Integer.valueOf(years));
                    Intrinsics.checkExpressionValueIsNotNull(charSequence, "commentsActivity.resourc\u2026ars\n                    )");
                }
            } else {
                charSequence = commentsActivity.getResources().getQuantityString(R.plurals.comments_days_ago, (int) days, Long.valueOf(days));
                Intrinsics.checkExpressionValueIsNotNull(charSequence, "commentsActivity.resourc\u2026), days\n                )");
            }
        }
        return charSequence;
    }

    public final boolean getWaitingForRemoteData() {
        return waitingForRemoteData;
    }

    public final void setWaitingForRemoteData(boolean waitingForRemoteData) {
        this.waitingForRemoteData = waitingForRemoteData;
        // Notifying this BR id lets the bound layout refresh its pending state; no other getter
        // here is ever notified.
        notifyPropertyChanged(BR.waitingForRemoteData);
    }

    public final boolean isLikedByUser() {
        return isLikedByUser;
    }

    public final String getLikes() {
        return likes;
    }

    public final void like() {
        // Deleted posts ignore likes, and a pending vote blocks further likes until the handler
        // resets the flag.
        if (!isDeleted && !waitingForRemoteData) {
            if (commentsDelegate.isAuthenticated()) {
                setWaitingForRemoteData(true);
                // The vote reads the post's current liked state: an already liked post is set back
                // to neutral, and any other post gets a positive vote.
                commentsDelegate.vote(commentsActivity, post, post.isLikedByUser() ? DisqusAPI.Vote.Neutral : DisqusAPI.Vote.Positive, new VoteResultHandler());
            } else {
                // Signed-out users are sent to authentication with 3000 and the CommentsLike entry
                // point instead of voting.
                commentsDelegate.authenticate(commentsActivity, 3000, UserAuthEntryPoint.CommentsLike);
            }
        }
    }

    public final void reply() {
        // Replies to deleted posts are ignored; otherwise the delegate opens a reply to this post
        // in its thread.
        if (!isDeleted) {
            commentsDelegate.writeReply(commentsActivity, disqusThread, post);
        }
    }

    /** Ends the pending vote and shows the API's error messages if the vote failed. */
    private final class VoteResultHandler implements Function1<Throwable, Unit> {
        @Override
        public Unit invoke(Throwable throwable) {
            // The flag is cleared first so the user can vote again, whatever the outcome.
            setWaitingForRemoteData(false);
            if (throwable instanceof MobileAPIError) {
                List<String> errorMessages = ((MobileAPIError) throwable).getErrorMessages();
                // Only a MobileAPIError shows a toast, with all its messages joined by ", ", e.g.
                // two messages become "a, b".
                Toast.makeText(commentsActivity,
                        errorMessages != null ? CollectionsKt.joinToString(errorMessages, ", ", "", "", -1, "...", null) : null,
                        Toast.LENGTH_LONG).show();
            }
            return Unit.INSTANCE;
        }
    }
}
