/*
 * Builds the two-row profile settings menu: an e-mail row and a reset-password row. The e-mail row
 * shows the signed-in profile's address, or a not-signed-in string when no user is authenticated.
 * Its action logs an edit interaction and opens the e-mail edit screen, or starts sign-in. The
 * reset-password row logs an interaction and opens the reset screen with the profile's e-mail,
 * falling back to sign-in when there is no user or no known e-mail. Each action checks
 * authentication again when tapped, not only when the rows are built.
 */
package app.settings2;

import app.analytics.AnalyticsEvents;
import app.analytics.InteractionEventsKt;

import app.auth3.AuthService;
import app.auth3.UserProfile;

import app.settings.viewholders.ActionViewModel;

import remoteconfig.RemoteConfigContext;

import app.session.UserContext;

import app.settings.SettingsBaseActivity;

import com.elrito.cnet.sections.authentication.AuthenticationActivity;
import com.elrito.cnet.sections.settings.profile.ui.EditActivity;
import com.elrito.cnet.services.firebase.models.DictionaryCode;

import com.elrito.android.ui.contentrendering.ViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tracking.TrackingContext;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class ProfileMenuBuilder extends MenuBuilder {
   public static final ProfileMenuBuilder.Companion Companion = new ProfileMenuBuilder.Companion((DefaultConstructorMarker)null);
   public final RemoteConfigContext remoteConfigContext;
   public final TrackingContext trackingContext;
   /**
    * Source of both the signed-in state and the current profile. It is read when rows are built
    * and again when each action runs.
    */
   public final AuthService userAuthService;
   public final UserContext userContext;

   public ProfileMenuBuilder(SettingsBaseActivity activity, RemoteConfigContext remoteConfigContext, UserContext userContext, AuthService userAuthService, TrackingContext trackingContext) {
      super(activity);
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(remoteConfigContext, "remoteConfigContext");
      Intrinsics.checkNotNullParameter(userContext, "userContext");
      Intrinsics.checkNotNullParameter(userAuthService, "userAuthService");
      Intrinsics.checkNotNullParameter(trackingContext, "trackingContext");
      this.remoteConfigContext = remoteConfigContext;
      this.userContext = userContext;
      this.userAuthService = userAuthService;
      this.trackingContext = trackingContext;
   }

   public final List<DictionaryCode> getDictionaryCodes() {
      // Reads through to remote config on every call, without caching.
      return this.remoteConfigContext.getDictionaryCodes();
   }

   @Override
   public List<ViewModel> createItems() {
      ActionViewModel[] items = new ActionViewModel[2];
      String title = this.getString(com.elrito.cnet.R.string.profile_settings_title_email);
      String email;
      // Signed in: the subtitle is the profile's e-mail, read once here, so a later profile change
      // does not update this row until the items are rebuilt.
      if (this.userAuthService.isAuthenticated()) {
         resolveEmail: {
            UserProfile profile = (UserProfile)this.userAuthService.observeProfile().getValue();
            // A missing profile, or a profile without an e-mail, leaves the subtitle null rather
            // than showing the not-signed-in text.
            if (profile != null) {
               email = profile.getEmail();
               break resolveEmail;
            }

            email = null;
         }
      } else {
         email = this.getString(com.elrito.cnet.R.string.profile_settings_not_signed_in);
      }

      // Decides at tap time, so a user who signed in after the menu was built goes straight to the
      // edit screen instead of to sign-in.
      final class EditEmailAction extends Lambda implements Function0 {
         EditEmailAction() {
            super(0);
         }

         @Override
         public Object invoke() {
            this.performAction();
            return Unit.INSTANCE;
         }

         public final void performAction() {
            if (ProfileMenuBuilder.this.userAuthService.isAuthenticated()) {
               // The interaction is logged only on the signed-in path, using the analytics context
               // current at tap time.
               InteractionEventsKt.trackInteraction$default(ProfileMenuBuilder.this.trackingContext, ProfileMenuBuilder.this.getAnalyticsContext(), null, null, AnalyticsEvents.ActionTag.AccountEmailEdit, null, false, 54, null);
               EditActivity.Companion.launch(ProfileMenuBuilder.this.getActivity(), EditActivity.Navigator.ProfileSettingsState.EmailSettings, 4000);
            } else {
               ProfileMenuBuilder.this.userContext.startAuthentication(ProfileMenuBuilder.this.getActivity());
            }

         }
      }
      // Row 0 holds the e-mail title, the subtitle resolved above and the edit action.
      items[0] = new ActionViewModel(title, email, false, new EditEmailAction(), 4, null);
      title = this.getString(com.elrito.cnet.R.string.profile_settings_title_reset_password);

      final class ResetPasswordAction extends Lambda implements Function0 {
         ResetPasswordAction() {
            super(0);
         }

         @Override
         public Object invoke() {
            this.performAction();
            return Unit.INSTANCE;
         }

         /**
          * Reads the profile at tap time rather than reusing the subtitle computed when the rows
          * were built.
          */
         public final void performAction() {
            if (ProfileMenuBuilder.this.userAuthService.isAuthenticated()) {
               InteractionEventsKt.trackInteraction$default(ProfileMenuBuilder.this.trackingContext, ProfileMenuBuilder.this.getAnalyticsContext(), null, null, AnalyticsEvents.ActionTag.AccountPasswordReset, null, false, 54, null);
               UserProfile profile = (UserProfile)ProfileMenuBuilder.this.userAuthService.observeProfile().getValue();
               String email;
               Unit started;
               // Example: a signed-in user whose profile has no e-mail gets the interaction
               // logged, started stays null, and control falls through to sign-in below.
               if (profile != null && (email = profile.getEmail()) != null) {
                  AuthenticationActivity.Companion.startWithResetEmail(ProfileMenuBuilder.this.getActivity(), email);
                  started = Unit.INSTANCE;
               } else {
                  started = null;
               }

               // Returns only once the reset screen has been opened. Every other path ends in
               // startAuthentication.
               if (started != null) {
                  return;
               }
            }

            // Not signed in, or no e-mail known for the profile.
            ProfileMenuBuilder.this.userContext.startAuthentication(ProfileMenuBuilder.this.getActivity());
         }
      }
      // Row 1 has no subtitle; only its title and reset action are set.
      items[1] = new ActionViewModel(title, null, false, new ResetPasswordAction(), 6, null);
      // The list keeps array order: the e-mail row first, then reset password.
      return CollectionsKt.listOf(items);
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
