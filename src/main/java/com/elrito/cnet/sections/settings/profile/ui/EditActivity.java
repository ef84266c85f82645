/*
 * Hosts one of five profile edit screens (username, email, password, name, city), chosen by an
 * enum ordinal passed in the launching Intent. onCreate reads that ordinal, updateUI puts in the
 * matching fragment and title, and initContextData builds tracking data for the page held in
 * currentPage. The ProfileFlowHandler methods read input from the shared AccountViewModel and
 * check some fields locally. They then send the update through the user context with a callback.
 * Each callback goes through forwardErrors into handleErrorsAndTrack, which stores and tracks
 * errors and, when the error map is null or empty, reports success and closes the screen.
 */
package com.elrito.cnet.sections.settings.profile.ui;

import app.analytics.ErrorEvent2;
import app.analytics.ErrorNode;
import app.analytics.InteractionEventsKt;
import app.analytics.AnalyticsEvents;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.ToolbarLayoutBinding;

import app.session.AccountViewModel;
import app.session.UserContext;

import com.elrito.android.mobileapi.MobileAPIError;
import com.elrito.android.ui.extensions.android.content.ContextKt;
import com.elrito.cnet.R;
import com.elrito.cnet.sections.settings.profile.ui.EditActivity.Navigator.ProfileSettingsState;

import tracking.ContextData;
import tracking.ContextDataProvider;
import tracking.TrackingContext;

import kotlin.jvm.functions.Function1;

import app.profile.ProfileFlowHandler;

import java.util.Map;

import app.profile2.BaseProfileFragment;
import app.profile2.CitySettingsFragment;
import app.profile2.EmailSettingsFragment;
import app.profile2.NameSettingsFragment;
import app.profile2.PasswordSettingsFragment;
import app.profile2.UserNameSettingsFragment;

import kotlin.text.StringsKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import app.home.BaseActivity;

/**
 * General Activity handling profile updates
 */
