/*
 * Abstract, deprecated FragmentStatePagerAdapter base. Its constructor passes the FragmentManager
 * straight to the superclass, and its setPrimaryItem override only delegates, so subclasses behave
 * exactly like the superclass.
 */
package com.elrito.android.ui.view.viewpager;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

@Deprecated()
public abstract class NullablePrimaryItemFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    public NullablePrimaryItemFragmentStatePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
    }
}
