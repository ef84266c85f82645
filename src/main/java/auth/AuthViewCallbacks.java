package auth;

/**
 * One callback per user action on the authentication screen; AuthenticationActivity handles them
 * and its fragments and their layouts call them.
 */
public interface AuthViewCallbacks {
    void signIn();

    void signUp();

    void signInWithEmail();

    void signUpWithEmail();

    void forgotPassword(String email);

    void forgotPasswordBackToSignIn();

    void forgotPasswordBackToCnet();
}
