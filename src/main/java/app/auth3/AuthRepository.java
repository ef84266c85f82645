package app.auth3;

import java.util.concurrent.CancellationException;

import zo.d_2;

/**
 * Authentication operations. The suspending functions take a continuation
 * and may throw an {@link AuthException} or a CancellationException.
 */
public interface AuthRepository {

    /**
     * The Object result is either the finished value or the continuation's suspension marker;
     * callers must not cast it directly.
     */
    Object checkPassword(
            final String password,
            final d_2<? super Boolean> original
    ) throws AuthException, CancellationException;

    Object getAuthData(
            final d_2<? super UserAuthData> original
    ) throws AuthException, CancellationException;

    /**
     * Unlike the suspending methods, this and isSessionActive answer synchronously.
     */
    boolean isLoggedIn();

    Object register(
            final String email,
            final String password,
            final d_2<? super UserAuthData> original
    ) throws AuthException, CancellationException;

    Object login(
            final String email,
            final String password,
            final d_2<? super UserAuthData> original
    ) throws AuthException, CancellationException;

    Object fetchProfile(
            final String word,
            final d_2<? super UserProfile> original
    ) throws AuthException, CancellationException;

    boolean isSessionActive();

    Object logout(
            final d_2<? super Boolean> original
    ) throws AuthException, CancellationException;

}
