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
	public void onActivityResult(int i, int i2, Intent intent) {
		Object obj;
		Log.v("SettingsActivity", "onActivityResult -> requestCode: " + i + " | resultCode: " + i2 + " | data: " + intent);
		if (intent != null) {
			// A missing extra reads as index 0, so it selects the first enum constant.
			obj = Integer.valueOf(intent.getIntExtra("selected_item_index", 0));
		} else {
			obj = null;
		}
		// 2000 is the autoplay request and 6000 the theme request; -1 is RESULT_OK. Other requests
		// and results only reach super.
		if (i != 2000) {
			if (i == 6000 && i2 == -1) {
				if (obj != null) {
					int intValue = ((Integer) obj).intValue();
					TrackingContext trackingContext = getTrackingContext();
					AnalyticsEvents.PageDestination pageDestination = AnalyticsEvents.PageDestination.Theme;
					// The index must be a valid ThemeMode ordinal, or values()[intValue] throws.
					// The choice is tracked before it is stored.
					InteractionEventsKt.trackInteraction$default(trackingContext, null, pageDestination, getUserContext().getUserName(), AnalyticsEvents.ActionTag.SettingsTheme, SettingsStore.ThemeMode.values()[intValue].getTrackingName(), false, 33, null);
					getSettingsContext().setThemeMode(SettingsStore.ThemeMode.values()[intValue]);
				}
				// The list refreshes on any OK result, even when no data came back.
				refreshAdapter();
			}
		} else if (i2 == -1) {
			if (obj != null) {
				int intValue2 = ((Integer) obj).intValue();
				TrackingContext trackingContext2 = getTrackingContext();
				AnalyticsEvents.PageDestination pageDestination2 = AnalyticsEvents.PageDestination.AutoPlay;
				// The index must be a valid AutoPlayMode ordinal. It is tracked before the setting
				// is stored.
				InteractionEventsKt.trackInteraction$default(trackingContext2, null, pageDestination2, getUserContext().getUserName(), AnalyticsEvents.ActionTag.SettingsAutoPlay, SettingsStore.AutoPlayMode.values()[intValue2].getTrackingName(), false, 33, null);
				getSettingsContext().setVideoAutoPlaySetting(SettingsStore.AutoPlayMode.values()[intValue2]);
			}
			refreshAdapter();
		}
		super.onActivityResult(i, i2, intent);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Refreshes on every resume so the rows show the currently stored settings.
		refreshAdapter();
	}
	
	@Override
	public void injectComponents() {
		TagQueryRegistry.addTagQuery$default(getTagQueryProvider(), AnalyticsEvents.InteractionType.ProfileIcon, null, null, null, 14, null);
	}
	
	@Override
	public ContextData getContextData() {
		ContextData create = new ContextData(AnalyticsEvents.PageDestination.Settings.toUserPageParams(AnalyticsEvents.PageDestination.SettingsMain, getUserContext().getUserName()));
		// Each call also hands the new context data to the settings provider.
		getSettingsProvider().setAnalyticsContext(create);
		return create;
	}
	
	@Override
	public String getScreenTitle() {
		String string = getString(R.string.settings_title);
		return string;
	}
}
