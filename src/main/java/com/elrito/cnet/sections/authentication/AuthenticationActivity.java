/*
 * Runs a sign-in, sign-up and password-reset flow whose screens follow the state LiveData of an
 * AuthViewModel. onCreate resets the model on a fresh launch and picks a starting state from
 * intent extras; an observer then either finishes the activity on Done or swaps in the fragment
 * for that state. Fragment callbacks read email and password from the model, check that they are
 * not blank, call the model, and send the error map it returns through handleErrors, which shows
 * toasts and, on success, moves to the next state. Tracking calls build context data from extras
 * that the Companion's createIntent writes. The result starts as canceled, and finishAuth sets OK
 * only if the user auth service reports an authenticated user.
 */
package com.elrito.cnet.sections.authentication;

import app.analytics.AnalyticsEvents.DataKey;
import app.analytics.AnalyticsEvents.PageDestination;
import app.analytics.AnalyticsEvents.InteractionType;
import app.analytics.ErrorEvent;
import app.analytics.InteractionEventsKt;
import app.analytics.ReportableEvent;
import app.analytics.SegmentNode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import auth.AuthViewCallbacks;
import auth.AuthViewModel;
import auth.AuthViewModel.AuthState;

import authview.ForgotPasswordFragment;
import authview.JoinOrSignInFragment;
import authview.SignInFragment;
import authview.SignUpFragment;

import com.elrito.android.mobileapi.MobileAPIError;
import com.elrito.android.ui.extensions.android.content.ContextKt;
import com.elrito.cnet.R;

import app.databinding.ToolbarBinding;

import app.home.BaseActivity;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import app.onboarding.OnboardingInterestsFragment;

import app.sync.RealmApiClient;

import base.BaseBindingFragment;
import app.shared.BundleMapKt;

import tracking.ContextData;
import tracking.ContextDataProvider;
import tracking.TrackingContext;

import kotlin.collections.CollectionsKt;

/**
 * Also acts as a ContextDataProvider, so screens launched from here can pick up this activity's
 * tracking data through createIntent.
 */
