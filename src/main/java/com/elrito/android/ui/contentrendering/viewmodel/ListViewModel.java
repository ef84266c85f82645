/*
 * Holds the items of a list block as strings. The list must not be null but may be empty, and it
 * is stored as given rather than copied.
 */
package com.elrito.android.ui.contentrendering.viewmodel;

import com.elrito.android.ui.contentrendering.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public class ListViewModel extends ViewModel {

    private final List<String> listItems;

    public ListViewModel(List<String> listItems) {
        Intrinsics.checkNotNullParameter(listItems, "listItems");
        this.listItems = listItems;
    }

    public List<String> getListItems() {
        return this.listItems;
    }
}
