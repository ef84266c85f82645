/*
 * Shows a bottom sheet that lists report reasons for one comment and sends the report when the
 * user picks one. The companion show method puts the post id into the fragment arguments. onAttach
 * then finds the host CommentsActivity and the comments thread. onCreateView loads the post from
 * Realm by that id and connects the RecyclerView to ReportReasonAdapter. The adapter keeps only
 * the reasons whose ordinal appears in an integer resource array. Each row's ReportPostViewModel
 * sends its report through the shared CommentsDelegate, and ReportResultCallback then clears the
 * busy flag, shows a toast and dismisses the sheet.
 */
package com.elrito.android.comments;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrito.android.comments.databinding.CommentsReportCommentListItemBinding;
import com.elrito.android.comments.databinding.FragmentReportPostBinding;
import com.elrito.android.mobileapi.DisqusAPI;
import com.elrito.android.mobileapi.model.UserAuthEntryPoint;
import com.elrito.android.mobileapi.model.disqus.DisqusPost;
import com.elrito.android.mobileapi.model.disqus.DisqusThread;

import androidx.databinding.BaseObservable;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import io.realm.Realm;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import toolkit.android.databinding.recyclerview.ViewModelViewHolder;

/**
 * A dialog fragment containing the list of the active report reasons.
 * On item selection request the backend to flag a comment.
 */
public final class ReportPostFragment extends BottomSheetDialogFragment {

    /**
     * Key under which show stores the post id; onCreateView reads the same literal string back, so
     * both places must change together.
     */
    public static final String ARG_POST_ID = "com.elrito.android.comments.fragment.argument.POST_ID";
    /**
     * Used both as the tag the sheet is shown under and as the log tag.
     */
    public static final String TAG = "ReportPostFragment";

    @NonNull
    public static final Companion Companion = new Companion(null);

    /** What Kotlin callers reach as ReportPostFragment.show. */
    public static void show(@NonNull CommentsActivity commentsActivity, @NonNull DisqusPost post) {
        // Forwards to the Companion instance, so the static and companion entry points share one
        // code path.
        Companion.show(commentsActivity, post);
    }

    /**
     * Holds the factory that builds and shows the sheet; its shared instance is the Companion
     * field above.
     */
    public static final class Companion {
        /**
         * Creates a new instance of this dialog fragment and shows it.
         * It accepts the {@link CommentsActivity} and the {@link DisqusPost} instances.
         */
        public final void show(@NonNull CommentsActivity commentsActivity, @NonNull DisqusPost post) {
            // A null activity or post fails here with an exception naming the parameter, before
            // any fragment is created.
            if (commentsActivity == null) {
                Intrinsics.checkNotNullParameter(null, "commentsActivity");
                throw null;
            }
            if (post == null) {
                Intrinsics.checkNotNullParameter(null, "post");
                throw null;
            }

            ReportPostFragment reportPostFragment = new ReportPostFragment();
            Bundle bundle = new Bundle();
            // Only the id travels in the arguments; onCreateView looks the post up again in Realm,
            // so the post must already be stored there for the sheet to stay open.
            bundle.putString("com.elrito.android.comments.fragment.argument.POST_ID", post.getId());
            reportPostFragment.setArguments(bundle);

            FragmentTransaction fragmentTransaction = commentsActivity.getSupportFragmentManager().beginTransaction();
            Intrinsics.checkNotNullExpressionValue(fragmentTransaction, "commentsActivity.support\u2026anager.beginTransaction()");
            // This show call commits the given transaction itself, adding the sheet under TAG.
            reportPostFragment.show(fragmentTransaction, TAG);
        }

        public Companion() {
        }

        /**
         * Takes the marker only to chain to the plain constructor and ignores it.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * A layout binding instance corresponding to the {@link R.layout#fragment_report_post}
     */
    public FragmentReportPostBinding binding;
    /**
     * Assigned in onAttach only when a thread with the activity's thread id is found; otherwise it
     * stays null.
     */
    public DisqusThread disqusThread;
    public DisqusPost post;
    /**
     * Null when the host is not a CommentsActivity; report then sends nothing for authenticated
     * users.
     */
    public CommentsActivity commentsActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        super.onAttach(context);
        // A host of another type is replaced by null so the cast below succeeds instead of
        // throwing.
        if (!(context instanceof CommentsActivity)) {
            context = null;
        }
        this.commentsActivity = (CommentsActivity) context;

