package ads.googledfp;

/**
 * Binding property ids of this module: ids 0-1 as the ad mapper
 * (com.elrito.android.ads.googledfp.DataBinderMapperImpl) names them, then the view state its binding observes.
 */
public class BR {
    public static final int _all = 0;
    public static final int viewModel = 1;
    public static final int viewState = 2;
}
