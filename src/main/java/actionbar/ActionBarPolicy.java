package actionbar;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;

import androidx.appcompat.R;

/**
 * Reads sizing from the context's resources and configuration on every call; nothing is cached.
 */
public class ActionBarPolicy {
	public Context context;

	public ActionBarPolicy(Context context) {
		this.context = context;
	}

	public static ActionBarPolicy from(Context context) {
		return new ActionBarPolicy(context);
	}

	public boolean isAlwaysEnabled() {
		return true;
	}

	/**
	 * Whether the app targets an SDK level below 14.
	 */
	public boolean isLegacyTarget() {
		return (this.context.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.ICE_CREAM_SANDWICH);
	}

	/** A fixed proportion of the overall screen */
	public int getHalfScreenWidth() {
		// Integer division rounds down: 1081 px gives 540.
		return this.context.getResources().getDisplayMetrics().widthPixels / 2;
	}

	/**
	 * Coarse bucket for the current screen size in dp; larger screens give larger values.
	 */
	public int getScreenSizeBucket() {
		Configuration config = this.context.getResources().getConfiguration();
		final int width = config.screenWidthDp;
		final int height = config.screenHeightDp;

		// Checked from the largest bucket down and the first match wins; the width > 960 and width
		// > 720 clauses are already covered by width > 600. Examples: 411x731 dp gives 3, 490x700
		// gives 4 through the width > 480 clause, 320 wide gives 2.
		if (config.smallestScreenWidthDp > 600 || width > 600
				|| (width > 960 && height > 720) || (width > 720 && height > 960)) {
			return 5;
		}

		if (width >= 500 || (width > 640 && height > 480) || (width > 480 && height > 640)) {
			return 4;
		}

		if (width >= 360) {
			return 3;
		}

		return 2;
	}

	public int getStackedTabMaxWidth() {
		return this.context.getResources().getDimensionPixelSize(
				R.dimen.abc_action_bar_stacked_tab_max_width);
	}

	public int getActionBarHeight() {
		TypedArray a =
				this.context.obtainStyledAttributes(null, R.styleable.ActionBar, R.attr.actionBarStyle, 0);
		// 0 when the style sets no height.
		int height = a.getLayoutDimension(R.styleable.ActionBar_height, 0);
		Resources r = this.context.getResources();
		if (!isEmbedTabs()) {
			// Stacked tabs; limit the height
			height = Math.min(height, r.getDimensionPixelSize(
					R.dimen.abc_action_bar_stacked_max_height));
		}
		// The array must not be read after recycle, so all reads happen above.
		a.recycle();
		return height;
	}

	/**
	 * Whether tabs are embedded in the action bar.
	 */
	public boolean isEmbedTabs() {
		return this.context.getResources().getBoolean(R.bool.abc_action_bar_embed_tabs);
	}
}
