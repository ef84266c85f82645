package signature;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import app.options.f_2;

public final class EmptySignature implements f_2{

    public static final EmptySignature EMPTY = new EmptySignature();

    public static EmptySignature getInstance() {
        return EMPTY;
    }

    /**
     * Adds no bytes to the digest, so it leaves a combined key unchanged.
     */
    @Override
    public void b(@NonNull MessageDigest messageDigest) { }

    @NonNull
    @Override
    public String toString() {
        return "EmptySignature";
    }
}
