/*
 * A ViewModel subtype that adds no fields or methods of its own.
 */
package com.elrito.android.ui.contentrendering.viewmodel;

import com.elrito.android.ui.contentrendering.ViewModel;

public class EmptyViewModel extends ViewModel {
}
