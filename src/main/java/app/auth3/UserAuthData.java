/*
 * An immutable pair of a user id and an access token, with equals, hashCode and toString based on
 * both fields. The constructor rejects null for either, which is what lets hashCode call hashCode
 * on them without null checks.
 */
package app.auth3;

import kotlin.jvm.internal.Intrinsics;

public final class UserAuthData {

    private final String userId;
    private final String accessToken;

    public UserAuthData(final String userId, final String accessToken) {
        // Fails fast on null with an exception naming the parameter, before any field is assigned.
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");

        this.userId = userId;
        this.accessToken = accessToken;
    }

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final String getUserId() {
        return this.userId;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof UserAuthData)) {
            return false;
        } else {
            UserAuthData other = (UserAuthData) obj;
            if (!Intrinsics.areEqual(this.userId, other.userId)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.accessToken, other.accessToken);
            }
        }
    }

    @Override
    public int hashCode() {
        // For userId "a" and token "b" the result is 97 * 31 + 98 = 3105.
        return this.userId.hashCode() * 31 + this.accessToken.hashCode();
    }

    @Override
    public String toString() {
        return "UserAuthData(userId=" + this.userId + ", accessToken=" + this.accessToken + ')';
    }
}
