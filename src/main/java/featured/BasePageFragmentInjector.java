/*
 * Injection helper that writes a featured page fragment's user context straight into its field,
 * which getUserContext reads.
 */
package featured;

import dagger.MembersInjector;

import app.session.UserContext;

public final class BasePageFragmentInjector {
    public static void injectUserContext(BaseFeaturedPageFragment baseFeaturedPageFragment, UserContext userContext) {
        baseFeaturedPageFragment.userContext = userContext;
    }
}
