/*
 * Builds the ordered list of row models for the main settings screen and wires each row's tap
 * handler. createItems reads current values from the settings store and the auth service to fill
 * the subtitles. It then joins three lists: account, notifications, video autoplay and theme rows;
 * an optional privacy row; and contact, rate, about and delete-account rows. Handlers record
 * analytics through the tracking context, start activities, open option pickers or show a dialog.
 * The constructor's collaborators are kept in public final fields and are also reachable through
 * static accessors.
 */
package app.settings2;

import app.analytics.AnalyticsEvents;
import app.analytics.InteractionEventsKt;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import app.auth3.AuthService;
import app.auth3.UserProfile;

import browser.WebBrowserIntents;

import com.elrito.android.ui.contentrendering.ViewModel;
import com.elrito.cnet.R;
import com.elrito.cnet.sections.settings.AboutActivity;
import com.elrito.cnet.sections.settings.SelectOptionActivity;
import com.elrito.cnet.sections.settings.notification.NotificationSettingsActivity;
import com.elrito.cnet.sections.settings.profile.ProfileSettingsActivity;

import app.config.AppConfig;

import consent.ConsentManagement;

import intents.AppIntents;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import app.settings.viewholders.ActionViewModel;
import app.settings.viewholders.DangerActionViewModel;
import app.settings.viewholders.SpacingViewModel;

import tracking.TrackingContext;

import app.home.BaseActivity;

import app.session.UserContext;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import com.elrito.android.mobileapi.model.UserAuthEntryPoint;
import com.elrito.cnet.sections.authentication.AuthenticationActivity;

/**
 * The tap handlers use the inherited getActivity, getString and getAnalyticsContext, and
 * createItems is the override that supplies the rows.
 */
public class SettingsScreenModels extends MenuBuilder {
    public final SettingsStore settingsContext;
    public final UserContext userContext;
    public final AuthService userAuthService;
    public final TrackingContext trackingContext;
    public final ConsentManagement consentManagement;

    public static final Companion Companion = new Companion(null);

