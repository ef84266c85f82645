package actionbar;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

/**
 * Stores the tag and the title-optional flag itself; subclasses supply everything else, typically
 * by forwarding to a view.
 */
public abstract class ActionModeBase {
	/**
	 * False until setTitleOptional is called.
	 */
	public boolean titleOptional;
	/**
	 * Null until setTag is called.
	 */
	public Object tag;

    /**
     * Finish and close this ActionMode.
     */
    public abstract void finish();
    
    /**
     * Returns the custom view of this action mode.
     */
    public abstract View getCustomView();

    /**
     * Returns the current Menu with the items that should be shown.
     *
     * @return the current list of menu items
     */
    public abstract Menu getMenu();

    /**
     * Returns a MenuInflater for this ActionMode.
     *
     * @return MenuInflater for this ActionMode
     */
    public abstract MenuInflater getMenuInflater();

    /**
     * Returns the mode's current subtitle.
     *
     * @return The current subtitle.
     */
    public abstract CharSequence getSubtitle();
    
    /**
     * Returns the object set by setTag(Object).
     *
     * @return The current tag.
     */
    public Object getTag() {
        return this.tag;
    }
    
    /**
     * Returns the mode's current title.
     *
     * @return The current title.
     */
    public abstract CharSequence getTitle();
    
    /**
     * Returns the optional state of the title, if any, set by setTitleOptional(boolean).
     *
     * @return true if this title has been marked as optional
     */
    public boolean isTitleOptional() {
        return this.titleOptional;
    }
    
    /**
     * Invalidate the action mode and refresh the menu contents.
     */
    public abstract void invalidate();
    
    /**
     * Whether the title is currently shown; each subclass decides how that is determined.
     */
    public abstract boolean isTitleVisible();
    
    /**
     * Set a custom view for this action mode.
     *
     * @param view Custom view for this mode
     */
    public abstract void setCustomView(View view);
    
    /**
     * Set the subtitle based on a resource identifier.
     */
    public abstract void setSubtitleRes(int resId);
   
    /**
     * Set the action mode's subtitle.
     *
     * @param subtitle Subtitle string
     */
    public abstract void setSubtitle(CharSequence subtitle);

    /**
     * Assign an object to this action mode instance.
     *
     * @param newTag Arbitrary data to associate with this mode
     */
    public void setTag(Object newTag) {
        // Replaces any earlier tag; any object, including null, is stored as given and never
        // inspected here.
        this.tag = newTag;
    }
    
    /**
     * Set the action mode's title based on a resource identifier.
     *
     * @param resId Resource identifier for the title
     */
    public abstract void setTitleRes(int resId);

    /**
     * Set the action mode's title.
     *
     * @param title Title string
     */
    public abstract void setTitle(CharSequence title);

    /**
     * Sets the optional state of the title for this mode.
     *
     * @param titleOptional true if this mode's title should be treated as optional
     */
    public void setTitleOptional(boolean titleOptional) {
        // ActionModeWrapper overrides this and calls super, so isTitleOptional stays in step with
        // its view.
        this.titleOptional = titleOptional;
    }

    /**
     * Callbacks of an action mode.
     *
     */
    public static interface ActionModeCallback {
    	/**
         * @param mode ActionMode being created
         * @param menu Menu of the action mode
         */
    	public boolean onCreateActionMode(ActionModeBase mode, Menu menu);

        /**
         * Called when an item of the mode's menu is selected.
         * @param mode The current ActionMode
         * @param item The item that was selected
         */
    	public boolean onActionItemClicked(ActionModeBase mode, MenuItem item);

        /**
         * Called when the action mode is finished.
         * @param mode The current ActionMode being destroyed
         */
    	public void onDestroyActionMode(ActionModeBase mode);

        /**
         * Called whenever the action mode is invalidated.
         * @param mode ActionMode being prepared
         * @param menu Menu of the action mode
         */
    	public boolean onPrepareActionMode(ActionModeBase mode, Menu menu);
    }

}
