/*
 * Adapts an ActionBarContextView and a MenuBuilder to the ActionModeBase contract. Title,
 * subtitle, custom view and title-optional calls are forwarded to the context view. Menu events
 * from the MenuBuilder are routed to the supplied ActionModeCallback. The constructor registers
 * this object as the menu's callback, so item selection and mode changes reach onActionItemClicked
 * and onPrepareActionMode, and finish notifies onDestroyActionMode at most once.
 */
package actionbar;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public class ActionModeWrapper extends ActionModeBase implements MenuBuilder.Callback {
	public Context context;
	public ActionBarContextView contextView;
	public ActionModeBase.ActionModeCallback callback;
	public MenuBuilder menu;
	public boolean focusable;
	/**
	 * Held weakly so this mode does not keep a detached custom view alive; getCustomView returns
	 * null once the view is collected or after a null view is set.
	 */
	public WeakReference<View> customViewRef;
	/**
	 * Set by the first finish call, so any later call returns early instead of notifying
	 * onDestroyActionMode a second time.
	 */
	public boolean finished;

    public ActionModeWrapper(Context context, ActionBarContextView view, ActionModeBase.ActionModeCallback callback,
			boolean isFocusable) {
    	this.context = context;
    	this.contextView = view;
    	this.callback = callback;
    	// Items that set no show-as-action flag of their own appear as actions when there is room;
    	// the menu is built on the context view's context, not on the context passed in.
    	this.menu = new MenuBuilder(this.contextView.getContext()).setDefaultShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
    	this.menu.setCallback(this);
    	this.focusable = isFocusable;
	}

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return this.callback.onActionItemClicked(this, item);
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        // Re-runs onPrepareActionMode before the overflow opens, so the callback can update items
        // first.
        this.invalidate();
        this.contextView.showOverflowMenu();
    }
    
    @Override
    public void finish() {
    	if (this.finished) {
    		return;
    	}
    	this.finished = true;
        this.callback.onDestroyActionMode(this);
    }

    @Override
    public View getCustomView() {
        return this.customViewRef != null ? this.customViewRef.get() : null;
    }

    @Override
    public Menu getMenu() {
        return this.menu;
    }

    @Override
    public MenuInflater getMenuInflater() {
        // A new inflater is created on every call.
        return new SupportMenuInflater(this.contextView.getContext());
    }

    @Override
    public CharSequence getSubtitle() {
        return this.contextView.getSubtitle();
    }

    @Override
    public CharSequence getTitle() {
        return this.contextView.getTitle();
    }

    @Override
    public void invalidate() {
        this.callback.onPrepareActionMode(this, this.menu);
    }

    @Override
    public boolean isTitleVisible() {
        return this.contextView.isTitleOptional();
    }

    @Override
    public void setCustomView(View view) {
    	this.contextView.setCustomView(view);
        this.customViewRef = view != null ? new WeakReference<View>(view) : null;
    }

    @Override
    public void setSubtitleRes(int resId) {
        this.setSubtitle(this.context.getString(resId));
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
    	this.contextView.setSubtitle(subtitle);
    }

    @Override
    public void setTitleRes(int resId) {
        this.setTitle(this.context.getString(resId));
    }

    @Override
    public void setTitle(CharSequence title) {
    	this.contextView.setTitle(title);
    }

    /**
     * Keeps the base field and the context view in step, so isTitleOptional agrees with the value
     * the view was given.
     */
    @Override
    public void setTitleOptional(boolean titleOptional) {
    	super.setTitleOptional(titleOptional);
    	this.contextView.setTitleOptional(titleOptional);
    }
}
