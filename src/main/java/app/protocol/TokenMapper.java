/*
 * Converts a TokenResult into a TokenInfo, using the wrapped-key form whenever a wrapped key is
 * present.
 */
package app.protocol;

import android.text.TextUtils;
import token.TokenResult;

public final class TokenMapper {
    public static TokenInfo toTokenInfo(TokenResult tokenResult) {
        // TextUtils.isEmpty treats null and an empty string alike, and either one selects the
        // primary and secondary values.
        boolean isEmpty = TextUtils.isEmpty(tokenResult.getWrappedKey());
        if (isEmpty) {
            return TokenInfo.of(tokenResult.getPrimaryValue(), tokenResult.getSecondaryValue(), tokenResult.getMode());
        } else {
            return TokenInfo.fromWrappedKey(tokenResult.getKeyId(), tokenResult.getWrappedKey(), tokenResult.getMode());
        }
    }

}
