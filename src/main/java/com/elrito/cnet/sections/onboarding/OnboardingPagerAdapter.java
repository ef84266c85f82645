/*
 * Supplies the onboarding pager's pages, with the intro at position 0 and the interests page at
 * every other position. getCount limits the pager to two pages.
 */
package com.elrito.cnet.sections.onboarding;

import app.onboarding.OnboardingInterestsFragment;
import app.onboarding.OnboardingIntroFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public final class OnboardingPagerAdapter extends FragmentPagerAdapter {
	public OnboardingPagerAdapter(FragmentManager fragmentManager) {
		// The value 1 is FragmentPagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the
		// page that is showing is resumed.
		super(fragmentManager, 1);
	}
	
	@Override
	public Fragment getItem(int position) {
		return position == 0 ? new OnboardingIntroFragment() : new OnboardingInterestsFragment();
	}
	
	@Override
	public int getCount() {
		return 2;
	}
}