public final class EditActivity extends BaseActivity implements
        ProfileFlowHandler,
        ContextDataProvider {

    /**
     * Navigator instance exposed as Companion, giving callers launch and the key of the state
     * extra.
     */
    public static final Navigator Companion = new Navigator();
    private static final String TAG = "EditActivity";
    /**
     * Shared by the change methods and handleErrorsAndTrack: input values are read from it, and
     * valid and the per-field errors are written to it. It is created in onCreate, so the change
     * methods rely on onCreate having run.
     */
    public AccountViewModel viewModel;
    /**
     * Returned to the tracking layer by getContextData and set by initContextData at the end of
     * onCreate.
     */
    public ContextData contextData;
    /**
     * Page being edited; set only by updateUI for a non-null state or by onCreate on recreation,
     * and read by initContextData.
     */
    public Navigator.ProfileSettingsState currentPage;
    public ToolbarLayoutBinding binding;
    /**
     * Read in onCreate through getViewModelFactory and not assigned anywhere in this class, so it
     * has to be set before onCreate runs.
     */
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Also not assigned in this class; used in onResume and when form errors and successful saves
     * are tracked.
     */
    public TrackingContext trackingContext;


    //region AuthModel

    @Override
    public void changePassword() {
        String oldPassword = viewModel.getOldPassword().getValue();
        String password = viewModel.getPassword().getValue();

        Log.v(TAG, "changePassword");
        View view = binding.getRoot();

        ContextKt.hideKeyboard(this, view);

        // Clearing first removes errors from an earlier attempt, so only the checks of this
        // attempt are shown.
        viewModel.clearErrors();

        // The request goes out only when both values are non-null and not blank. The new password
        // is passed twice, as the new and the repeated value.
        if (!(oldPassword == null || StringsKt.isBlank(oldPassword))
            && !(password == null || StringsKt.isBlank(password))) {

            // valid is raised before the request; handleErrorsAndTrack lowers it again when the
            // callback runs.
            viewModel.getValid().set(true);
            getUserContext().changePassword(oldPassword, password, password,
                    new Function1<Map<MobileAPIError.ErrorCode, String>, Unit>() {
                        @Override
                        public Unit invoke(Map<MobileAPIError.ErrorCode, String> map) {
                            forwardErrors(EditActivity.this, map,
                                    AnalyticsEvents.ActionTag.AccountPasswordSave);
                            return Unit.INSTANCE;
                        }
                    });

        }

        // These checks run whether or not the request was sent and are independent, so both fields
        // can get the same error text at once.
        if (oldPassword == null || StringsKt.isBlank(oldPassword)) {
            viewModel.getOldPasswordError().set(
                    this.getResources().getString(R.string.authentication_error_password_signin));
        }
        if (password == null || StringsKt.isBlank(password)) {
            viewModel.getPasswordError().set(
                    this.getResources().getString(R.string.authentication_error_password_signin));
        }
    }

    @Override
    public void changeName() {

        // There is no local check here: first and last name go to updateProfile even when null or
        // blank, and any rejection comes back only through the callback.
        var firstName = viewModel.getFirstName().getValue();
        var lastName = viewModel.getLastName().getValue();

        Log.v(TAG, "changeName -> firstName: " + firstName + " | lastName: " + lastName);
        View view = binding.getRoot();
        ContextKt.hideKeyboard(this, view);

        viewModel.clearErrors();

        viewModel.getValid().set(true);
        // updateProfile takes its fields by position. From the calls in this class, email is
        // first, username second, first and last name third and fourth, and city seventh, with
        // null in every other field slot.
        getUserContext().updateProfile(null, null, firstName, lastName, null,
                null, null, null, false,
                new Function1<Map<MobileAPIError.ErrorCode, String>, Unit>() {
                    @Override
                    public Unit invoke(Map<MobileAPIError.ErrorCode, String> map) {
                        forwardErrors(EditActivity.this, map,
                                AnalyticsEvents.ActionTag.AccountNameSave);
                        return Unit.INSTANCE;
                    }
                });
    }

    @Override
    public void changeUserName() {

        String userName = viewModel.getUsername().getValue();

        Log.v(TAG, "changeUserName -> userName: " + userName);
        View view = binding.getRoot();
        ContextKt.hideKeyboard(this, view);

        viewModel.clearErrors();

        // The request is sent only for a non-null value that does not pass the isBlank test.
        // Otherwise only the username field error is set.
        if (!(userName == null || StringsKt.isBlank(userName))) {
            viewModel.getValid().set(true);
            getUserContext().updateProfile(null, userName, null, null, null,
                    null, null, null, false,
                    new Function1<Map<MobileAPIError.ErrorCode, String>, Unit>() {
                        @Override
                        public Unit invoke(Map<MobileAPIError.ErrorCode, String> map) {
                            forwardErrors(EditActivity.this, map,
                                    AnalyticsEvents.ActionTag.AccountUserNameSave);
                            return Unit.INSTANCE;
                        }
                    });
        } else {
            // The field error is set only when no request is sent. In the request branch it stays
            // as cleared above.
            viewModel.getUsernameError().set(
                    this.getResources().getString(R.string.authentication_error_username_signup));
        }
    }

    @Override
    public void changeEmail() {
        String email = viewModel.getEmail().getValue();


        Log.v(TAG, "changeEmail -> email: " + email);
        View view = binding.getRoot();
        ContextKt.hideKeyboard(this, view);

        viewModel.clearErrors();

        if (!(email == null || StringsKt.isBlank(email))) {
            viewModel.getValid().set(true);
            // The email goes in the first slot, and every other field slot is null.
            getUserContext().updateProfile(email, null, null, null, null, null,
                    null, null, false,
                    new Function1<Map<MobileAPIError.ErrorCode, String>, Unit>() {
                        @Override
                        public Unit invoke(Map<MobileAPIError.ErrorCode, String> map) {
                            forwardErrors(EditActivity.this, map,
                                    AnalyticsEvents.ActionTag.AccountEmailSave);
                            return Unit.INSTANCE;
                        }
                    });
        } else {
            // No request is sent in this branch, so no callback runs and the screen stays open.
            viewModel.getEmailError().set(
                    this.getResources().getString(R.string.authentication_error_email));
        }
    }

    @Override
    public void changeCity() {
        String city = viewModel.getCity().getValue();

        Log.v(TAG, "changeCity -> city: " + city);
        View view = binding.getRoot();
        ContextKt.hideKeyboard(this, view);

        viewModel.clearErrors();

        // As in changeName, the city is sent without a local check, even when it is null or blank.
        viewModel.getValid().set(true);
        getUserContext().updateProfile(null, null, null, null, null, null,
                city, null, false,
                new Function1<Map<MobileAPIError.ErrorCode, String>, Unit>() {
                    @Override
                    public Unit invoke(Map<MobileAPIError.ErrorCode, String> map) {
                        forwardErrors(EditActivity.this, map,
                                AnalyticsEvents.ActionTag.AccountCitySave);
                        return Unit.INSTANCE;
                    }
                });
    }

    @Override
    public void cancel() {
        // Closes without setting a result, unlike a successful save in handleErrorsAndTrack.
        finish();
    }


    //endregion

    public static final void forwardErrors(EditActivity activity,
                                           Map<MobileAPIError.ErrorCode, String> map,
                                           AnalyticsEvents.ActionTag actionTag) {
        // Static bridge used by every anonymous callback in this class, so each save ends up in
        // the same error handling on the given activity.
        activity.handleErrorsAndTrack(map, actionTag);
    }

    /**
     * Shows the page for a state by setting the toolbar title and replacing the fragment in the
     * container whose id is that of binding.root. A null state changes nothing, not even
     * currentPage. Each call builds a new fragment, so a repeated call with the same state swaps
     * in a fresh instance.
     */
    public final void updateUI(Navigator.ProfileSettingsState profileSettingsState) {
        BaseProfileFragment baseProfileFragment;
        Log.v(TAG, "updateUI -> state: " + profileSettingsState);
        if (profileSettingsState != null) {
            currentPage = profileSettingsState;
        }
        if (profileSettingsState == null) {
            baseProfileFragment = null;
        } else {
            switch (profileSettingsState) {
                case UserNameSettings:
                    binding.titleView.setText(getString(R.string.profile_settings_title_username));
                    baseProfileFragment = new UserNameSettingsFragment();
                    break;
                case EmailSettings:
                    binding.titleView.setText(getString(R.string.profile_settings_title_email));
                    baseProfileFragment = new EmailSettingsFragment();
                    break;
                case PasswordSettings:
                    binding.titleView.setText(getString(R.string.profile_settings_title_password));
                    baseProfileFragment = new PasswordSettingsFragment();
                    break;
                case NameSettings:
                    binding.titleView.setText(getString(R.string.profile_settings_title_name));
                    baseProfileFragment = new NameSettingsFragment();
                    break;
                case CitySettings:
                    binding.titleView.setText(getString(R.string.profile_settings_title_city));
                    baseProfileFragment = new CitySettingsFragment();
                    break;
                // Not reached for the five current constants; it keeps baseProfileFragment
                // assigned so that no transaction starts.
                default:
                    baseProfileFragment = null;
            }
        }
        if (baseProfileFragment != null) {
            FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
            // commit schedules the replacement to run later on the main thread rather than at
            // once.
            fm.replace(binding.root.getId(), baseProfileFragment).commit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarStyle(StatusBarStyle.Dark);

        // Binding comes first because the close button, updateUI and the change methods all go
        // through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_select);
        // The close button goes through handleBackButtonTop from the base class rather than
        // cancel.
        binding.closeButton.setOnClickListener(
                view -> handleBackButtonTop());


        this.viewModel = new ViewModelProvider(this, getViewModelFactory())
                .get(AccountViewModel.class);
        // On recreation the fragment manager already holds the shown fragment, so the page is set
        // up only on first creation. After recreation only currentPage and the title are set
        // again from the Intent.
        Navigator.ProfileSettingsState.ProfileSettingsStateLookup companion = ProfileSettingsState.Companion;
        // A missing extra gives -1, which fromOrdinal maps to null. Then no fragment is shown,
        // currentPage stays null and the tracking data falls back to the empty ContextData.
        int intExtra = getIntent().getIntExtra(Navigator.SETTING_DATA_STATE, -1);

        ProfileSettingsState state = companion.fromOrdinal(intExtra);
        if (savedInstanceState == null) {
            // Errors are cleared only on first creation. After recreation, the view model kept by
            // ViewModelProvider keeps its current errors.
            viewModel.clearErrors();

            updateUI(state);

        } else if (state != null) {
            currentPage = state;
            binding.titleView.setText(getString(titleRes(state)));
        }
        // Runs after currentPage is set on both paths, so the tracking data matches the page
        // shown.
        initContextData();

    }

    /**
     * Title resource for a state, used on recreation, where updateUI is skipped. Its cases match
     * the titles set in updateUI, and CitySettings is handled by the default branch.
     */
    private static int titleRes(ProfileSettingsState state) {
        switch (state) {
            case UserNameSettings:
                return R.string.profile_settings_title_username;
            case EmailSettings:
                return R.string.profile_settings_title_email;
            case PasswordSettings:
                return R.string.profile_settings_title_password;
            case NameSettings:
                return R.string.profile_settings_title_name;
            default:
                return R.string.profile_settings_title_city;
        }
    }

    @Override
    public void onDestroy() {
        // Restores the light status bar style, which onCreate set to dark, before the base class
        // tears down.
        setStatusBarStyle(StatusBarStyle.Light);
        super.onDestroy();
    }

    /**
     * Builds the tracking context data for the page currently shown.
     */
    public final void initContextData() {
        // Example: for EmailSettings, this builds Settings page params with the Email destination
        // and the current user name. With no current page, the fallback ContextData is used.
        ProfileSettingsState profileSettingsState = currentPage;
        ContextData contextData2 = null;
        if (profileSettingsState != null) {
            AnalyticsEvents.PageDestination page = AnalyticsEvents.PageDestination.Settings;
            AnalyticsEvents.PageDestination destination;
            switch (profileSettingsState) {
                case UserNameSettings:
                    destination = AnalyticsEvents.PageDestination.Username;
                    break;
                case EmailSettings:
                    destination = AnalyticsEvents.PageDestination.Email;
                    break;
                case PasswordSettings:
                    destination = AnalyticsEvents.PageDestination.Password;
                    break;
                case NameSettings:
                    destination = AnalyticsEvents.PageDestination.Name;
                    break;
                case CitySettings:
                    destination = AnalyticsEvents.PageDestination.City;
                    break;
                default:
                    // Not reached for the five current constants.
                    throw new NoWhenBranchMatchedException();
            }
            contextData2 = new ContextData(page.toUserPageParams(destination, getUserContext().getUserName()));
        }
        this.contextData = contextData2 != null ? contextData2 : new ContextData(null, 1, null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Up navigation finishes the screen without a result, like cancel. The item is still
        // passed on to the base class.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers this activity, as ContextDataProvider, with the tracking context for ErrorNode
        // on every resume.
        getTrackingContext().trackProvider(ErrorNode.class, this);
    }

    public final ViewModelProvider.Factory getViewModelFactory() {
        return this.viewModelFactory;
    }

    public final TrackingContext getTrackingContext() {
        return this.trackingContext;
    }

    /**
     * Runs for the callback of every save. valid is lowered, the map is stored in the view model,
     * and its keys are tracked as form errors. A null or empty map counts as success: the save is
     * tracked with the given action tag and the screen closes with a result.
     */
    public final void handleErrorsAndTrack(Map<MobileAPIError.ErrorCode, String> errors, AnalyticsEvents.ActionTag actionTag) {
        Log.v(TAG, "handleErrorsAndTrack -> errors: " + errors);
        viewModel.getValid().set(false);
        viewModel.setErrors(errors);
        InteractionEventsKt.trackFormError(getTrackingContext(), errors != null ? errors.keySet() : null, ErrorEvent2.class);
        boolean noErrors = true;
        if (errors != null) {
            for (Map.Entry entry : errors.entrySet()) {
                // Only AccountLocked, SocialNotLinked and Generic show a long toast with their
                // message. Other codes are only stored and tracked. Example: a map with one
                // Generic entry shows one toast and keeps the screen open.
                switch ((MobileAPIError.ErrorCode) entry.getKey()) {
                    case AccountLocked:
                    case SocialNotLinked:
                    case Generic:
                        Toast.makeText((Context) this, (CharSequence) entry.getValue(), 1).show();
                        break;
                }
            }
        }
        if (errors != null && !errors.isEmpty()) {
            noErrors = false;
        }
        if (noErrors) {
            InteractionEventsKt.trackEnterData$default(getTrackingContext(), actionTag, null, ErrorEvent2.class, 2, null);
            // -1 is Activity.RESULT_OK, for a caller that started this screen for a result through
            // Navigator.launch.
            setResult(-1);
            finish();
        }
    }

    @Override
    public ContextData getContextData() {
        // Null until onCreate reaches initContextData.
        return this.contextData;
    }

    /**
     * Starts this screen with the chosen state stored as its enum ordinal under
     * SETTING_DATA_STATE. onCreate reads it back with fromOrdinal.
     */
    public static final class Navigator {
        public static final String SETTING_DATA_STATE = "profile_settings_state";

        public void launch(Context context, ProfileSettingsState profileSettingsState, Integer requestCode) {
            Intent intent = new Intent(context, EditActivity.class).putExtra(SETTING_DATA_STATE, profileSettingsState.ordinal());
            // A result is requested only when the context is an Activity and requestCode is
            // non-null. Otherwise this is a plain start and no result comes back.
            if (!(context instanceof Activity) || requestCode == null) {
                context.startActivity(intent);
            } else {
                ((Activity) context).startActivityForResult(intent, requestCode.intValue());
            }

        }

        public enum ProfileSettingsState {
            UserNameSettings,
            EmailSettings,
            PasswordSettings,
            NameSettings,
            CitySettings;

            public static final ProfileSettingsStateLookup Companion = new ProfileSettingsStateLookup();



            /**
             * Returns the constants in declaration order, as a new array on each call.
             */
            public static ProfileSettingsState[] getAll() {
                return new ProfileSettingsState[]{UserNameSettings, EmailSettings, PasswordSettings, NameSettings, CitySettings};
            }

            public static final class ProfileSettingsStateLookup {
                public ProfileSettingsStateLookup() {
                }

                /**
                 * Linear search over values(). It returns null for any number outside 0 to 4, such
                 * as the default -1 from onCreate, while 2 gives PasswordSettings.
                 */
                public ProfileSettingsState fromOrdinal(int ordinal) {
                    ProfileSettingsState[] values = ProfileSettingsState.values();
                    int length = values.length;
                    int i2 = 0;
                    while (i2 < length) {
                        ProfileSettingsState profileSettingsState = values[i2];
                        if (profileSettingsState.ordinal() == ordinal) {
                            return profileSettingsState;
                        }
                        i2++;
                    }
                    return null;
                }
            }
        }
    }

}
