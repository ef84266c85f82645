/*
 * Resolves data-binding objects for this module's seven layouts. getDataBinder maps an Android
 * layout resource id through INTERNAL_LAYOUT_ID_LOOKUP to a local constant from 1 to 7, checks
 * that the root view's tag equals the expected "layout/<name>_0" string, and builds the matching
 * binding class. getLayoutId goes the other way, from tag to resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString names bindable property ids through InnerBrLookup.
 * The constants and both lookup tables must list the same seven layouts for the two directions to
 * agree.
 */
package com.elrito.android.comments;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.comments.databinding.ActivityCommentsBindingImpl;
import com.elrito.android.comments.databinding.CommentListItemBindingImpl;
import com.elrito.android.comments.databinding.CommentLoadingListItemBindingImpl;
import com.elrito.android.comments.databinding.CommentsButtonBindingImpl;
import com.elrito.android.comments.databinding.CommentsReportCommentListItemBindingImpl;
import com.elrito.android.comments.databinding.FragmentReportPostBindingImpl;
import com.elrito.android.comments.databinding.FragmentWriteCommentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local layout numbers start at 1 because the lookup returns 0 for unknown ids, so 0 means the
     * layout is not handled here.
     */
    public static final int LAYOUT_ACTIVITYCOMMENTS = 1;

    public static final int LAYOUT_COMMENTLISTITEM = 2;

    public static final int LAYOUT_COMMENTLOADINGLISTITEM = 3;

    public static final int LAYOUT_COMMENTSBUTTON = 4;

    public static final int LAYOUT_COMMENTSREPORTCOMMENTLISTITEM = 5;

    public static final int LAYOUT_FRAGMENTREPORTPOST = 6;

    public static final int LAYOUT_FRAGMENTWRITECOMMENT = 7;

    /**
     * Sized for the seven layouts registered in the static block.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comments, LAYOUT_ACTIVITYCOMMENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_list_item, LAYOUT_COMMENTLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_loading_list_item, LAYOUT_COMMENTLOADINGLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comments_button, LAYOUT_COMMENTSBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comments_report_comment_list_item, LAYOUT_COMMENTSREPORTCOMMENTLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_report_post, LAYOUT_FRAGMENTREPORTPOST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_write_comment, LAYOUT_FRAGMENTWRITECOMMENT);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Lists other mappers to consult, such as the library's base adapters and the ui package's
        // mapper.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.elrito.android.ui.DataBinderMapperImpl());
        result.add(new com.elrito.android.comments.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unregistered resource id yields 0, so the method goes straight to returning null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Known layouts need a tag on the root view; a missing tag is an error, not a null
            // result.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYCOMMENTS: {
                    // The tag must match exactly; e.g. comment_list_item's id with a view tagged
                    // layout/comments_button_0 throws instead of building the wrong binding.
                    if ("layout/activity_comments_0".equals(tag)) {
                        return new ActivityCommentsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_comments is invalid. Received: " + tag);
                }
                case  LAYOUT_COMMENTLISTITEM: {
                    if ("layout/comment_list_item_0".equals(tag)) {
                        return new CommentListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for comment_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_COMMENTLOADINGLISTITEM: {
                    if ("layout/comment_loading_list_item_0".equals(tag)) {
                        return new CommentLoadingListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for comment_loading_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_COMMENTSBUTTON: {
                    if ("layout/comments_button_0".equals(tag)) {
                        return new CommentsButtonBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for comments_button is invalid. Received: " + tag);
                }
                case  LAYOUT_COMMENTSREPORTCOMMENTLISTITEM: {
                    if ("layout/comments_report_comment_list_item_0".equals(tag)) {
                        return new CommentsReportCommentListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for comments_report_comment_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTREPORTPOST: {
                    if ("layout/fragment_report_post_0".equals(tag)) {
                        return new FragmentReportPostBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_report_post is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTWRITECOMMENT: {
                    if ("layout/fragment_write_comment_0".equals(tag)) {
                        return new FragmentWriteCommentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_write_comment is invalid. Received: " + tag);
                }
            }
        }
        // Reached for any resource id the table does not list.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        // No layout here is built from several root views: a known layout with a tagged first view
        // still returns null, and only a missing tag throws.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both give 0, the same "no layout" value the internal
        // lookup uses.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int id) {
        // SparseArray returns null for ids outside 0 to 14, so unknown ids give a null name.
        String tmpVal = InnerBrLookup.sKeys.get(id);
        return tmpVal;
    }

    /**
     * Names of bindable properties keyed by their BR ids, e.g. key 7 returns waitingForRemoteData,
     * the property CommentViewModel notifies.
     */
    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(16);

        static {
            // Key 0 is the catch-all entry that stands for every property at once.
            sKeys.put(0, "_all");
            sKeys.put(1, "authenticated");
            sKeys.put(2, "likedByUser");
            sKeys.put(3, "parentUserName");
            sKeys.put(4, "label");
            sKeys.put(5, "message");
            sKeys.put(6, "isLoading");
            sKeys.put(7, "waitingForRemoteData");
            sKeys.put(8, "createdAt");
            sKeys.put(9, "deleted");
            sKeys.put(10, "isThreadClosed");
            sKeys.put(11, "authorName");
            sKeys.put(12, "viewModel");
            sKeys.put(13, "closed");
            sKeys.put(14, "likes");
        }
    }

    public static class InnerLayoutIdLookup {
        /**
         * Maps tag to resource id, the inverse of the tag checks in getDataBinder; the HashMap is
         * filled once when the class loads and is only read after that.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

        static {
            sKeys.put("layout/activity_comments_0", R.layout.activity_comments);
            sKeys.put("layout/comment_list_item_0", R.layout.comment_list_item);
            sKeys.put("layout/comment_loading_list_item_0", R.layout.comment_loading_list_item);
            sKeys.put("layout/comments_button_0", R.layout.comments_button);
            sKeys.put("layout/comments_report_comment_list_item_0", R.layout.comments_report_comment_list_item);
            sKeys.put("layout/fragment_report_post_0", R.layout.fragment_report_post);
            sKeys.put("layout/fragment_write_comment_0", R.layout.fragment_write_comment);
        }
    }
}
