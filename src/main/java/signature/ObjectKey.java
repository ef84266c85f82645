package signature;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import q5.k_2;

import app.options.f_2;

/**
 * A key object encapsulating any given object.
 */
public final class ObjectKey implements f_2 {
    public final Object object;

    public ObjectKey(@NonNull Object object) {
        this.object = k_2.d(object);
    }

    @Override
    public void b(@NonNull MessageDigest messageDigest) {
        // The digest uses toString while equals uses the wrapped object's equals, so wrapped
        // objects should print the same whenever they are equal.
        messageDigest.update(object.toString().getBytes(f_2.a));
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof ObjectKey) {
            ObjectKey otherKey = (ObjectKey) other;
            return object.equals(otherKey.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{" + "object=" + object + '}';
    }
}
