/*
 * Feeds a RecyclerView from an auto-updating Realm collection of Disqus posts, and adds one
 * loading row after the last post while isLoadingMore is true. The flag lives in an observable
 * delegate whose change callback inserts or removes that row. getItemCount and getItemViewType
 * count the row in too, so the row and the adapter's notifications stay in step. Each bind builds
 * a fresh CommentViewModel from the post at that position, sharing the activity, thread and
 * delegate given to the constructor.
 */
package com.elrito.android.comments;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.elrito.android.comments.databinding.CommentListItemBinding;
import com.elrito.android.comments.databinding.CommentLoadingListItemBinding;
import com.elrito.android.mobileapi.model.disqus.DisqusPost;
import com.elrito.android.mobileapi.model.disqus.DisqusThread;
import com.elrito.android.ui.databinding.recyclerview.BindingViewHolder;

import java.util.List;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ObservableProperty;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * Adapter for Disqus comments that appends a loading item after the comments while more are being loaded.
 */
public final class CommentsAdapter extends RealmRecyclerViewAdapter<DisqusPost, BindingViewHolder> implements CommentsEndlessLoader.LoadingAdapter {
    /**
     * View types returned by getItemViewType; onCreateViewHolder treats 0 as a comment row and any
     * other value as the loading row.
     */
    public static final int VIEW_TYPE_ITEM = 0;
    public static final int VIEW_TYPE_LOADING = 1;

    public static final KProperty[] $$delegatedProperties;
    public static final Companion Companion;

    static {
        // Reference to the isLoadingMore property, passed to the delegate on each get and set.
        MutablePropertyReference1Impl isLoadingMoreProperty = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(CommentsAdapter.class), "isLoadingMore", "isLoadingMore()Z");
        Reflection.mutableProperty1(isLoadingMoreProperty);
        $$delegatedProperties = new KProperty[]{isLoadingMoreProperty};
        Companion = new Companion();
    }

    public final CommentsActivity commentsActivity;
    public final DisqusThread disqusThread;
    public final CommentsDelegate delegate;

    public final ReadWriteProperty<Object, Boolean> isLoadingMore$delegate;

    public CommentsAdapter(CommentsActivity commentsActivity, DisqusThread disqusThread, CommentsDelegate delegate, OrderedRealmCollection<DisqusPost> commentsRealmCollection) {
        // The second argument turns on automatic updates, so Realm changes to the collection reach
        // the adapter.
        super(commentsRealmCollection, true);
        if (commentsActivity == null) {
            Intrinsics.checkNotNullParameter(null, "commentsActivity");
            throw null;
        }
        if (disqusThread == null) {
            Intrinsics.checkNotNullParameter(null, "disqusThread");
            throw null;
        }
        if (delegate == null) {
            Intrinsics.checkNotNullParameter(null, "delegate");
            throw null;
        }
        this.isLoadingMore$delegate = new ObservableProperty<Boolean>(false) {
            // Adds or removes the loading item at the end of the list when the flag flips.
            @Override
            public void afterChange(KProperty<?> property, Boolean oldValue, Boolean newValue) {
                if (property == null) {
                    Intrinsics.checkNotNullParameter(null, "property");
                    throw null;
                } else if (oldValue.booleanValue() != newValue.booleanValue()) {
                    List<DisqusPost> data = CommentsAdapter.this.getData();
                    // The loading row's position equals the post count, e.g. 10 posts put it at
                    // position 10; a missing collection counts as 0.
                    int size = data != null ? data.size() : 0;
                    if (newValue.booleanValue()) {
                        CommentsAdapter.this.notifyItemInserted(size);
                    } else {
                        CommentsAdapter.this.notifyItemRemoved(size);
                    }
                }
            }
        };
        this.commentsActivity = commentsActivity;
        this.disqusThread = disqusThread;
        this.delegate = delegate;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder viewHolder, int position) {
        if (viewHolder == null) {
            Intrinsics.checkNotNullParameter(null, "viewHolder");
            throw null;
        } else if (viewHolder instanceof CommentViewHolder) {
            // A new view model is built on every bind, so its likes and flags reflect the post as
            // it is at bind time.
            CommentViewModel viewModel = getViewModel(position);
            if (viewModel != null) {
                ((CommentViewHolder) viewHolder).bind(viewModel);
            }
        }
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BindingViewHolder viewHolder;
        if (parent == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        } else if (viewType == 0) {
            CommentListItemBinding commentListItemBinding = CommentListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkExpressionValueIsNotNull(commentListItemBinding, "CommentListItemBinding.i\u2026  false\n                )");
            viewHolder = new CommentViewHolder(commentListItemBinding);
        } else {
            CommentLoadingListItemBinding commentLoadingListItemBinding = CommentLoadingListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkExpressionValueIsNotNull(commentLoadingListItemBinding, "CommentLoadingListItemBi\u2026  false\n                )");
            viewHolder = new CommentLoadingViewHolder(commentLoadingListItemBinding);
        }
        return viewHolder;
    }

    private final CommentViewModel getViewModel(int position) {
        DisqusPost disqusPost = getItem(position);
        // When getItem yields null, this method returns null and onBindViewHolder skips binding.
        if (disqusPost != null) {
            return new CommentViewModel(disqusPost, commentsActivity, disqusThread, delegate);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // While loading, the count is one more than the number of posts, e.g. 10 posts plus
        // loading give 11.
        return super.getItemCount() + (isLoadingMore() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position while loading is the loading row: with 10 posts and loading on,
        // position 10 is the loading row and 0 to 9 are comments.
        if (position != getItemCount() - 1 || !isLoadingMore()) {
            return VIEW_TYPE_ITEM;
        }
        return VIEW_TYPE_LOADING;
    }

    @Override
    public boolean isLoadingMore() {
        return this.isLoadingMore$delegate.getValue(this, $$delegatedProperties[0]).booleanValue();
    }

    @Override
    public void setLoadingMore(boolean loadingMore) {
        // Writes go through the delegate so that afterChange can notify the recycler.
        this.isLoadingMore$delegate.setValue(this, $$delegatedProperties[0], Boolean.valueOf(loadingMore));
    }

    public static final class Companion {
        public Companion() {}
    }
}
