/*
 * Builds the rows of the debug settings list and the actions behind them. createItems returns a
 * fixed sequence of section titles, tap actions and switches, whose labels are read from the
 * settings store and the push notification context when the list is built. Most actions read the
 * stores again when tapped. Text entry goes through InputDialog with listener objects that write
 * the store and then change the loading state. The Environment row hands off to a picker whose
 * result the fragment handles, and push values are copied to the clipboard with a toast.
 */
package debugsettings;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.ads.AdManager;
import app.ads.AdLoader;
import ads.googledfp.GoogleDfpLoader;
import app.session.UserContext;
import app.settings2.MenuBuilder;
import app.settings2.SettingsStore;
import app.config.AppConfig;

import com.elrito.android.ui.contentrendering.ViewModel;
import com.elrito.cnet.sections.settings.SelectOptionActivity;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.settings.viewholders.ActionViewModel;
import app.settings.viewholders.SwitchViewModel;
import app.settings.viewholders.TitleViewModel;

import browser.WebBrowserIntents;

import onboarding.OnboardingStore;
import push.PushNotificationContext;

import app.settings.InputDialog;

/**
 * getActivity, showLoading, hideLoading and setCallback are inherited through MenuBuilder, which
 * receives the activity in the constructor.
 */
public final class DebugSettingsViewModel extends MenuBuilder {

    public static final Companion Companion = new Companion(null);

    /**
     * The hosting fragment. The Environment row starts the picker from it, and the fragment's
     * onActivityResult checks for the same request code.
     */
    public final Fragment fragment;

    /**
     * Source and target of most row values; the listener classes reach it through
     * access$getSettingsContext.
     */
    public final SettingsStore settingsContext;

    public final AdManager adManager;

    public final UserContext userContext;

    public final OnboardingStore onboardingContext;

    public final PushNotificationContext pushNotificationContext;

    public DebugSettingsViewModel(
        Activity activity,
        Fragment fragment,
        SettingsStore settingsContext,
        AdManager adManager,
        UserContext userContext,
        OnboardingStore onboardingContext,
        PushNotificationContext pushNotificationContext
    ) {
        super(activity);
        this.fragment = fragment;
        this.settingsContext = settingsContext;
        this.adManager = adManager;
        this.userContext = userContext;
        this.onboardingContext = onboardingContext;
        this.pushNotificationContext = pushNotificationContext;
    }