        // look up the comments thread by its id and keep it.
        Realm realm = this.getCommentsDelegate().getRealm();
        RealmQuery query = realm.where(DisqusThread.class);
        Intrinsics.checkNotNullExpressionValue(query, "this.where(T::class.java)");
        CommentsActivity commentsActivity = this.commentsActivity;
        // With no activity the query compares the id against null.
        query.equalTo("id", commentsActivity != null ? commentsActivity.getCommentsThreadId() : null);
        DisqusThread disqusThread = (DisqusThread) query.findFirst();
        // No match leaves disqusThread as it was rather than clearing it.
        if (disqusThread != null) {
            Intrinsics.checkNotNullExpressionValue(disqusThread, "it");
            this.disqusThread = disqusThread;
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        }
        FragmentReportPostBinding inflatedBinding = FragmentReportPostBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "FragmentReportPostBindin\u2026flater, container, false)");
        this.binding = inflatedBinding;

        Bundle arguments = this.getArguments();
        // Missing arguments or a missing key give a null id and skip the Realm lookup.
        String postId = arguments != null ? arguments.getString("com.elrito.android.comments.fragment.argument.POST_ID") : null;
        if (postId != null) {
            Realm realm = this.getCommentsDelegate().getRealm();
            RealmQuery query = realm.where(DisqusPost.class);
            Intrinsics.checkNotNullExpressionValue(query, "this.where(T::class.java)");
            query.equalTo("id", postId);
            DisqusPost disqusPost = (DisqusPost) query.findFirst();
            if (disqusPost != null) {
                Intrinsics.checkNotNullExpressionValue(disqusPost, "it");
                this.post = disqusPost;
            }
        }

