/*
 * Fills byte arrays from a per-thread SecureRandom, so threads never share one generator.
 */
package app.protocol;

import java.security.SecureRandom;

public final class SecureRandomUtil {
    public static final ThreadLocal secureRandoms = ThreadLocal.withInitial(SecureRandom::new);

    public static byte[] randomBytes(int length) {
        byte[] bytes = new byte[length];
        ((SecureRandom) secureRandoms.get()).nextBytes(bytes);
        return bytes;
    }
}
