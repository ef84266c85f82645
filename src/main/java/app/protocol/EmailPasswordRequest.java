package app.protocol;

import app.common.TokenStorage;
import org.json.JSONException;
import org.json.JSONObject;

public final class EmailPasswordRequest implements JsonSerializable {
    public final String email;
    public final String password;
    public final String tenantId;

    public EmailPasswordRequest(String str, String str2, String str3) {
        this.email = TokenStorage.checkNotEmpty(str);
        this.password = TokenStorage.checkNotEmpty(str2);
        this.tenantId = str3;
    }

    @Override
    public final String toJsonString() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("email", this.email);
        jSONObject.put("password", this.password);
        jSONObject.put("returnSecureToken", true);
        String str = this.tenantId;
        if (str != null) {
            jSONObject.put("tenantId", str);
        }
        return jSONObject.toString();
    }
}
