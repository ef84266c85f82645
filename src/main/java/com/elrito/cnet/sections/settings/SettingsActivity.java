/*
 * Settings screen that applies the choices returned by picker screens. Request 2000 carries an
 * auto-play mode and request 6000 carries a theme mode. Each choice arrives as an enum index, is
 * first tracked as an interaction and is then saved to the settings store, after which the list is
 * refreshed. The list is also refreshed on every resume. Building the page context also pushes
 * that context into the settings data source.
 */
package com.elrito.cnet.sections.settings;

import app.analytics.InteractionEventsKt;
import app.analytics.AnalyticsEvents;
import app.analytics.TagQueryRegistry;
import app.settings.SettingsBaseActivity;

import android.content.Intent;
import android.util.Log;

import com.elrito.cnet.R;

import app.settings2.SettingsScreenModels;
import app.settings2.SettingsStore;

import tracking.ContextData;
import tracking.TrackingContext;

public final class SettingsActivity extends SettingsBaseActivity {
	public static final SettingsActivity.Companion Companion = new SettingsActivity.Companion();
	public SettingsScreenModels dataSource;
	public SettingsStore settingsContext;
	
	public static final class Companion {
		public Companion() {
		}
	}
	
	@Override
	public SettingsScreenModels getSettingsProvider() {
		return this.dataSource;
	}
	
	public final SettingsStore getSettingsContext() {
		return this.settingsContext;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// The index stays null when no intent comes back, and in that case nothing is tracked or
		// saved.
		Object selectedIndex;
		Log.v("SettingsActivity", "onActivityResult -> requestCode: " + requestCode + " | resultCode: " + resultCode + " | data: " + intent);
		if (intent != null) {
			// An intent without the extra gives index 0, which is the first enum value.
			selectedIndex = Integer.valueOf(intent.getIntExtra("selected_item_index", 0));
		} else {
			selectedIndex = null;
		}
		if (requestCode != 2000) {
			// -1 is Activity.RESULT_OK. Any other request code, or a cancelled result, skips
			// straight to super.
			if (requestCode == 6000 && resultCode == -1) {
				if (selectedIndex != null) {
					int themeIndex = ((Integer) selectedIndex).intValue();
					TrackingContext trackingContext = getTrackingContext();
					AnalyticsEvents.PageDestination pageDestination = AnalyticsEvents.PageDestination.Theme;
					// The index must be a valid ThemeMode ordinal, or values()[themeIndex] throws.
					// The choice is tracked before it is stored.
					InteractionEventsKt.trackInteraction$default(trackingContext, null, pageDestination, getUserContext().getUserName(), AnalyticsEvents.ActionTag.SettingsTheme, SettingsStore.ThemeMode.values()[themeIndex].getTrackingName(), false, 33, null);
					getSettingsContext().setThemeMode(SettingsStore.ThemeMode.values()[themeIndex]);
				}
				// The list is refreshed even when no index came back.
				refreshAdapter();
			}
		} else if (resultCode == -1) {
			if (selectedIndex != null) {
				int autoPlayIndex = ((Integer) selectedIndex).intValue();
				TrackingContext trackingContext2 = getTrackingContext();
				AnalyticsEvents.PageDestination pageDestination2 = AnalyticsEvents.PageDestination.AutoPlay;
				// The same rule applies as for the theme: the index must be a valid AutoPlayMode
				// ordinal, and the choice is tracked before it is saved.
				InteractionEventsKt.trackInteraction$default(trackingContext2, null, pageDestination2, getUserContext().getUserName(), AnalyticsEvents.ActionTag.SettingsAutoPlay, SettingsStore.AutoPlayMode.values()[autoPlayIndex].getTrackingName(), false, 33, null);
				getSettingsContext().setVideoAutoPlaySetting(SettingsStore.AutoPlayMode.values()[autoPlayIndex]);
			}
			refreshAdapter();
		}
		// Super is called for every result, including the ones handled above.
		super.onActivityResult(requestCode, resultCode, intent);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Refreshing on each resume picks up changes made elsewhere while this screen was hidden.
		refreshAdapter();
	}
	
	@Override
	public void injectComponents() {
		// This registers a tag query for the profile icon interaction, leaving the remaining
		// parameters at their defaults.
		TagQueryRegistry.addTagQuery$default(getTagQueryProvider(), AnalyticsEvents.InteractionType.ProfileIcon, null, null, null, 14, null);
	}
	
	@Override
	public ContextData getContextData() {
		ContextData create = new ContextData(AnalyticsEvents.PageDestination.Settings.toUserPageParams(AnalyticsEvents.PageDestination.SettingsMain, getUserContext().getUserName()));
		// As a side effect, the settings data source receives the same context that is returned,
		// each time this method is called.
		getSettingsProvider().setAnalyticsContext(create);
		return create;
	}
	
	@Override
	public String getScreenTitle() {
		String string = getString(R.string.settings_title);
		return string;
	}
}
