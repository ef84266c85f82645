// Stand-in for the Branch referral SDK (io.branch.sdk.android:library, not served here): a plain stand-in.
// A session hands back the link the activity was opened with as its "+non_branch_link", so deep links
// run; events and the tracking switch are only logged. Only the members the app calls.
package io.branch.referral;

public final class BranchError {

    public static final int ERR_BRANCH_INIT_FAILED = -104;

    private final String message;
    private final int errorCode;

    public BranchError(String message, int errorCode) {
        this.message = message;
        this.errorCode = errorCode;
    }

    public String getMessage() {
        return message;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
