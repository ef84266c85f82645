/*
 * Account settings screen built on SettingsBaseActivity, supplying tracking page data, the title
 * and an item click listener that signs the user out. onActivityResult handles a picker result
 * with request code 3000: it sends the chosen dictionary code to the server as the new country
 * and, on success, tracks the save and refreshes the list.
 */
package com.elrito.cnet.sections.settings.profile;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.analytics.CueNode;
import app.analytics.InteractionEventsKt;
import app.analytics.AnalyticsEvents;
import app.settings2.ProfileMenuBuilder;
import app.settings.SettingsBaseActivity;

import com.elrito.android.mobileapi.MobileAPIError;
import com.elrito.cnet.R;
import com.elrito.cnet.services.firebase.models.DictionaryCode;

import java.util.Map;

import kotlin.Unit;

import tracking.ContextData;

public final class ProfileSettingsActivity extends SettingsBaseActivity {

    @Override
    public void injectComponents() {
        setContextData(new ContextData(AnalyticsEvents.PageDestination.Settings
                .toUserPageParams(AnalyticsEvents.PageDestination.Account, getUserContext().getUserName())));
    }

    @Override
    public String getScreenTitle() {
        return getString(R.string.title_account);
    }

    public final SettingsClickListener clickListener = new SettingsClickListener() {
        @Override
        public void onClick(View view) {
            // signOut gets true and a CountryCallback, which calls openNextScreen and closes this
            // screen when it is invoked.
            ProfileSettingsActivity.this.getUserContext().signOut(true, new CountryCallback(ProfileSettingsActivity.this));
        }
    };

    @Override
    public SettingsClickListener getItemClickListener() {
        return clickListener;
    }

    public final void openNextScreen() {
        getTrackingContext().track(CueNode.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.v(TAG, "onActivityResult -> requestCode: " + requestCode + " | resultCode: " + resultCode + " | data: " + data);
        // -1 means no selection, and it stays -1 when data is null or lacks the extra.
        int variantIndex = -1;
        if (data != null) {
            variantIndex = data.getIntExtra("selected_item_index", -1);
        }
        if (requestCode == 3000) {
            // Make sure the request was successful
            if (resultCode == RESULT_OK && variantIndex > -1) {
                // The index comes from the picker and selects from the same dictionary code list,
                // e.g. index 2 is the third code.
                DictionaryCode updatedCountry = (DictionaryCode) getSettingsProvider().getDictionaryCodes().get(variantIndex);
                // Update country on server; 495 and 49 are the default-argument masks
                getUserContext().updateProfile(null, null, null, null,
                        updatedCountry.getCode(), null, null, null, false,
                        (Map<MobileAPIError.ErrorCode, String> errors) -> {
                            // A null or empty error map counts as success; when errors are
                            // present, nothing is tracked or refreshed.
                            if (errors == null || errors.isEmpty()) {
                                InteractionEventsKt.trackInteraction$default(getTrackingContext(), null,
                                        AnalyticsEvents.PageDestination.Country,
                                        getUserContext().getUserName(),
                                        AnalyticsEvents.ActionTag.AccountCountrySave, null, false, 49, null);
                                refreshAdapter();
                            }
                            return Unit.INSTANCE;
                        });
            }
        }
        // This check runs for any request code, so a successful 3000 result refreshes now and
        // again after the server confirms.
        if (resultCode == RESULT_OK) {
            refreshAdapter();
        }
    }

    private static final String TAG = "ProfileSettingsActivity";

    /**
     * Returned as the settings provider, it supplies the dictionary codes that onActivityResult
     * reads by index.
     */
    public ProfileMenuBuilder dataSource;

    @Override
    public ProfileMenuBuilder getSettingsProvider() {
        return dataSource;
    }
}
