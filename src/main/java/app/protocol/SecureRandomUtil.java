package app.protocol;

import java.security.SecureRandom;

public final class SecureRandomUtil {
    public static final ThreadLocal secureRandoms = new SecureRandomFactory();

    public static byte[] randomBytes(int length) {
        byte[] bytes = new byte[length];
        ((SecureRandom) secureRandoms.get()).nextBytes(bytes);
        return bytes;
    }
}
