/*
 * Stores a Realm record that pairs a code with its display text and an integer display order.
 * Getters and setters go through the realmGet$ and realmSet$ accessors so a Realm proxy subclass
 * can override them. Code and text act as required values: reading either one while it is null
 * throws.
 */
package com.elrito.android.mobileapi.model.bootstrap;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_elrito_android_mobileapi_model_bootstrap_DictionaryCodeRealmProxyInterface;

import kotlin.jvm.internal.Intrinsics;

public class DictionaryCode extends RealmObject implements com_elrito_android_mobileapi_model_bootstrap_DictionaryCodeRealmProxyInterface {

    public String code;
    public String text;
    /**
     * Defaults to 0 when never set. Nothing here enforces a range or uniqueness.
     */
    private int displayOrder;

    /**
     * Injects the Realm object context only when this instance is a proxy. A plain new instance
     * starts with code and text null.
     */
    public DictionaryCode() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Throws UninitializedPropertyAccessException while code is null, so read it only after it has
     * been set. The trailing return null is unreachable.
     */
    public final String getCode() {
        String code = realmGet$code();
        if (code != null) {
            return code;
        }
        Intrinsics.throwUninitializedPropertyAccessException("code");
        return null;
    }

    /**
     * Rejects null, so code cannot be cleared back to null through this setter.
     */
    public final void setCode(String code) {
        Intrinsics.checkNotNullParameter(code, "<set-?>");
        realmSet$code(code);
    }

    /**
     * Follows the same rule as getCode: it throws while text is null.
     */
    public final String getText() {
        String text = realmGet$text();
        if (text != null) {
            return text;
        }
        Intrinsics.throwUninitializedPropertyAccessException("text");
        return null;
    }

    public final void setText(String text) {
        Intrinsics.checkNotNullParameter(text, "<set-?>");
        realmSet$text(text);
    }

    public final int getDisplayOrder() {
        return realmGet$displayOrder();
    }

    public final void setDisplayOrder(int displayOrder) {
        realmSet$displayOrder(displayOrder);
    }

    public String realmGet$code() {
        return this.code;
    }

    public String realmGet$text() {
        return this.text;
    }

    public int realmGet$displayOrder() {
        return this.displayOrder;
    }

    public void realmSet$code(String code) {
        this.code = code;
    }

    public void realmSet$text(String text) {
        this.text = text;
    }

    public void realmSet$displayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

}
