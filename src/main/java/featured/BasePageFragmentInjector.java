package featured;

import bm.a_2;

import app.session.UserContext;

/**
 * Sets userContext; getUserContext() throws until this has run.
 */
public final class BasePageFragmentInjector implements a_2<BaseFeaturedPageFragment> {
    public static void injectUserContext(BaseFeaturedPageFragment baseFeaturedPageFragment, UserContext userContext) {
        baseFeaturedPageFragment.userContext = userContext;
    }
}
