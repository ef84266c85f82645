/*
 * Base binding for a layout with a pager, a tab layout and a border view; it keeps the view
 * references its subclass passes in and adds no binding logic.
 */
package app.home;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.view.viewpager.ViewPager;
import com.google.android.material.tabs.TabLayout;

public abstract class ViewPagerTabsBinding extends ViewDataBinding {

    public final ViewPager viewPager;
    public final View tabBorderView;
    public final TabLayout tabs;

    /**
     * tabBorderView is a plain View, and the parameter order is pager, border view, then tabs,
     * which the subclass must follow.
     */
    public ViewPagerTabsBinding(Object bindingComponent, View root, int localFieldCount,
                                   ViewPager viewPager,
                                   View tabBorderView,
                                   TabLayout tabs) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
        this.tabBorderView = tabBorderView;
        this.tabs = tabs;
    }
}