    @Override
    public List<ViewModel> createItems() {
        String channel;
        String token;
        String tags;
        return CollectionsKt.listOf(
                (ViewModel) (new TitleViewModel("System")),
                (ViewModel) (new ActionViewModel("App Info", null, true, () -> {
                    // Opens the system app-details settings screen for a hard-coded package name,
                    // started from the MenuBuilder activity.
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.parse("package:com.elrito.cnet"));
                    DebugSettingsViewModel.access$getActivity(DebugSettingsViewModel.this).startActivity(intent);
                    return Unit.INSTANCE;
                }, 2, null)),
                (ViewModel) (new TitleViewModel("Mobile API")),
                (ViewModel) (new ActionViewModel("Environment", settingsContext.getMobileApiCustomHost() != null ? "CUSTOM" : settingsContext.getMobileApiEnvironment(), false, () -> {
                    // position of the current base URL, or -1 while a custom host is set
                    int i = -1;
                    // With a custom host set, no base URL is preselected and the picker gets -1.
                    if (DebugSettingsViewModel.access$getSettingsContext(DebugSettingsViewModel.this).getMobileApiCustomHost() == null) {
                        int index = 0;
                        // Walks the URLs in map order looking for the stored base URL. For
                        // example, with three entries where the stored URL is the second value,
                        // the loop stops with i = 1; if none matches, i stays -1.
                        for (String str : AppConfig.FEED_BASE_URLS.values()) {
                            // index only grows, so it turns negative only after passing
                            // Integer.MAX_VALUE, which is then reported as an overflow.
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                            }
                            if (Intrinsics.areEqual(str, DebugSettingsViewModel.access$getSettingsContext(DebugSettingsViewModel.this).getMobileApiBaseUrl())) {
                                i = index;
                                break;
                            }
                            index++;
                        }
                    }
                    SelectOptionActivity.Companion companion = SelectOptionActivity.Companion;
                    Fragment fragment = DebugSettingsViewModel.access$getFragment(DebugSettingsViewModel.this);
                    Map<String, String> map = AppConfig.FEED_BASE_URLS;
                    Intrinsics.checkNotNullExpressionValue(map, "FEED_BASE_URLS");
                    // Keys are collected in the same iteration order as the values above, so i
                    // indexes this list and the fragment can map the returned index back through
                    // keySet.
                    ArrayList<String> keys = new ArrayList<>(map.size());
                    for (Map.Entry<String, String> entry : map.entrySet()) {
                        keys.add(entry.getKey());
                    }
                    // 10000 is the request code that the fragment's onActivityResult checks before
                    // it stores the chosen URL and restarts.
                    companion.startForResultFromFragment(fragment, keys, i, 10000, "Environment");
                    return Unit.INSTANCE;
                }, 4, null)),
                (ViewModel) (new ActionViewModel("Custom Environment", settingsContext.getMobileApiCustomHost(), true, () -> {
                    (new InputDialog(
                        DebugSettingsViewModel.access$getActivity(DebugSettingsViewModel.this),
                        "Enter Hostname",
                        DebugSettingsViewModel.access$getSettingsContext(DebugSettingsViewModel.this).getMobileApiCustomHost(),
                        new CustomHostnameListener(DebugSettingsViewModel.this),
                        null, 16, null
                    )).show();
                    // The Custom Environment dialog is prefilled with the current host, and
                    // CustomHostnameListener stores the entered text as the new host.
                    return Unit.INSTANCE;
                })),
                (ViewModel) (new TitleViewModel("Ads")),
                (ViewModel) (new SwitchViewModel("Debug Ad Config Enabled", null, this.settingsContext.isDebugAdConfigEnabled(), false, isEnabled -> {
                    // The switch value arrives untyped and is cast to Boolean before it is stored.
                    DebugSettingsViewModel.access$getSettingsContext(DebugSettingsViewModel.this).setDebugAdConfigEnabled((Boolean) isEnabled);
                    return Unit.INSTANCE;
                }, 10, null)),
                (ViewModel) (new SwitchViewModel("Google Test Ads Enabled", null, this.settingsContext.getAreGoogleTestAdsEnabled(), false, isChecked -> {
                    // Persists the new value first, then applies it to the first GoogleDfpLoader
                    // among the ad manager's loaders, reading it back from the store. With no such
                    // loader, only the stored flag changes.
                    DebugSettingsViewModel.access$getSettingsContext(DebugSettingsViewModel.this).setAreGoogleTestAdsEnabled((Boolean) isChecked);
                    GoogleDfpLoader googleDfpLoader = null;
                    for (AdLoader loader : DebugSettingsViewModel.access$getAdManager(DebugSettingsViewModel.this).getLoaders()) {
                        if (loader instanceof GoogleDfpLoader) {
                            googleDfpLoader = (GoogleDfpLoader) loader;
                            break;
                        }
                    }
                    if (googleDfpLoader != null) {
                        googleDfpLoader.setTestAdsEnabled(DebugSettingsViewModel.access$getSettingsContext(DebugSettingsViewModel.this).getAreGoogleTestAdsEnabled());
                    }
                    return Unit.INSTANCE;
                }, 10, null)),
                (ViewModel) (new ActionViewModel("Enter Ad Unit Id", this.settingsContext.getAdUnitId(), false, () -> {
                    (new InputDialog(DebugSettingsViewModel.access$getActivity(DebugSettingsViewModel.this), "Enter AdUnitId", DebugSettingsViewModel.access$getSettingsContext(DebugSettingsViewModel.this).getAdUnitId(), new AdUnitIdListener(DebugSettingsViewModel.this), null, 16, null)).show();
                    // The ad unit dialog is prefilled with the stored id, and AdUnitIdListener
                    // writes the entered text back and hides loading.
                    return Unit.INSTANCE;
                }, 4, null)),
                (ViewModel) (new SwitchViewModel("Enable Custom Campaign", null, this.settingsContext.isAdCustomCampaignEnabled(), false, isChecked -> {
                    // Only the flag is stored here; the campaign text itself is set through the
                    // Enter Campaign dialog.
                    DebugSettingsViewModel.access$getSettingsContext(DebugSettingsViewModel.this).setAdCustomCampaignEnabled((Boolean) isChecked);
                    return Unit.INSTANCE;
                }, 10, null)),
                (ViewModel) (new ActionViewModel("Enter Campaign", this.settingsContext.getAdCustomCampaign(), true, () -> {
                    (new InputDialog(DebugSettingsViewModel.access$getActivity(DebugSettingsViewModel.this), "Enter Campaign", DebugSettingsViewModel.access$getSettingsContext(DebugSettingsViewModel.this).getAdCustomCampaign(), new CampaignListener(DebugSettingsViewModel.this), null, 16, null)).show();
                    // CampaignListener saves the text entered in the campaign dialog opened above.
                    return Unit.INSTANCE;
                })),
                (ViewModel) (new TitleViewModel("Push Notifications")),
                (ViewModel) (new ActionViewModel("Notification Status", this.pushNotificationContext.getStatus(), false, () -> {
                    // Copies the status read at tap time, which can differ from the label shown.
                    DebugSettingsViewModel.access$copyToClipboard(DebugSettingsViewModel.this, DebugSettingsViewModel.access$getPushNotificationContext(DebugSettingsViewModel.this).getStatus(), DebugSettingsViewModel.access$getActivity(DebugSettingsViewModel.this));
                    return Unit.INSTANCE;
                }, 4, null)),
                (ViewModel) (new ActionViewModel("Notification Channel", (channel = this.pushNotificationContext.getChannel()) != null ? channel : "Disabled", false, () -> {
                    // The label falls back to "Disabled" when there is no channel, and in that
                    // case a tap copies nothing.
                    String value = DebugSettingsViewModel.access$getPushNotificationContext(DebugSettingsViewModel.this).getChannel();
                    if (value != null) {
                        DebugSettingsViewModel.access$copyToClipboard(DebugSettingsViewModel.this, value, DebugSettingsViewModel.access$getActivity(DebugSettingsViewModel.this));
                    }
                    return Unit.INSTANCE;
                }, 4, null)),
                (ViewModel) (new ActionViewModel("Notification Token", (token = pushNotificationContext.getToken()) != null ? token : "Disabled", false, () -> {
                    // Works like the channel row: the token is read again on tap and copied only
                    // when present.
                    String value = DebugSettingsViewModel.access$getPushNotificationContext(DebugSettingsViewModel.this).getToken();
                    if (value != null) {
                        DebugSettingsViewModel.access$copyToClipboard(DebugSettingsViewModel.this, value, DebugSettingsViewModel.access$getActivity(DebugSettingsViewModel.this));
                    }
                    return Unit.INSTANCE;
                }, 4, null)),
                (ViewModel) (new ActionViewModel("Device lookup", this.pushNotificationContext.getDeviceId(), true, () -> {
                    // Passes the current device id to WebBrowserIntents to open a device lookup.
                    WebBrowserIntents.INSTANCE.openDeviceLookup(DebugSettingsViewModel.access$getActivity(DebugSettingsViewModel.this), DebugSettingsViewModel.access$getPushNotificationContext(DebugSettingsViewModel.this).getDeviceId());
                    return Unit.INSTANCE;
                })),
                (ViewModel) (new ActionViewModel("Notification Tags (global)", (tags = pushNotificationContext.getTags()).length() == 0 ? "None" : tags, true, () -> {
                    // The label shows "None" for an empty tag string, but a tap copies the tags as
                    // they are, even when empty.
                    DebugSettingsViewModel.access$copyToClipboard(DebugSettingsViewModel.this, DebugSettingsViewModel.access$getPushNotificationContext(DebugSettingsViewModel.this).getTags(), DebugSettingsViewModel.access$getActivity(DebugSettingsViewModel.this));
                    return Unit.INSTANCE;
                })),
                (ViewModel) (new TitleViewModel("Manage Data / Reload")),
                (ViewModel) (new ActionViewModel("Force Onboarding", null, false, () -> {
                    // Marks onboarding as not completed, then calls showLoading as the Reload App
                    // row does.
                    DebugSettingsViewModel.access$getOnboardingContext(DebugSettingsViewModel.this).setOnboardingCompleted(false);
                    DebugSettingsViewModel.this.showLoading();
                    return Unit.INSTANCE;
                }, 6, null)),
                (ViewModel) (new ActionViewModel("Reload App", null, true, () -> {
                    // Only calls showLoading; no store is changed.
                    DebugSettingsViewModel.this.showLoading();
                    return Unit.INSTANCE;
                }, 2, null))
        );
    }

    /**
     * Does nothing when context is null or the clipboard service is not a ClipboardManager.
     * Otherwise it sets a plain-text clip and shows the copied text in a long toast.
     */
    public final void copyToClipboard(String text, Context context) {
        Object systemService;
        if (context != null) {
            systemService = context.getSystemService("clipboard");
        }  else {
            systemService = null;

        }
        ClipboardManager clipboard = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("", text));
            Toast.makeText( context, ("Copied to clipboard -> " + text), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Static accessors give the row lambdas and the listener classes access to the fields and
     * methods of a given instance.
     */
    public static final void access$copyToClipboard(DebugSettingsViewModel $this, String text, Context context) {
        $this.copyToClipboard(text, context);
    }

    /**
     * Returns the activity held by MenuBuilder, which is used for starting intents, showing
     * dialogs and reaching the clipboard.
     */
    public static final Activity access$getActivity(DebugSettingsViewModel $this) {
        return $this.getActivity();
    }

    public static final AdManager access$getAdManager(DebugSettingsViewModel $this) {
        return $this.adManager;
    }

    public static final Fragment access$getFragment(DebugSettingsViewModel $this) {
        return $this.fragment;
    }

    public static final OnboardingStore access$getOnboardingContext(DebugSettingsViewModel $this) {
        return $this.onboardingContext;
    }

    public static final PushNotificationContext access$getPushNotificationContext(DebugSettingsViewModel $this) {
        return $this.pushNotificationContext;
    }

    public static final SettingsStore access$getSettingsContext(DebugSettingsViewModel $this) {
        return $this.settingsContext;
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
