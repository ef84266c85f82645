/*
 * Abstract data binding for the news_list_item layout, holding its text views, the included
 * thumbnail binding, and the item and listener variables. inflate inflates R.layout.news_list_item
 * through ViewDataBinding.inflateInternal and casts the result to this type. Subclasses implement
 * setItem and setListener, which store the variable and schedule a rebind.
 */
package app.ui.news;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.content2.ContentViewModel2;
import app.databinding.ImageLoadingBaseBinding;

import com.elrito.cnet.PagedContentActivity;
import com.elrito.cnet.R;

public abstract class NewsListItemBinding extends ViewDataBinding {
    public final AppCompatTextView date;
    public final AppCompatTextView interestLabel;
    public final AppCompatTextView interestLabelHeader;
    public ContentViewModel2 mItem;
    public PagedContentActivity.ContentClickHandler mListener;
    public final ImageLoadingBaseBinding thumbnail;
    public final AppCompatTextView title;

    /**
     * The view arguments are not in field order: date, interestLabelHeader, thumbnail, title,
     * interestLabel. Callers must pass the views in exactly this order.
     */
    public NewsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView date, AppCompatTextView interestLabelHeader, ImageLoadingBaseBinding thumbnail, AppCompatTextView title, AppCompatTextView interestLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.date = date;
        this.interestLabelHeader = interestLabelHeader;
        this.thumbnail = thumbnail;
        this.title = title;
        this.interestLabel = interestLabel;
    }

    /**
     * Passes DataBindingUtil's default component, which is null unless one has been set.
     */
    public static NewsListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewsListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (NewsListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.news_list_item, root, attachToRoot, component);
    }

    public abstract void setItem(ContentViewModel2 contentViewModel2);

    public abstract void setListener(PagedContentActivity.ContentClickHandler contentClickHandler);

    /**
     * Returns whatever setItem last stored, or null before the first call.
     */
    public ContentViewModel2 getItem() {
        return mItem;
    }

    public PagedContentActivity.ContentClickHandler getListener() {
        return mListener;
    }
}
