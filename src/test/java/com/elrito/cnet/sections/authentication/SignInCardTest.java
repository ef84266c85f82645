/*
 * Checks the Profile tab's sign-in card in both states. Signed out, the card's sign-in button must
 * record an intent for AuthenticationActivity. In the second test a credentials preferences file
 * is written with tokens for an account signed up with IdentityServer before the app starts. The
 * test then waits for the signed-in card, follows the card's account link into
 * ProfileSettingsActivity, signs out there and checks that the auth service no longer reports a
 * signed-in user.
 */
package com.elrito.cnet.sections.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import app.profile.ProfileFragment;
import app.profile.ProfileTabTest;
import com.elrito.cnet.AppRule;
import com.elrito.cnet.R;
import com.elrito.cnet.TestStart;
import com.elrito.cnet.sections.settings.profile.ProfileSettingsActivity;
import identityserver.IdentityServer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Job 2: the sign-in card on the Profile tab; a session stored by an earlier run is restored at
 * start; sign out from the Account screen.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SignInCardTest {
    /**
     * Each test calls TestStart.startApplication itself, after it has written any files the app
     * must read at start.
     */
    @Rule
    public final AppRule rule = new AppRule().keepingAppState().notStarted();

    @Test
    public void signedOutTheCardsButtonOpensSignIn() throws Exception {
        TestStart.startApplication();
        ProfileFragment profile = ProfileTabTest.openProfile();
        View button = AuthenticationTest.find(profile.requireView(), profile.getString(R.string.authentication_sign_in));
        button.performClick();
        // Robolectric only records the started intent; it does not launch the activity.
        Intent next = shadowOf(profile.requireActivity()).getNextStartedActivity();
        assertEquals(AuthenticationActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anExpiredStoredSessionIsRenewedAtStartAndSignedOutFromTheAccountScreen() throws Exception {
        // an earlier run signed in and left its tokens; the access token has since expired
        String email = "returning-" + UUID.randomUUID() + "@example.com";
        IdentityServer.Tokens tokens = IdentityServer.INSTANCE.signUp(email, "correct horse");
        // The credentials file must be in place before startApplication, because the app reads it
        // at start.
        Path prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists("com.elrito.cnet-dataDir").resolve("shared_prefs");
        // expires_at is one second in the past, for example 9_000 when the time is 10_000, so the
        // stored access token counts as expired from the start and the refresh token is what can
        // renew the session.
        Files.write(prefs.resolve("com.elrito.cnet.credentials.xml"), ("<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n"
                + "<string name=\"id_token\">" + tokens.getIdToken() + "</string>\n"
                + "<string name=\"access_token\">" + tokens.getAccessToken() + "</string>\n"
                + "<string name=\"refresh_token\">" + tokens.getRefreshToken() + "</string>\n"
                + "<long name=\"expires_at\" value=\"" + (System.currentTimeMillis() - 1000) + "\" />\n</map>\n")
                .getBytes(StandardCharsets.UTF_8));

        TestStart.startApplication();
        ProfileFragment profile = ProfileTabTest.openProfile();
        // the signed-in card greets the account (it has no user name yet)
        TestStart.await(() -> AuthenticationTest.find(profile.requireView(), profile.getString(R.string.authentication_welcome_to_cnet)));
        assertTrue(profile.getUserAuthService().isAuthenticated());
        // The signed-out card's sign-in button must be gone.
        assertFalse(AuthenticationTest.find(profile.requireView(), profile.getString(R.string.authentication_sign_in)) != null);

        profile.requireView().findViewById(R.id.authentication_sign_in_buttons_edit_account_layout).performClick();
        Intent account = shadowOf(profile.requireActivity()).getNextStartedActivity();
        // The recorded intent is started by hand, since the click did not start it.
        ProfileSettingsActivity settings = Robolectric.buildActivity(ProfileSettingsActivity.class, account).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AuthenticationTest.find(settings.getWindow().getDecorView(), settings.getString(R.string.settings_sign_out)).performClick();
        // Signing out finishes the account screen; await returns once isFinishing is true.
        TestStart.await(() -> settings.isFinishing() ? true : null);
        assertFalse(profile.getUserAuthService().isAuthenticated());
    }
}
