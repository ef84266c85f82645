/*
 * Drives the sign-in screen's e-mail forms through their views under Robolectric. The open method
 * builds AuthenticationActivity for an AuthType and idles the looper. The submit method fills the
 * first two visible fields, clicks the button that shows a given string and waits for the view
 * model to stop loading. The tests check results on the activity, its result code, the auth
 * service, the view model's password error and the reset mails that IdentityServer records. The
 * collect and find helpers are package-visible and are also used by SignInCardTest.
 */
package com.elrito.cnet.sections.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.elrito.cnet.AppRule;
import com.elrito.cnet.R;
import com.elrito.cnet.TestStart;
import com.google.android.material.textfield.TextInputLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** Job 1: the e-mail forms of the sign-in screen, on the app's Application and the sign-in stand-ins. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AuthenticationTest {
    @Rule
    public final AppRule rule = new AppRule().keepingAppState();

    private AuthenticationActivity open(AuthenticationActivity.AuthType type) {
        Intent intent = AuthenticationActivity.Companion.createIntent(rule.application(), type, false, null);
        AuthenticationActivity activity = Robolectric.buildActivity(AuthenticationActivity.class, intent).setup().get();
        // Runs work the activity posted during setup, so the form is in place before its views are
        // searched.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Types into the form's two fields and presses its button; waits for the answer. */
    private void submit(Activity activity, String email, String password, int button) throws Exception {
        // Fields come in depth-first view order, so index 0 must be the e-mail field and index 1
        // the password field; with fewer than two visible fields the get calls throw.
        List<EditText> fields = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), fields);
        fields.get(0).setText(email);
        fields.get(1).setText(password);
        // find returns null when no visible view shows the button's text, and the click then
        // throws a NullPointerException.
        find(activity.getWindow().getDecorView(), activity.getString(button)).performClick();
        AuthenticationActivity auth = (AuthenticationActivity) activity;
        // The lambda returns null while loading is TRUE, so await returns as soon as the flag
        // reads false or null.
        TestStart.await(() -> Boolean.TRUE.equals(auth.viewModel.getLoading().get()) ? null : true);
    }

    @Test
    public void signUpThenSignInWithTheFormsAndAWrongPasswordIsRefused() throws Exception {
        // A fresh UUID gives each run a new address, so sign-up never meets an account that the
        // process-wide IdentityServer.INSTANCE already holds.
        String email = "reader-" + UUID.randomUUID() + "@example.com";
        AuthenticationActivity signUp = open(AuthenticationActivity.AuthType.EmailSignUp);
        assertFormShown(signUp, R.string.authentication_sign_up_with_email);
        submit(signUp, email, "correct horse", R.string.authentication_sign_up);
        // A successful submit finishes the activity with RESULT_OK.
        assertTrue(signUp.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(signUp).getResultCode());
        assertTrue(signUp.getUserAuthService().isAuthenticated());

        // setRememberMe is a suspend function; runBlocking calls it from Java by passing the
        // lambda's continuation, and it blocks until the call completes.
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> signUp.getUserAuthService().setRememberMe(true, cont));
        AuthenticationActivity wrong = open(AuthenticationActivity.AuthType.EmailSignIn);
        submit(wrong, email, "wrong horse", R.string.authentication_sign_in);
        // A refused sign-in keeps the activity open so the error can be shown.
        assertFalse(wrong.isFinishing());
        assertNotNull(wrong.viewModel.getPasswordError().get()); // shown under the password field
        assertFalse(wrong.getUserAuthService().isAuthenticated());

        AuthenticationActivity signIn = open(AuthenticationActivity.AuthType.EmailSignIn);
        assertFormShown(signIn, R.string.authentication_sign_in_with_email);
        submit(signIn, email, "correct horse", R.string.authentication_sign_in);
        assertTrue(signIn.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(signIn).getResultCode());
    }

    @Test
    public void anEmptyPasswordIsMarkedAndForgotPasswordSendsTheResetMail() throws Exception {
        String email = "forgetful-" + UUID.randomUUID() + "@example.com";
        AuthenticationActivity signIn = open(AuthenticationActivity.AuthType.EmailSignIn);
        // An empty password goes through the same submit path as a real one.
        submit(signIn, email, "", R.string.authentication_sign_in);
        assertEquals(signIn.getString(R.string.authentication_error_password_signin), signIn.viewModel.getPasswordError().get());
        assertFalse(signIn.isFinishing());

        find(signIn.getWindow().getDecorView(), signIn.getString(R.string.authentication_forgot_password)).performClick();
        // Returns the first ForgotPasswordFragment that the fragment manager holds, or null so
        // that await keeps idling.
        TestStart.await(() -> signIn.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof authview.ForgotPasswordFragment).findFirst().orElse(null));
        // The address was never signed up, yet its reset request is still recorded.
        assertTrue(identityserver.IdentityServer.INSTANCE.getPasswordResetMails().contains(email));
    }

    /** The form's title comes first, each field sits in its hint box and the password is hidden. */
    private static void assertFormShown(Activity activity, int title) {
        View root = activity.getWindow().getDecorView();
        // Index 0 of texts is the first visible non-empty TextView in tree order, which must be
        // the title.
        assertEquals(activity.getString(title), TestStart.texts(root).get(0));
        List<EditText> fields = new ArrayList<>();
        collect(root, fields);
        int[] hints = {R.string.authentication_email_hint, R.string.authentication_password_hint};
        for (int i = 0; i < hints.length; i++) {
            View box = fields.get(i);
            while (!(box instanceof TextInputLayout)) box = (View) box.getParent();
            assertEquals(fields.get(i), ((TextInputLayout) box).getEditText());
            assertEquals(activity.getString(hints[i]), String.valueOf(((TextInputLayout) box).getHint()));
        }
        assertTrue(fields.get(1).getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    /**
     * Only views that are shown are collected, so fields of a hidden form are skipped; the walk is
     * depth-first and pre-order.
     */
    static void collect(View view, List<EditText> out) {
        if (view instanceof EditText && view.isShown()) out.add((EditText) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /**
     * Returns the first shown TextView, in depth-first order, whose characters equal the text,
     * since contentEquals ignores the CharSequence type; it returns null when no view matches.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
