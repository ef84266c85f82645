package app.auth3;

import java.util.concurrent.CancellationException;

import state.x_2;
import zo.d_2;

/**
 * Has no logout or fetchProfile. The profile is read through observeProfile rather than a
 * suspending call, and setRememberMe exists only here.
 */
public interface AuthService {

    Object setRememberMe(boolean rememberMe, d_2<? super Boolean> original) throws AuthException, CancellationException;

    Object getAuthData(d_2<? super UserAuthData> original) throws AuthException, CancellationException;

    boolean isAuthenticated();

    x_2<UserProfile> observeProfile();

    Object checkPassword(final String password, final d_2<? super Boolean> original) throws AuthException, CancellationException;

    Object register(final String email, final String password, final d_2<? super UserAuthData> original) throws AuthException, CancellationException;

    Object login(final String email, final String password, final d_2<? super UserAuthData> original) throws AuthException, CancellationException;

}
