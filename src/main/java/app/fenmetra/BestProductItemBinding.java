/*
 * Declares the typed view handles and the two variables of the products_best_list_item row layout.
 * A concrete subclass such as BestProductItemBindingImpl tracks what changed and copies values
 * into the views. inflate builds the view tree through ViewDataBinding.inflateInternal, which
 * returns that subclass. Callers then set an item and a click handler before the bindings run.
 */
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

public abstract class BestProductItemBinding extends ViewDataBinding {
    public final AppCompatTextView description;
    public final LoadingIndicator loadingIndicator;
    /**
     * Last click handler passed to setContent; the subclass reads it on its next executeBindings
     * and does not touch the views here.
     */
    public PagedContentActivity.ContentClickHandler mContent;
    /**
     * Last view model passed to setItem; it is read the same way, only when bindings execute.
     */
    public ContentViewModel2 mItem;
    public final AppCompatTextView price;
    public final ConstraintLayout product;
    public final AppCompatTextView title;

    public abstract void setContent(PagedContentActivity.ContentClickHandler contentClickHandler);

    public abstract void setItem(ContentViewModel2 contentViewModel);

    public BestProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView description, LoadingIndicator loadingIndicator, AppCompatTextView price, ConstraintLayout product, AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.loadingIndicator = loadingIndicator;
        this.price = price;
        this.product = product;
        this.title = title;
    }

    /**
     * Uses the app-wide default binding component and hands the real work to the four-argument
     * overload.
     */
    public static BestProductItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BestProductItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (BestProductItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.products_best_list_item, root, attachToRoot, component);
    }
}
