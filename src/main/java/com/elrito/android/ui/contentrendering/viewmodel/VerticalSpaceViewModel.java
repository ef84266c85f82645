/*
 * Stateless view model; only its type marks this item as distinct.
 */
package com.elrito.android.ui.contentrendering.viewmodel;

import com.elrito.android.ui.contentrendering.ViewModel;

public class VerticalSpaceViewModel extends ViewModel {
}
