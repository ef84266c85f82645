/*
 * Runs a two-page onboarding flow in a ViewPager, with an intro page followed by an interests
 * page. The intro's skip callback slides the pager forward. Back presses slide it backward until
 * the first page, where the normal back handling runs. A successful sign-in and the interests
 * callback both end onboarding through navigateToMain. That method opens MainActivity, records
 * completion in the onboarding store, sends a notification opt-in event and finishes the activity.
 * On each resume the activity registers itself as the tracking page-context provider.
 */
package com.elrito.cnet.sections.onboarding;

import app.analytics.CustomEvent;
import app.analytics.ErrorNode;
import app.analytics.AnalyticsEvents;
import app.home.BaseActivity;
import app.databinding.OnboardBinding;
import app.onboarding.OnboardingInterestsFragment;
import app.onboarding.OnboardingIntroFragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.animation.DecelerateInterpolator;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import com.elrito.android.mobileapi.model.UserAuthEntryPoint;
import com.elrito.android.ui.animation.ViewPagerSlideAnimator;
import com.elrito.android.ui.view.viewpager.ViewPager;
import com.elrito.cnet.MainActivity;
import com.elrito.cnet.R;
import com.elrito.cnet.sections.authentication.SignInButtonsFragment;

import java.util.LinkedHashMap;
import java.util.Map;

import onboarding.OnboardingStore;

import tracking.ContextData;
import tracking.ContextDataProvider;
import tracking.TrackingContext;

public final class OnboardingActivity extends BaseActivity implements OnboardingIntroFragment.OnboardingListener, OnboardingInterestsFragment.InterestsResetListener, SignInButtonsFragment.AuthResultListener, ContextDataProvider {
	public static final OnboardingActivity.Companion Companion = new OnboardingActivity.Companion();
	public OnboardBinding binding;
	/**
	 * The adapter is created in the constructor, before onCreate, so it already exists when
	 * onCreate attaches it to the pager.
	 */
	public final OnboardingPagerAdapter pagerAdapter;
	public OnboardingStore onboardingContext;
	public TrackingContext trackingContext;
	
	public static final class Companion {
		public Companion() {
		}
	}
	
	/**
	 * This uses the support fragment manager before onCreate runs, so the adapter holds the
	 * manager object but builds no page at this point.
	 */
	public OnboardingActivity() {
		FragmentManager supportFragmentManager = getSupportFragmentManager();
		this.pagerAdapter = new OnboardingPagerAdapter(supportFragmentManager);
	}
	
	public final OnboardingStore getOnboardingContext() {
		return this.onboardingContext;
	}
	
	public final TrackingContext getTrackingContext() {
		return this.trackingContext;
	}
	
	/**
	 * The order matters: the main screen starts first, the fade replaces the default transition,
	 * completion is saved and tracked, and only then does this activity finish.
	 */
	public final void navigateToMain() {
		startActivity(new Intent(this, MainActivity.class));
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		getOnboardingContext().setOnboardingCompleted(true);
		trackNotificationOptIn();
		finish();
	}
	
	public final void trackNotificationOptIn() {
		// The two entries mark the event as a background action tagged as notification opt-in, and
		// they are dispatched as a custom event.
		Map<String, String> data = new LinkedHashMap<>();
		data.put(AnalyticsEvents.DataKey.CustomLink.toString(), AnalyticsEvents.ActionType.Background.getText());
		data.put(AnalyticsEvents.DataKey.Interaction.toString(), AnalyticsEvents.ActionTag.NotificationOptIn.getText());
		ContextData contextData = new ContextData(data);
		getTrackingContext().dispatch(CustomEvent.class, contextData);
	}
	
	/**
	 * This slides the pager to the left with the same timing arguments that onBackPressed uses for
	 * its slide to the right.
	 */
	public final void animatePagerSlide() {
		ViewPager viewPager = this.binding.onboardMainViewPager;
		new ViewPagerSlideAnimator(viewPager, false, ViewPagerSlideAnimator.Direction.Left, 500L, 0L, new DecelerateInterpolator()).start();
	}
	
	@Override
	public void onBackPressed() {
		// On any page after the first, back moves one page to the right instead of closing the
		// activity.
		if (this.binding.onboardMainViewPager.getCurrentItem() > 0) {
			ViewPager viewPager = this.binding.onboardMainViewPager;
			new ViewPagerSlideAnimator(viewPager, false, ViewPagerSlideAnimator.Direction.Right, 500L, 0L, new DecelerateInterpolator()).start();
		} else {
			super.onBackPressed();
		}
	}
	
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		ViewDataBinding viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_onboarding);
		OnboardBinding activityOnboardingBinding = (OnboardBinding) viewDataBinding;
		this.binding = activityOnboardingBinding;
		activityOnboardingBinding.onboardMainViewPager.setAdapter(this.pagerAdapter);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.v("Onboarding", "Destroyed");
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The provider is registered again on every resume, so tracking always reads the
		// onboarding page context while this screen is showing.
		getTrackingContext().trackProvider(ErrorNode.class, this);
	}
	
	@Override
	public void onSignInCancel() {
	}
	
	@Override
	public void onSignInSuccess() {
		// Signing in skips any remaining pages and goes straight to the main screen.
		navigateToMain();
	}
	
	@Override
	public void onSkip() {
		// Skipping moves to the next page rather than leaving onboarding.
		animatePagerSlide();
	}
	
	@Override
	public UserAuthEntryPoint getEntryPoint() {
		return UserAuthEntryPoint.OnBoarding;
	}
	
	@Override
	public void resetSelection() {
		Log.v("Onboarding", "onSelectInterestsDone");
		// Despite its name, this callback ends onboarding and does not reset anything here.
		navigateToMain();
	}
	
	@Override
	public ContextData getContextData() {
		return new ContextData(AnalyticsEvents.PageDestination.Onboarding.toPageParams());
	}
}
