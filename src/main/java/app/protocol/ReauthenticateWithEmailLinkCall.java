package app.protocol;

import app.auth.AuthUser;
import app.auth.SignInResult;
import app.auth.TokenListener;
import app.common.TokenStorage;
import app.credential.EmailLinkCredential;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A reauthentication operation that sends an email-link credential to the auth service. It
 * succeeds only if the returned account belongs to the same user.
 */
public final class ReauthenticateWithEmailLinkCall extends OperationBase {
    public final CredentialRequest credentialRequest;

    public ReauthenticateWithEmailLinkCall(EmailLinkCredential credential) {
        super(2);
        // A null credential is rejected with this message before the request object is built.
        TokenStorage.checkNotNull(credential, "credential cannot be null or empty");
        this.credentialRequest = new CredentialRequest(credential);
    }

    @Override
    public final void execute(TaskCompletionSource taskCompletionSource, AuthApiService authApiService) {
        // The task callback is assigned before the request is sent through the inherited
        // callbacks.
        this.taskCallback = new TaskResultCallback(this, taskCompletionSource);
        authApiService.reauthenticateWithEmailLink(this.credentialRequest, this.callbacks);
    }

    @Override
    public final void processResponse() {
        // Builds a user from the app and the account info returned by the service.
        AuthUser authUser = UserFactory.createUser(this.app, this.accountInfo);
        // User ids are compared ignoring case. On a match, the listener receives the new tokens
        // and the task succeeds.
        if (this.user.getUid().equalsIgnoreCase(authUser.getUid())) {
            ((TokenListener) this.listener).onTokenRefreshed(this.tokenResponse, authUser);
            setSuccess(new SignInResult(authUser));
            return;
        }
        // On a mismatch the listener is not notified, and the task fails with status 17024.
        setFailure(new Status(17024));
    }

    @Override
    public final String getOperationName() {
        return "reauthenticateWithEmailLinkWithData";
    }
}