    public SettingsScreenModels(
            BaseActivity activity,
            SettingsStore settingsContext,
            UserContext userContext,
            AuthService userAuthService,
            TrackingContext trackingContext,
            ConsentManagement consentManagement
    ) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Each collaborator is null-checked right after the super call, so a null argument throws
        // before any field here is set.
        Intrinsics.checkNotNullParameter(settingsContext, "settingsContext");
        Intrinsics.checkNotNullParameter(userContext, "userContext");
        Intrinsics.checkNotNullParameter(userAuthService, "userAuthService");
        Intrinsics.checkNotNullParameter(trackingContext, "trackingContext");
        Intrinsics.checkNotNullParameter(consentManagement, "consentManagement");
        this.settingsContext = settingsContext;
        this.userContext = userContext;
        this.userAuthService = userAuthService;
        this.trackingContext = trackingContext;
        this.consentManagement = consentManagement;
    }

    @Override
    public List<ViewModel> createItems() {
        // Subtitles are computed once per createItems call, so they show values as of that call,
        // and a later change appears only when the items are built again.
        String accountTitle = getString(R.string.title_account);
        String accountSubtitle;
        // When signed in, the subtitle is the name from the profile's current value, or null if no
        // profile has been emitted yet. When signed out, it is the not-signed-in text.
        if (userAuthService.isAuthenticated()) {
            UserProfile user = userAuthService.observeProfile().getValue();
            accountSubtitle = user != null ? user.getName() : null;
        } else {
            accountSubtitle = getString(R.string.profile_settings_not_signed_in);
        }

        ActionViewModel accountItem = new ActionViewModel(
                accountTitle,
                accountSubtitle,
                true,
                () -> {
                    // Authentication is checked again at tap time, because the user may have
                    // signed in or out after the row was built. Signed-in users go to profile
                    // settings.
                    if (userAuthService.isAuthenticated()) {
                        getActivity().startActivity(new Intent(getActivity(), ProfileSettingsActivity.class));
                    } else {
                        // The start of authentication is tracked before the flow is launched, with
                        // the profile entry point and settings-main as the destination.
                        InteractionEventsKt.trackInteraction$default(trackingContext, getAnalyticsContext(), null, null,
                                AnalyticsEvents.ActionTag.AuthenticationStart, null, false, 54, null);
                        userContext.startAuthentication(getActivity(), AuthenticationActivity.AuthType.Unknown,
                                UserAuthEntryPoint.Profile, null, AnalyticsEvents.PageDestination.SettingsMain);
                    }
                    // Each handler returns Unit.INSTANCE because it implements a Kotlin function
                    // type that returns Unit.
                    return Unit.INSTANCE;
                }
        );

        ActionViewModel notificationsItem = new ActionViewModel(
                getString(R.string.title_notifications),
                (settingsContext.getPushNotificationsEnabled() ? "On" : "Off"),
                false,
                () -> {
                    getActivity().startActivity(new Intent(getActivity(), NotificationSettingsActivity.class));
                    return Unit.INSTANCE;
                }
        );

        ActionViewModel videoItem = new ActionViewModel(
                getString(R.string.title_video_settings),
                SettingsLabels.getShortLabel(settingsContext.getVideoAutoPlaySetting(), getActivity()),
                false,
                () -> {
                    InteractionEventsKt.trackInteraction$default(trackingContext, getAnalyticsContext(), null, null,
                            AnalyticsEvents.ActionTag.SettingsAutoPlayEdit, null, false, 54, null);
                    SelectOptionActivity.Companion companion = SelectOptionActivity.Companion;
                    Activity activity = getActivity();
                    // Labels are built from values() in declaration order, so label position i and
                    // options[i] refer to the same mode, and the selected index below points into
                    // both.
                    SettingsStore.AutoPlayMode[] options = SettingsStore.AutoPlayMode.values();
                    ArrayList<String> labels = new ArrayList<>(options.length);
                    for (SettingsStore.AutoPlayMode option : options) {
                        labels.add(SettingsLabels.getLabel(option, getActivity()));
                    }
                    // index of the current option, -1 when none matches
                    int selectedIndex = -1;
                    // Linear search for the stored mode. For example, if it is the second
                    // constant, selectedIndex becomes 1. If nothing matches, such as with a null
                    // setting, -1 is passed to the picker.
                    for (int index = 0; index < options.length; index++) {
                        if (options[index] == settingsContext.getVideoAutoPlaySetting()) {
                            selectedIndex = index;
                            break;
                        }
                    }
                    // The two pickers pass different numbers here, 2000 for video and 6000 for
                    // theme, and each uses its row title as the picker title.
                    companion.startForResultFromActivity(activity, labels, selectedIndex, 2000, getString(R.string.title_video_settings));
                    return Unit.INSTANCE;
                },
                4,
                null
        );

        ActionViewModel themeItem = new ActionViewModel(
                getString(R.string.title_theme),
                settingsContext.getThemeMode().getLocalizedName(getActivity(), R.array.theme_settings_options),
                true,
                () -> {
                    InteractionEventsKt.trackInteraction$default(trackingContext, getAnalyticsContext(), null, null,
                            AnalyticsEvents.ActionTag.SettingsThemeEdit, null, false, 54, null);
                    SelectOptionActivity.Companion companion = SelectOptionActivity.Companion;
                    Activity activity = getActivity();
                    SettingsStore.ThemeMode[] options = SettingsStore.ThemeMode.values();
                    ArrayList<String> labels = new ArrayList<>(options.length);
                    for (SettingsStore.ThemeMode option : options) {
                        labels.add(option.getLocalizedName(getActivity(), R.array.theme_settings_options));
                    }
                    // index of the current option, -1 when none matches
                    int selectedIndex = -1;
                    for (int index = 0; index < options.length; index++) {
                        if (options[index] == settingsContext.getThemeMode()) {
                            selectedIndex = index;
                            break;
                        }
                    }
                    companion.startForResultFromActivity(activity, labels, selectedIndex, 6000, getString(R.string.title_theme));
                    return Unit.INSTANCE;
                }
        );

        // This list holds the first group: account, notifications, then video and theme next to
        // each other, with spacer rows separating the parts.
        List<ViewModel> playback = CollectionsKt.listOf(
                accountItem,
                new SpacingViewModel(),
                notificationsItem,
                new SpacingViewModel(),
                videoItem,
                themeItem
        );

        // The privacy row is added only when the build flag is on and consent management reports
        // that it is required. Otherwise an empty list leaves the join below unchanged.
        List<ViewModel> consent = AppConfig.CONSENT_MANAGEMENT_ENABLED && consentManagement.isRequired()
                ? CollectionsKt.listOf(
                    new SpacingViewModel(),
                    new ActionViewModel(
                            getString(R.string.title_privacy_preferences),
                            null,
                            true,
                            () -> {
                                consentManagement.showPreferences();
                                return Unit.INSTANCE;
                            },
                            2,
                            null
                    )
                )
                : CollectionsKt.emptyList();

        List<ViewModel> info = CollectionsKt.listOf(
                new SpacingViewModel(),
                new ActionViewModel(
                        getString(R.string.title_contact_us),
                        null,
                        false,
                        () -> {
                            // The contact tap is tracked before the intent built by AppIntents is
                            // started.
                            InteractionEventsKt.trackInteraction$default(trackingContext, getAnalyticsContext(), null, null,
                                    AnalyticsEvents.ActionTag.SettingsContact, null, false, 54, null);
                            getActivity().startActivity(AppIntents.contactUs(getActivity()));
                            return Unit.INSTANCE;
                        },
                        6,
                        null
                ),
                new ActionViewModel(
                        getString(R.string.title_rate_cnet),
                        null,
                        false,
                        () -> {
                            getActivity().startActivity(AppIntents.rateApp(getActivity()));
                            return Unit.INSTANCE;
                        },
                        6,
                        null
                ),
                new ActionViewModel(
                        getString(R.string.title_about),
                        "4.9.3",
                        false,
                        () -> {
                            getActivity().startActivity(new Intent(getActivity(), AboutActivity.class));
                            return Unit.INSTANCE;
                        },
                        4,
                        null
                ),
                new DangerActionViewModel(
                        getString(R.string.title_delete_my_account),
                        null,
                        false,
                        () -> {
                            // Tapping delete only asks for confirmation. Continuing dismisses the
                            // dialog and opens the delete-account URL from resources in a browser,
                            // while cancelling just dismisses it.
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setTitle(R.string.title_delete_my_account);
                            builder.setMessage(R.string.delete_my_account_info);
                            builder.setPositiveButton(R.string.delete_my_account_continue, (dialog, which) -> {
                                dialog.dismiss();
                                WebBrowserIntents.INSTANCE.openUrl(getActivity(), getString(R.string.delete_my_account_url));
                            });
                            builder.setNegativeButton(R.string.delete_my_account_cancel,
                                    (dialog, which) -> dialog.dismiss()).create().show();
                            return Unit.INSTANCE;
                        },
                        6,
                        null
                ),
                new SpacingViewModel()
        );

        // Joins the groups in order: the first group, then the privacy row if present, then the
        // info group, which ends with a spacer.
        return CollectionsKt.plus(
                CollectionsKt.plus(playback, consent),
                info
        );
    }

    /**
     * Static read-only access to the constructor-supplied fields; each accessor returns the same
     * object as the matching public field.
     */
    public static final ConsentManagement consentManagementOf(SettingsScreenModels screen) {
        return screen.consentManagement;
    }


    public static final SettingsStore settingsContextOf(SettingsScreenModels screen) {
        return screen.settingsContext;
    }


    public static final TrackingContext trackingContextOf(SettingsScreenModels screen) {
        return screen.trackingContext;
    }


    public static final AuthService userAuthServiceOf(SettingsScreenModels screen) {
        return screen.userAuthService;
    }


    public static final UserContext userContextOf(SettingsScreenModels screen) {
        return screen.userContext;
    }

    /**
     * Holds no members; the marker overload only delegates to the no-arg constructor.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
