/*
 * Observable base type for row view models, so bound layouts see changes.
 */
package com.elrito.android.ui.contentrendering;

public abstract class ViewModel extends androidx.databinding.BaseObservable {
}
