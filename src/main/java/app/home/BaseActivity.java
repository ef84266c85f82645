/*
 * Shared base for activities that holds injected services and broadcast receivers and exposes them
 * through getters that throw when injection has not filled a field. It records an analytics event
 * for each back path and then refreshes content fragments. It applies a window layout at creation
 * and switches status bar icon styling only outside night mode. It registers receivers in onStart
 * and removes them in onStop. Injection must set the fields before any getter or lifecycle method
 * that uses them runs.
 */
package app.home;

import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Iterator;
import java.util.List;

import app.analytics.AnalyticsEvents;
import app.analytics.TagQueryRegistry;
import app.auth3.AuthService;
import app.content2.ContentPageView;
import app.prefs.IntentFilterKt;
import app.session.UserContext;
import app.settings2.SettingsChangeReceiver;
import consent.ConsentManagementEventReceiver;
import debugsettings.DebugSettingsDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import receivers.SettingsContextReceiver;
import receivers.WebBrowserReceiver;

import com.elrito.cnet.DeepLinkActivity;

import app.inject.InjectingActivity;
public abstract class BaseActivity extends InjectingActivity {
    public ConsentManagementEventReceiver consentManagementEventReceiver;
    public UserContext userContext;
    public SettingsContextReceiver settingsContextReceiver;
    public WebBrowserReceiver webBrowserReceiver;
    public AuthService userAuthService;
    /**
     * Last style applied by setStatusBarStyle; because it starts as Light, a first request for
     * Light does nothing.
     */
    public StatusBarStyle statusBarStyle = StatusBarStyle.Light;

    /**
     * Each getter below returns its field if injection has set it, and otherwise throws Kotlin's
     * UninitializedPropertyAccessException naming the field, so the return null after it is never
     * reached.
     */
    public final ConsentManagementEventReceiver getConsentManagementEventReceiver() {
        ConsentManagementEventReceiver consentManagementEventReceiver = this.consentManagementEventReceiver;
        if (consentManagementEventReceiver != null) {
            return consentManagementEventReceiver;
        }
        Intrinsics.throwUninitializedPropertyAccessException("consentManagementEventReceiver");
        return null;
    }

    public final SettingsContextReceiver getSettingsContextReceiver() {
        SettingsContextReceiver settingsContextReceiver = this.settingsContextReceiver;
        if (settingsContextReceiver != null) {
            return settingsContextReceiver;
        }
        Intrinsics.throwUninitializedPropertyAccessException("settingsContextReceiver");
        return null;
    }

    /**
     * Every back path reads this registry through getTagQueryProvider to record its interaction
     * type.
     */
    public TagQueryRegistry tagQueryProvider;

