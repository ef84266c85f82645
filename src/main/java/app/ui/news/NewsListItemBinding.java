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

/**
 * Binding for news_list_item. The item supplies the title, date, interest label, thumbnail URL and
 * type icon. The listener handles row clicks.
 */
public abstract class NewsListItemBinding extends ViewDataBinding {
    public final AppCompatTextView date;
    public final AppCompatTextView interestLabel;
    public final AppCompatTextView interestLabelHeader;
    public ContentViewModel2 mItem;
    public PagedContentActivity.ContentClickHandler mListener;
    public final ImageLoadingBaseBinding thumbnail;
    public final AppCompatTextView title;

    public NewsListItemBinding(Object obj, View view, int localFieldCount, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, ImageLoadingBaseBinding imageLoadingBaseBinding, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4) {
        super(obj, view, localFieldCount);
        this.date = appCompatTextView;
        // Constructor parameters and field declarations are in different orders. Four parameters
        // are text views, so a swapped argument still compiles.
        this.interestLabelHeader = appCompatTextView2;
        this.thumbnail = imageLoadingBaseBinding;
        this.title = appCompatTextView3;
        this.interestLabel = appCompatTextView4;
    }

    public static NewsListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewsListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (NewsListItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.news_list_item, viewGroup, attachToParent, obj);
    }

    public abstract void setItem(ContentViewModel2 contentViewModel2);

    public abstract void setListener(PagedContentActivity.ContentClickHandler contentClickHandler);

    public ContentViewModel2 getItem() {
        return mItem;
    }

    public PagedContentActivity.ContentClickHandler getListener() {
        return mListener;
    }
}
