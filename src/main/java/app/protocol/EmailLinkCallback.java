/*
 * Adapts an email-link sign-in reply onto a TaskCompletionSource2. An error code fails the
 * completion with the status mapped by StatusMapper. A reply that needs confirmation completes
 * with a PendingConfirmation. Any other reply is handed to AuthClient.processTokenResponse as a
 * bearer TokenResponse, along with this client, the same completion and this callback.
 */
package app.protocol;

import app.auth.StatusMapper;

public final class EmailLinkCallback implements AuthCallback {
    public final TaskCompletionSource2 completion;
    public final AuthClient client;

    public EmailLinkCallback(AuthClient authClient, TaskCompletionSource2 taskCompletionSource) {
        this.client = authClient;
        this.completion = taskCompletionSource;
    }

    @Override
    public final void onError(String errorCode) {
        this.completion.onFailure(StatusMapper.fromErrorCode(errorCode));
    }

    @Override
    public final void onSuccess(Object result) {
        // The cast throws ClassCastException if the reply is of any other type.
        EmailLinkSignInResponse response = (EmailLinkSignInResponse) result;
        if (response.needsConfirmation()) {
            // The pending token and email go back to the caller, and no tokens are processed on
            // this path.
            this.completion.onSuccess(new PendingConfirmation(response.getEmail(), response.getPendingToken(), null));
            return;
        }
        // The expiry is boxed as a Long and the token type is fixed to "Bearer".
        AuthClient.processTokenResponse(this.client, new TokenResponse(response.getIdToken(), response.getRefreshToken(), Long.valueOf(response.getExpiresIn()), "Bearer"), null, null, Boolean.FALSE, null, this.completion, this);
    }
}
