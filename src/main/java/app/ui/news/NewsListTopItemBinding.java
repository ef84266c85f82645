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

/**
 * Binding for news_list_top_item: angle view, filter cell, progress bar and two text views.
 */
public abstract class NewsListTopItemBinding extends ViewDataBinding {
    public final AngleView angleView;
    public final LinearLayoutCompat filterCell;
    public final AppCompatTextView filterLabel;
    public final ProgressBar progressIndicator;
    public final AppCompatTextView filterText;

    /**
     * Fields are assigned by position. filterText and filterLabel are both text views, so swapping
     * the last two arguments still compiles.
     */
    public NewsListTopItemBinding(Object obj, View view, int localFieldCount, AngleView angleView, LinearLayoutCompat linearLayoutCompat, ProgressBar progressBar, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(obj, view, localFieldCount);
        this.angleView = angleView;
        this.filterCell = linearLayoutCompat;
        this.progressIndicator = progressBar;
        this.filterText = appCompatTextView;
        this.filterLabel = appCompatTextView2;
    }

    public static NewsListTopItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewsListTopItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (NewsListTopItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.news_list_top_item, viewGroup, attachToParent, obj);
    }
}
