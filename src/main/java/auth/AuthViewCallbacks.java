package auth;

/**
 * One callback per user action on the authentication screen.
 */
public interface AuthViewCallbacks {
    void onEmailSubmitted(String email);

    void onSignInClicked();

    void onSignUpClicked();

    void onGoogleSignInClicked();

    void onAppleSignInClicked();

    void onFacebookSignInClicked();

    void onCloseClicked();
}