public final class AuthenticationActivity extends BaseActivity
        implements AuthViewCallbacks, OnboardingInterestsFragment.InterestsResetListener, ContextDataProvider {
    /**
     * Intent extra that holds the caller's ContextData as a JSON map; createIntent writes it and
     * buildContextData reads it back.
     */
    private static final String CONTEXT_DATA_PARAMS = "context_data";
    /**
     * Holds an AuthType ordinal. If the extra is absent it reads as 0, which fromOrdinal maps to
     * Unknown.
     */
    private static final String EXTRA_AUTH_TYPE = "auth_type";
    /**
     * When this extra is true, a successful sign-in or sign-up moves to TechInterests instead of
     * Done.
     */
    private static final String EXTRA_AUTH_TYPE_ONBOARDING = "onboarding_auth";
    /**
     * If this extra is present, the flow starts with a reset request for that email and
     * ForgotPasswordFragment runs in standalone mode.
     */
    private static final String EXTRA_PASSWORD_RESET_EMAIL = "reset_password_email";
    private static final String TAG = "AuthenticationActivity";
    public static final Companion Companion = new Companion();
    public RealmApiClient analytics;
    /**
     * Every tracking call here reads this through getTrackingContext; this class never assigns it.
     */
    public TrackingContext trackingContext;
    /**
     * Set in onCreate. The sign-in, sign-up and reset callbacks use its root to hide the keyboard,
     * and replaceFragment uses rootLayout as the container, so none of them may run before
     * onCreate.
     */
    public ToolbarBinding binding;
    /**
     * Must be assigned before onCreate runs, because onCreate passes it to ViewModelProvider.
     */
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Obtained from ViewModelProvider in onCreate, so the same model and its state outlive a
     * configuration change; every use here null-checks it.
     */
    public AuthViewModel viewModel;

    /**
     * Adds the newsletter opt-in as the string "true" or "false" and then dispatches a
     * ReportableEvent. If the model, its LiveData or the value is null, the opt-in falls back to
     * false, so the key is always present.
     */
    public final void trackSignUp() {
        ContextData contextData = buildContextData();
        String key = DataKey.RegistrationNewsLetterOptIn.toString();
        Boolean optIn = null;
        AuthViewModel model = viewModel;
        if (model != null) {
            LiveData<Boolean> data = model.getNewsletterOptIn();
            if (data != null) {
                optIn = data.getValue();
            }
        }
        if (optIn == null) {
            optIn = Boolean.FALSE;
        }
        contextData.put(key, String.valueOf(optIn.booleanValue()));
        getTrackingContext().dispatch(ReportableEvent.class, contextData);
    }

    /**
     * Dispatches the context data unchanged; unlike sign-up, no opt-in key is added.
     */
    public final void trackSignIn() {
        getTrackingContext().dispatch(SegmentNode.class, buildContextData());
    }

    /**
     * Builds a new fragment for each state it handles. A null state, or any state without a case
     * (such as Done), adds no fragment and leaves the screen as it is.
     */
    public final void updateUI(AuthState state) {
        Log.v(TAG, "updateUI -> state: " + state);
        Fragment fragment = null;
        if (state != null) {
            switch (state) {
                case JoinOrSignIn:
                    fragment = new JoinOrSignInFragment();
                    break;
                case SignInEmail:
                    fragment = new SignInFragment();
                    break;
                case SignUpEmail:
                    fragment = new SignUpFragment();
                    break;
                case ForgotPassword: {
                    fragment = new ForgotPasswordFragment();
                    Bundle arguments = new Bundle();
                    // True only when the activity was launched with a reset email, for example
                    // through startWithResetEmail.
                    arguments.putBoolean("standalone_mode",
                            getIntent().getStringExtra(EXTRA_PASSWORD_RESET_EMAIL) != null);
                    fragment.setArguments(arguments);
                    break;
                }
                case TechInterests:
                    fragment = new OnboardingInterestsFragment();
                    break;
                default:
                    break;
            }
        }
        if (fragment != null) {
            // Only the first fragment in the manager is checked. If it is a BaseBindingFragment
            // and the API level is at least 23, the replacement waits for its exit animation;
            // otherwise the swap happens at once.
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            Object current = CollectionsKt.firstOrNull(fragments);
            BaseBindingFragment<?> currentFragment = current instanceof BaseBindingFragment ? (BaseBindingFragment<?>) current : null;
            if (currentFragment != null && Build.VERSION.SDK_INT >= 23) {
                // Copied into an effectively final local so the lambda can capture it.
                Fragment next = fragment;
                // Swap in the next screen once the current one has animated out
                currentFragment.animateExit(animation -> {
                    replaceFragment(next, null);
                    return Unit.INSTANCE;
                });
            } else {
                replaceFragment(fragment, null);
            }
        }
    }

    @Override
    public void signIn() {
        Log.v(TAG, "signIn -> viewModel: " + viewModel);
        View root = binding.getRoot();
        ContextKt.hideKeyboard(this, root);
        AuthState nextState = isOnboardingAuth() ? AuthState.TechInterests : AuthState.Done;
        String email = null;
        AuthViewModel emailModel = viewModel;
        if (emailModel != null) {
            LiveData<String> emailData = emailModel.getEmail();
            if (emailData != null) {
                email = emailData.getValue();
            }
        }
        String password = null;
        AuthViewModel passwordModel = viewModel;
        if (passwordModel != null) {
            LiveData<String> passwordData = passwordModel.getPassword();
            if (passwordData != null) {
                password = passwordData.getValue();
            }
        }
        if (email != null && !StringsKt.isBlank(email) && password != null && !StringsKt.isBlank(password)) {
            AuthViewModel model = viewModel;
            if (model != null) {
                // Any error keys are reported as form errors first, then onSignInResult decides
                // between a toast and the next state.
                model.signIn(email, password, errors -> {
                    InteractionEventsKt.trackFormError(getTrackingContext(), errors != null ? errors.keySet() : null,
                            ErrorEvent.class);
                    onSignInResult(errors, nextState);
                    return Unit.INSTANCE;
                });
            }
        } else if (email == null || StringsKt.isBlank(email)) {
            AuthViewModel model = viewModel;
            if (model == null) {
                return;
            }
            ObservableField<String> emailError = model.getEmailError();
            if (emailError == null) {
                return;
            }
            emailError.set(getResources().getString(R.string.authentication_error_email));
        } else if (password == null || StringsKt.isBlank(password)) {
            AuthViewModel model = viewModel;
            if (model == null) {
                return;
            }
            ObservableField<String> passwordError = model.getPasswordError();
            if (passwordError == null) {
                return;
            }
            passwordError.set(getResources().getString(R.string.authentication_error_password_signin));
        }
    }

    @Override
    public void resetSelection() {
        Log.v(TAG, "onSelectInterestsDone");
        finishAuth();
    }

    /**
     * Same validation and flow as signIn, but it calls model.signUp, uses the sign-up password
     * error text, and sends results to onSignUpResult, which tracks sign-up.
     */
    @Override
    public void signUp() {
        Log.v(TAG, "signUp -> viewModel: " + viewModel);
        View root = binding.getRoot();
        ContextKt.hideKeyboard(this, root);
        AuthState nextState = isOnboardingAuth() ? AuthState.TechInterests : AuthState.Done;
        String email = null;
        AuthViewModel emailModel = viewModel;
        if (emailModel != null) {
            LiveData<String> emailData = emailModel.getEmail();
            if (emailData != null) {
                email = emailData.getValue();
            }
        }
        String password = null;
        AuthViewModel passwordModel = viewModel;
        if (passwordModel != null) {
            LiveData<String> passwordData = passwordModel.getPassword();
            if (passwordData != null) {
                password = passwordData.getValue();
            }
        }
        if (email != null && !StringsKt.isBlank(email) && password != null && !StringsKt.isBlank(password)) {
            AuthViewModel model = viewModel;
            if (model != null) {
                model.signUp(email, password, errors -> {
                    InteractionEventsKt.trackFormError(getTrackingContext(), errors != null ? errors.keySet() : null,
                            ErrorEvent.class);
                    onSignUpResult(errors, nextState);
                    return Unit.INSTANCE;
                });
            }
        } else if (email == null || StringsKt.isBlank(email)) {
            AuthViewModel model = viewModel;
            if (model == null) {
                return;
            }
            ObservableField<String> emailError = model.getEmailError();
            if (emailError == null) {
                return;
            }
            emailError.set(getResources().getString(R.string.authentication_error_email));
        } else if (password == null || StringsKt.isBlank(password)) {
            AuthViewModel model = viewModel;
            if (model == null) {
                return;
            }
            ObservableField<String> passwordError = model.getPasswordError();
            if (passwordError == null) {
                return;
            }
            passwordError.set(getResources().getString(R.string.authentication_error_password_signup));
        }
    }

    @Override
    public void forgotPasswordBackToCnet() {
        Log.v(TAG, "forgotPasswordBackToCnet -> viewModel: " + viewModel);
        finishAuth();
    }

    /**
     * Only changes the state; the observer registered in onCreate then calls updateUI, which shows
     * SignInFragment.
     */
    @Override
    public void signInWithEmail() {
        Log.v(TAG, "signInWithEmail -> viewModel: " + viewModel);
        AuthViewModel model = viewModel;
        if (model != null) {
            MutableLiveData<AuthState> state = model.getState();
            if (state != null) {
                state.setValue(AuthState.SignInEmail);
            }
        }
    }

    /**
     * When the activity is launched with a reset email, onCreate calls this directly, so the
     * request is sent before any screen has been shown.
     */
    @Override
    public void forgotPassword(String email) {
        Log.v(TAG, "forgotPassword -> viewModel: " + viewModel);
        View root = binding.getRoot();
        ContextKt.hideKeyboard(this, root);
        if (email != null && !StringsKt.isBlank(email)) {
            AuthViewModel model = viewModel;
            if (model != null) {
                model.forgotPassword(email, errors -> {
                    InteractionEventsKt.trackFormError(getTrackingContext(), errors != null ? errors.keySet() : null,
                            ErrorEvent.class);
                    // Null or empty errors mean success and show the confirmation state. On
                    // failure the errors are shown and the state stays where it was.
                    if (errors == null || errors.isEmpty()) {
                        AuthViewModel current = viewModel;
                        if (current != null) {
                            MutableLiveData<AuthState> state = current.getState();
                            if (state != null) {
                                state.setValue(AuthState.ForgotPassword);
                            }
                        }
                    } else {
                        handleErrors(errors, null);
                    }
                    return Unit.INSTANCE;
                });
            }
        } else {
            // A blank or null email sends no request and only sets the email field error.
            AuthViewModel model = viewModel;
            if (model != null) {
                ObservableField<String> emailError = model.getEmailError();
                if (emailError != null) {
                    emailError.set(getResources().getString(R.string.authentication_error_email));
                }
            }
        }
    }

    /**
     * Because OK depends on auth status rather than on how the flow ended, leaving with the back
     * button after a successful sign-in still reports RESULT_OK.
     */
    public final void finishAuth() {
        Log.v(TAG, "finishAuth -> isAuthenticated: " + getUserAuthService().isAuthenticated());
        setResult(getUserAuthService().isAuthenticated() ? RESULT_OK : RESULT_CANCELED);
        finish();
    }

    @Override
    public void forgotPasswordBackToSignIn() {
        Log.v(TAG, "forgotPasswordBackToSignIn -> viewModel: " + viewModel);
        signInWithEmail();
    }

    /**
     * handleErrors advances the state for both a null and an empty map, but sign-in is tracked
     * only when the map is null.
     */
    public final void onSignInResult(Map<MobileAPIError.ErrorCode, String> errors, AuthState nextState) {
        handleErrors(errors, nextState);
        if (errors == null) {
            trackSignIn();
        }
    }

    /**
     * binding must be set before the back button or any callback can use it. The state observer is
     * registered before the starting state is chosen, and it receives the latest state once the
     * activity is started.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_authentication);
        binding.backButton.setOnClickListener(view -> {
            // Logs the top back-button interaction before ending the flow.
            getTagQueryProvider().addTagQuery(InteractionType.BackButtonTop, null, null, null);
            finishAuth();
        });
        AuthViewModel model = new ViewModelProvider(this, getViewModelFactory()).get(AuthViewModel.class);
        viewModel = model;
        if (model != null) {
            LiveData<AuthState> currentState = model.getState();
            if (currentState != null) {
                currentState.observe(this, state -> {
                    Log.v(TAG, "currentState changed to: " + state);
                    if (state == AuthState.Done) {
                        finishAuth();
                    } else {
                        updateUI(state);
                    }
                });
            }
        }
        // Runs only on a fresh launch. After recreation, the retained model keeps its state and
        // the observer delivers that state again, so it is not reset.
        if (savedInstanceState == null) {
            AuthViewModel current = viewModel;
            if (current != null) {
                current.reset();
            }
            // Examples: an extra of 2 gives EmailSignUp; a missing extra gives 0, which is
            // Unknown, so the default branch chooses between a reset request and the
            // join-or-sign-in screen.
            AuthType authType = AuthType.Companion.fromOrdinal(getIntent().getIntExtra(EXTRA_AUTH_TYPE, 0));
            switch (authType) {
                case EmailSignUp:
                    signUpWithEmail();
                    break;
                case EmailSignIn:
                    signInWithEmail();
                    break;
                default: {
                    String resetEmail = getIntent().getStringExtra(EXTRA_PASSWORD_RESET_EMAIL);
                    if (resetEmail != null) {
                        forgotPassword(resetEmail);
                    } else {
                        joinOrSignIn();
                    }
                    break;
                }
            }
        }
        // Canceled is the default result until finishAuth replaces it.
        setResult(RESULT_CANCELED);
    }

    /**
     * Same as onSignInResult, except that success triggers trackSignUp, which adds the newsletter
     * opt-in.
     */
    public final void onSignUpResult(Map<MobileAPIError.ErrorCode, String> errors, AuthState nextState) {
        handleErrors(errors, nextState);
        if (errors == null) {
            trackSignUp();
        }
    }

    public final TrackingContext getTrackingContext() {
        return trackingContext;
    }

    /**
     * Starts from the caller's JSON map in the extras, or from an empty ContextData when there is
     * none. If "page_view" is set, it merges in the user page params built for that destination
     * and the current user name.
     */
    public final ContextData buildContextData() {
        ContextData contextData = null;
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                contextData = BundleMapKt.getJsonMap(extras, CONTEXT_DATA_PARAMS);
            }
        }
        if (contextData == null) {
            contextData = new ContextData();
        }
        PageDestination pageType = null;
        Intent pageIntent = getIntent();
        if (pageIntent != null) {
            String pageView = pageIntent.getStringExtra("page_view");
            if (pageView != null) {
                // Throws IllegalArgumentException if the extra does not name a PageDestination constant.
                // createIntent writes it with name().
                pageType = PageDestination.valueOf(pageView);
            }
        }
        if (pageType != null) {
            // The page params always come from PageDestination.Settings, with the requested
            // destination passed in as an argument.
            contextData.merge(new ContextData(PageDestination.Settings.toUserPageParams(pageType,
                    getUserContext().getUserName())));
        }
        return contextData;
    }

    public final ViewModelProvider.Factory getViewModelFactory() {
        return viewModelFactory;
    }

    /**
     * Only AccountLocked, SocialNotLinked and Generic show a long toast; this method shows nothing
     * for other codes. The state moves to nextState only when the map is null or empty and
     * nextState is non-null. For example, {Generic: "x"} shows a toast and leaves the state
     * unchanged.
     */
    public final void handleErrors(Map<MobileAPIError.ErrorCode, String> errors, AuthState nextState) {
        Log.v(TAG, "handleErrors -> errors: " + errors + " | nextState: " + nextState);
        if (errors != null) {
            for (Iterator<Map.Entry<MobileAPIError.ErrorCode, String>> iterator = MapsKt.asSequence(errors).iterator();
                    iterator.hasNext();) {
                Map.Entry<MobileAPIError.ErrorCode, String> entry = iterator.next();
                switch (entry.getKey()) {
                    case AccountLocked:
                    case SocialNotLinked:
                    case Generic:
                        Toast.makeText(this, entry.getValue(), Toast.LENGTH_LONG).show();
                        break;
                    default:
                        break;
                }
            }
        }
        if ((errors == null || errors.isEmpty()) && nextState != null) {
            AuthViewModel model = viewModel;
            if (model != null) {
                MutableLiveData<AuthState> state = model.getState();
                if (state != null) {
                    state.setValue(nextState);
                }
            }
        }
    }

    /**
     * Defaults to false when the extra is missing, so a completed sign-in or sign-up then ends the
     * flow with Done.
     */
    public final boolean isOnboardingAuth() {
        return getIntent().getBooleanExtra(EXTRA_AUTH_TYPE_ONBOARDING, false);
    }

    /**
     * Selects the default starting screen, used when no auth type or reset email was supplied.
     */
    public void joinOrSignIn() {
        Log.v(TAG, "joinOrSignIn -> viewModel: " + viewModel);
        AuthViewModel model = viewModel;
        if (model != null) {
            MutableLiveData<AuthState> state = model.getState();
            if (state != null) {
                state.setValue(AuthState.JoinOrSignIn);
            }
        }
    }

    @Override
    public void signUpWithEmail() {
        Log.v(TAG, "signUpWithEmail -> viewModel: " + viewModel);
        AuthViewModel model = viewModel;
        if (model != null) {
            MutableLiveData<AuthState> state = model.getState();
            if (state != null) {
                state.setValue(AuthState.SignUpEmail);
            }
        }
    }

    /**
     * executePendingTransactions runs the commit at once, so the next updateUI call sees the new
     * fragment as the first entry in getFragments.
     */
    public final void replaceFragment(Fragment fragment, Bundle bundle) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(binding.rootLayout.getId(), fragment).commit();
        getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * Built again from the intent on each call.
     */
    @Override
    public ContextData getContextData() {
        return buildContextData();
    }

    /**
     * Authentication flow to start with; passed to the activity by its ordinal.
     */
    public enum AuthType {
        /**
         * Intents carry these values by ordinal, so the order of the constants is part of the
         * contract. Unknown must stay at 0, because a missing extra reads as 0.
         */
        Unknown,
        EmailSignIn,
        EmailSignUp;

        public static final Companion Companion = new Companion();

        AuthType() {}

        public static final class Companion {
            public Companion() {}

            /**
             * Does a linear scan of values(); any index with no matching constant, such as -1 or
             * 5, returns Unknown.
             */
            public final AuthType fromOrdinal(int index) {
                for (AuthType type : AuthType.values()) {
                    if (type.ordinal() == index) {
                        return type;
                    }
                }
                return AuthType.Unknown;
            }
        }
    }

    public static final class Companion {
        public Companion() {}

        /**
         * Sets only the reset email. The auth type then reads as Unknown, so onCreate sends the
         * reset request, onboarding is false, and no result is requested.
         */
        public final void startWithResetEmail(Activity activity, String email) {
            Bundle bundle = new Bundle();
            bundle.putString(EXTRA_PASSWORD_RESET_EMAIL, email);
            activity.startActivity(new Intent(activity, AuthenticationActivity.class).putExtras(bundle));
        }

        /**
         * Starts the activity for a result only when requestCode is non-null; otherwise it is a
         * plain start and the caller gets no result.
         */
        public final void start(Activity activity, AuthType authType, boolean onboarding, Integer requestCode,
                PageDestination pageType) {
            Intent intent = createIntent(activity, authType, onboarding, pageType);
            if (requestCode != null) {
                activity.startActivityForResult(intent, requestCode.intValue());
            } else {
                activity.startActivity(intent);
            }
        }

        /**
         * Same as start, but the launch goes through the fragment, so any result is delivered to
         * that fragment.
         */
        public final void startFromFragment(Fragment fragment, AuthType authType, boolean onboarding,
                Integer requestCode, PageDestination pageType) {
            Intent intent = createIntent(fragment.getContext(), authType, onboarding, pageType);
            if (requestCode != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                fragment.startActivity(intent);
            }
        }

        /**
         * If the launching context is itself a ContextDataProvider, its data is copied into the
         * extras, so tracking data carries over from one screen to the next.
         */
        public final Intent createIntent(Context context, AuthType authType, boolean onboarding, PageDestination pageType) {
            Bundle bundle = new Bundle();
            bundle.putInt(EXTRA_AUTH_TYPE, authType.ordinal());
            bundle.putBoolean(EXTRA_AUTH_TYPE_ONBOARDING, onboarding);
            if (pageType != null) {
                // Stored by name() so that buildContextData can turn it back with
                // PageDestination.valueOf.
                bundle.putString("page_view", pageType.name());
            }
            ContextDataProvider provider = context instanceof ContextDataProvider ? (ContextDataProvider) context : null;
            if (provider != null) {
                ContextData contextData = provider.getContextData();
                if (contextData != null) {
                    BundleMapKt.putJsonMap(bundle, CONTEXT_DATA_PARAMS, contextData);
                }
            }
            return new Intent(context, AuthenticationActivity.class).putExtras(bundle);
        }
    }
}
