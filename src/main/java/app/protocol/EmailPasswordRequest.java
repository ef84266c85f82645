/*
 * Holds an email, a password and an optional tenant id, and serializes them into a JSON request
 * body that always sets returnSecureToken to true.
 */
package app.protocol;

import app.common.TokenStorage;
import org.json.JSONException;
import org.json.JSONObject;

public final class EmailPasswordRequest implements JsonSerializable {
    public final String email;
    public final String password;
    public final String tenantId;

    public EmailPasswordRequest(String email, String password, String tenantId) {
        // Both credentials are passed through TokenStorage.checkNotEmpty, and whatever it returns
        // is stored; tenantId gets no such check.
        this.email = TokenStorage.checkNotEmpty(email);
        this.password = TokenStorage.checkNotEmpty(password);
        this.tenantId = tenantId;
    }

    @Override
    public final String toJsonString() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("email", this.email);
        jSONObject.put("password", this.password);
        jSONObject.put("returnSecureToken", true);
        String tenantId = this.tenantId;
        // A null tenantId leaves the key out of the JSON entirely rather than writing a null
        // value.
        if (tenantId != null) {
            jSONObject.put("tenantId", tenantId);
        }
        return jSONObject.toString();
    }
}
