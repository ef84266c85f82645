package app.fenmetra;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.content2.ContentViewModel2;

import com.elrito.android.ui.view.LoadingIndicator;
import com.elrito.cnet.PagedContentActivity;
import com.elrito.cnet.R;

/**
 * Views and variables of products_best_list_item. setContent and setItem are implemented by the
 * subclass, which stores the values in mContent and mItem.
 */
public abstract class BestProductItemBinding extends ViewDataBinding {
    public final AppCompatTextView description;
    public final LoadingIndicator loadingIndicator;
    public PagedContentActivity.ContentClickHandler mContent;
    public ContentViewModel2 mItem;
    public final AppCompatTextView price;
    public final ConstraintLayout product;
    public final AppCompatTextView title;

    public abstract void setContent(PagedContentActivity.ContentClickHandler contentClickHandler);

    public abstract void setItem(ContentViewModel2 contentViewModel);

    /**
     * View parameters come in the order description, loading indicator, price, product, title.
     * This differs from the field order, so callers must follow it.
     */
    public BestProductItemBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView, LoadingIndicator loadingIndicator2, AppCompatTextView appCompatTextView2, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView3) {
        super(obj, view, i);
        this.description = appCompatTextView;
        this.loadingIndicator = loadingIndicator2;
        this.price = appCompatTextView2;
        this.product = constraintLayout;
        this.title = appCompatTextView3;
    }

    public static BestProductItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Uses the app-wide default binding component.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BestProductItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (BestProductItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.products_best_list_item, viewGroup, z, obj);
    }
}