    public final TagQueryRegistry getTagQueryProvider() {
        TagQueryRegistry tagQueryProvider = this.tagQueryProvider;
        if (tagQueryProvider != null) {
            return tagQueryProvider;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tagQueryProvider");
        return null;
    }

    public final AuthService getUserAuthService() {
        AuthService authService = userAuthService;
        if (authService != null) {
            return authService;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userAuthService");
        return null;
    }

    public final UserContext getUserContext() {
        UserContext userContext = this.userContext;
        if (userContext != null) {
            return userContext;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userContext");
        return null;
    }

    public final WebBrowserReceiver getWebBrowserReceiver() {
        WebBrowserReceiver webBrowserReceiver = this.webBrowserReceiver;
        if (webBrowserReceiver != null) {
            return webBrowserReceiver;
        }
        Intrinsics.throwUninitializedPropertyAccessException("webBrowserReceiver");
        return null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The system back press is recorded after the default back handling has run.
        TagQueryRegistry.addTagQuery$default(getTagQueryProvider(), AnalyticsEvents.InteractionType.SystemBackPressed, null, null, null, 14, null);
        dispatchBackToFragments();
    }

    public void handleBackButtonHover() {
        // Calls super rather than this.onBackPressed, so the press is logged only as
        // BackButtonHover and not also as SystemBackPressed, and fragments are refreshed once.
        super.onBackPressed();
        TagQueryRegistry.addTagQuery$default(getTagQueryProvider(), AnalyticsEvents.InteractionType.BackButtonHover, null, null, null, 14, null);
        dispatchBackToFragments();
    }

    public void handleBackButtonTop() {
        // Works like the hover path, but the event is tagged BackButtonTop.
        super.onBackPressed();
        TagQueryRegistry.addTagQuery$default(getTagQueryProvider(), AnalyticsEvents.InteractionType.BackButtonTop, null, null, null, 14, null);
        dispatchBackToFragments();
    }

    /**
     * Refreshes every attached fragment that implements ContentPageView and skips the others; all
     * three back paths call it after their back step.
     */
    public final void dispatchBackToFragments() {
        List fragments = getSupportFragmentManager().getFragments();
        Iterator it = fragments.iterator();
        while (it.hasNext()) {
            Fragment fragment = (Fragment) it.next();
            ContentPageView contentPageView = fragment instanceof ContentPageView ? (ContentPageView) fragment : null;
            if (contentPageView != null) {
                contentPageView.refresh();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The window layout is applied right after the framework's onCreate, so a subclass that
        // calls super first already has it in place.
        applyImmersiveLayout();
    }

    /**
     * Sets the decor view's system UI visibility to a fixed value, then clears a fixed window flag
     * through setWindowFlag.
     */
    public final void applyImmersiveLayout() {
        getWindow().getDecorView().setSystemUiVisibility(1280);
        setWindowFlag(67108864, false);
    }

    /**
     * true sets the bits in flagBits and false clears them, since flagBits ^ -1 is the bitwise complement. For
     * example, clearing flagBits = 0b0010 from flags 0b0110 gives 0b0100.
     */
    public final void setWindowFlag(int flagBits, boolean enabled) {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        if (enabled) {
            attributes.flags |= flagBits;
        } else {
            attributes.flags &= flagBits ^ -1;
        }
        window.setAttributes(attributes);
    }

    public final void showStaticDialog() {
        DebugSettingsDialogFragment.Companion companion = DebugSettingsDialogFragment.Companion;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        companion.showDialog(supportFragmentManager);
    }

    public final void setStatusBarStyle(StatusBarStyle statusBarStyle) {
        // Returns early when the requested style is already recorded, so repeated calls do no
        // window work.
        if (this.statusBarStyle == statusBarStyle) {
            return;
        }
        Resources resources = getResources();
        Configuration configuration;
        Integer nightMode;
        // Masking uiMode with UI_MODE_NIGHT_MASK keeps only the night bits; nightMode stays null
        // when resources or configuration are missing, and that case counts as not light.
        if (resources != null && (configuration = resources.getConfiguration()) != null) {
            nightMode = configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        } else {
            nightMode = null;
        }
        // The status bar is only restyled while the system is not in night mode
        boolean isLightTheme = nightMode != null
                && (nightMode == Configuration.UI_MODE_NIGHT_NO || nightMode == Configuration.UI_MODE_NIGHT_UNDEFINED);
        if (isLightTheme) {
            // Light clears the light-status-bar bit on API 23 and later and keeps the other
            // visibility bits; below 23 the status bar color is set to 0, which is fully
            // transparent.
            if (statusBarStyle == StatusBarStyle.Light) {
                if (Build.VERSION.SDK_INT >= 23) {
                    getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else if (Build.VERSION.SDK_INT < 23) {
                    getWindow().setStatusBarColor(0);
                }
            } else if (Build.VERSION.SDK_INT >= 23) {
                getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else if (Build.VERSION.SDK_INT < 23) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().setStatusBarColor(Color.BLACK);
            }
            // The style is recorded only here, so in night mode the stored style stays unchanged
            // and a later call in light mode still applies the request.
            this.statusBarStyle = statusBarStyle;
        }
    }

    /**
     * setStatusBarStyle clears the light-status-bar bit for Light and sets it for Dark.
     */
    public enum StatusBarStyle {
        Light,
        Dark
    }

    @Override
    public void onStart() {
        super.onStart();
        // The consent receiver is registered on the context as not exported, so only broadcasts
        // from this app reach it.
        androidx.core.content.ContextCompat.registerReceiver(this, getConsentManagementEventReceiver(), ConsentManagementEventReceiver.Companion.getIntentFilter(), androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED);
        // DeepLinkActivity skips the two local receivers; onStop makes the same check, so each
        // registration has a matching unregister.
        if (!(this instanceof DeepLinkActivity)) {
            LocalBroadcastManager.getInstance(this).registerReceiver(getSettingsContextReceiver(), SettingsChangeReceiver.Companion.getIntentFilter());
            // Listens for three local web browser actions: a custom tab opened, an invalid URL and
            // empty HTML.
            LocalBroadcastManager.getInstance(this).registerReceiver(getWebBrowserReceiver(), IntentFilterKt.withActions(new IntentFilter(), "com.elrito.android.webbrowser.intent.action.CUSTOM_CHROME_TAB_OPENED", "com.elrito.android.webbrowser.intent.action.ERROR_INVALID_URL", "com.elrito.android.webbrowser.intent.action.ERROR_EMPTY_HTML"));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The consent receiver is removed through the context, where it was registered, while the
        // local receivers must go through LocalBroadcastManager.
        unregisterReceiver(getConsentManagementEventReceiver());
        if (!(this instanceof DeepLinkActivity)) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(getSettingsContextReceiver());
            LocalBroadcastManager.getInstance(this).unregisterReceiver(getWebBrowserReceiver());
        }
    }
}