        // A post id that is absent or not found in Realm ends here: the sheet logs and dismisses
        // itself, but this method still builds and returns the view below.
        if (this.post == null) {
            Log.e(TAG, "onCreateView -> post is not initialised!");
            this.dismiss();
        }
        FragmentReportPostBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = binding.flagCommentOptionsList;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.flagCommentOptionsList");
        // The list is laid out vertically, one reason per row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView2 = binding.flagCommentOptionsList;
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.flagCommentOptionsList");
        // The adapter reads resources through getContext in its constructor, so it must be created
        // while the fragment is attached, as it is here.
        ReportReasonAdapter reportReasonAdapter = new ReportReasonAdapter();
        recyclerView2.setAdapter(reportReasonAdapter);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding.getRoot();
    }

    /**
     * Filtering and ordering happen once in the constructor, so the list is fixed for the life of
     * this adapter.
     */
    public final class ReportReasonAdapter extends RecyclerView.Adapter<ReportPostViewHolder> {
        /**
         * Ordinals of the reasons to offer, in display order, read from
         * comments_comment_flag_options_active; null when no context was available.
         */
        public final int[] activeOptionFlags;
        public final List<DisqusAPI.ReportReason> reasons;
        /**
         * Labels indexed by reason ordinal, not by list position.
         */
        public final String[] optionLabels;

        @Override
        public final int getItemCount() {
            // Zero when the active array could not be read, which leaves the sheet empty.
            return reasons.size();
        }

        @Override
        public final void onBindViewHolder(ReportPostViewHolder reportPostViewHolder, int position) {
            if (reportPostViewHolder == null) {
                Intrinsics.checkNotNullParameter(null, "viewHolder");
                throw null;
            }
            DisqusAPI.ReportReason reason = this.reasons.get(position);
            // The label is taken at the reason's ordinal, so optionLabels needs an entry for every
            // active ordinal or this line throws; without a labels array the row gets a null
            // label.
            reportPostViewHolder.bind(new ReportPostViewModel(reason, optionLabels != null ? optionLabels[reason.ordinal()] : null));
        }

        @Override
        public final ReportPostViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            if (viewGroup == null) {
                Intrinsics.checkNotNullParameter(null, "parent");
                throw null;
            }
            // Rows are inflated with the fragment's context, not the parent's.
            return new ReportPostViewHolder(ReportPostFragment.this.getContext(), viewGroup);
        }

        public ReportReasonAdapter() {
            Context context = ReportPostFragment.this.getContext();
            Resources resources;
            // With no context both arrays stay null, and the filter below then keeps no reasons.
            if (context != null && (resources = context.getResources()) != null) {
                this.activeOptionFlags = resources.getIntArray(R.array.comments_comment_flag_options_active);
            } else {
                this.activeOptionFlags = null;
            }
            Context labelContext = ReportPostFragment.this.getContext();
            Resources labelResources;
            if (labelContext != null && (labelResources = labelContext.getResources()) != null) {
                this.optionLabels = labelResources.getStringArray(R.array.comments_comment_flag_options);
            } else {
                this.optionLabels = null;
            }

            // keep only the reasons whose ordinal is listed as active
            DisqusAPI.ReportReason[] allReasons = DisqusAPI.ReportReason.values();
            Collection<DisqusAPI.ReportReason> activeReasons = new ArrayList<>();
            for (DisqusAPI.ReportReason reason : allReasons) {
                int[] activeOptionFlags = this.activeOptionFlags;
                // indexOf returns -1 for ordinals not in the array. Example: with active flags [3,
                // 1], only the reasons with ordinals 3 and 1 are kept, each once even if an
                // ordinal repeats in the array.
                if (activeOptionFlags != null && ArraysKt.indexOf(activeOptionFlags, reason.ordinal()) >= 0) {
                    activeReasons.add(reason);
                }
            }
            // order the reasons as they are listed in the active options
            this.reasons = CollectionsKt.sortedWith(activeReasons, new Comparator<DisqusAPI.ReportReason>() {
                // Orders by first position in activeOptionFlags, so flags [3, 1] put ordinal 3
                // before ordinal 1; kept reasons have distinct ordinals and so distinct positions.
                @Override
                public int compare(DisqusAPI.ReportReason first, DisqusAPI.ReportReason second) {
                    int[] activeOptionFlags = getActiveOptionFlags();
                    int result = 0;
                    if (activeOptionFlags != null) {
                        int firstIndex = ArraysKt.indexOf(activeOptionFlags, first.ordinal());
                        int secondIndex = ArraysKt.indexOf(getActiveOptionFlags(), second.ordinal());
                        if (firstIndex < secondIndex) {
                            result = -1;
                        } else if (firstIndex != secondIndex) {
                            result = 1;
                        }
                    }
                    return result;
                }
            });
        }

        public final int[] getActiveOptionFlags() {
            return this.activeOptionFlags;
        }
    }

    public final class ReportPostViewModel extends BaseObservable {
        /**
         * Prevents a second report while one is in progress; report sets it and
         * ReportResultCallback clears it.
         */
        public boolean waitingForRemoteData;
        public final String label;
        @NonNull
        public final DisqusAPI.ReportReason reportReason;

        public ReportPostViewModel(@NonNull DisqusAPI.ReportReason reportReason, String label) {
            if (reportReason != null) {
                this.reportReason = reportReason;
                this.label = label;
                return;
            }
            Intrinsics.checkNotNullParameter(null, "reportReason");
            throw null;
        }

        public final String getLabel() {
            return this.label;
        }

        public final boolean getWaitingForRemoteData() {
            return this.waitingForRemoteData;
        }

        public final void setWaitingForRemoteData(boolean waitingForRemoteData) {
            this.waitingForRemoteData = waitingForRemoteData;
        }

        public final void report() {
            // Taps made while a request is pending are ignored.
            if (!this.waitingForRemoteData) {
                // An authenticated user with an attached CommentsActivity gets the request sent;
                // if the activity is null the tap is dropped with no message.
                if (getCommentsDelegate().isAuthenticated()) {
                    CommentsActivity commentsActivity = ReportPostFragment.this.commentsActivity;
                    if (commentsActivity != null) {
                        // Set before the call so repeated taps during the request do nothing; the
                        // callback resets it on success and on failure alike.
                        this.waitingForRemoteData = true;
                        CommentsDelegate commentsDelegate = getCommentsDelegate();
                        DisqusPost disqusPost = post;
                        if (disqusPost != null) {
                            // The callback receives null on success or the error otherwise, shows
                            // the matching toast and dismisses the sheet.
                            commentsDelegate.report(commentsActivity, disqusPost, reportReason, new ReportResultCallback(this, ReportPostFragment.this));
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("post");
                        throw null;
                    }
                    return;
                }
                // An unauthenticated user is sent to sign in from this fragment with request code
                // 3000 and the CommentsFlag entry point, and no report is sent on this tap.
                getCommentsDelegate().authenticate(ReportPostFragment.this, 3000, UserAuthEntryPoint.CommentsFlag);
            }
        }
    }

    public static final class ReportPostViewHolder extends ViewModelViewHolder<CommentsReportCommentListItemBinding, ReportPostViewModel> {
        public ReportPostViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup) {
            // The row layout is inflated without attaching it to the parent; BR.viewModel is the
            // layout variable id handed to the base holder.
            super(CommentsReportCommentListItemBinding.inflate(LayoutInflater.from(context), viewGroup, false), Integer.valueOf(BR.viewModel));
        }
    }

    /**
     * The delegate is a static field on CommentsActivity, so every sheet uses the same delegate
     * and the Realm it provides.
     */
    private final CommentsDelegate getCommentsDelegate() {
        return CommentsActivity.commentsDelegate;
    }
}
