/*
 * Abstract binding for the news_list_top_item layout, exposing the angle view, filter cell, filter
 * label and text, and progress indicator. It declares no variables. inflate inflates
 * R.layout.news_list_top_item through inflateInternal, using the default component unless one is
 * passed.
 */
package app.ui.news;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.view.AngleView;
import com.elrito.cnet.R;

public abstract class NewsListTopItemBinding extends ViewDataBinding {
    public final AngleView angleView;
    public final LinearLayoutCompat filterCell;
    public final AppCompatTextView filterLabel;
    public final ProgressBar progressIndicator;
    public final AppCompatTextView filterText;

    /**
     * The view arguments are not in field order: angleView, filterCell, progressIndicator,
     * filterText, filterLabel. Callers must keep this order.
     */
    public NewsListTopItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AngleView angleView, LinearLayoutCompat filterCell, ProgressBar progressIndicator, AppCompatTextView filterText, AppCompatTextView filterLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.angleView = angleView;
        this.filterCell = filterCell;
        this.progressIndicator = progressIndicator;
        this.filterText = filterText;
        this.filterLabel = filterLabel;
    }

    public static NewsListTopItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewsListTopItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The component argument is handed to inflateInternal unchanged, and the result is cast to
        // this type.
        return (NewsListTopItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.news_list_top_item, root, attachToRoot, component);
    }
}
