/*
 * Shows the About screen. It builds its tracking page context from the user name and binds its
 * layout with the link movement method as the view model. The back button goes through the base
 * class's top back handling, and the toolbar home item finishes the activity. Each resume
 * registers the activity as the page-context provider for ErrorNode tracking.
 */
package com.elrito.cnet.sections.settings;

import app.analytics.ErrorNode;
import app.analytics.AnalyticsEvents;
import app.home.BaseActivity;
import app.databinding.HeaderToolbarBinding;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.cnet.R;

import tracking2.TrackingLinkMovementMethod;

import tracking.ContextData;
import tracking.ContextDataProvider;
import tracking.TrackingContext;

public final class AboutActivity extends BaseActivity implements ContextDataProvider {
	public HeaderToolbarBinding binding;
	public ContextData contextData;
	public TrackingLinkMovementMethod linkMovementMethod;
	public TrackingContext trackingContext;
	
	/**
	 * This is a static helper, so the click lambda calls the back handling on the captured
	 * activity.
	 */
	public static final void onBackClicked(AboutActivity aboutActivity, View view) {
		aboutActivity.handleBackButtonTop();
	}
	
	public final TrackingLinkMovementMethod getLinkMovementMethod() {
		return this.linkMovementMethod;
	}
	
	public final TrackingContext getTrackingContext() {
		return this.trackingContext;
	}
	
	public final void initContextData() {
		// The context is built once per creation, so a user name that changes later is not
		// reflected until the activity is recreated.
		this.contextData = new ContextData(AnalyticsEvents.PageDestination.Settings.toUserPageParams(AnalyticsEvents.PageDestination.About, getUserContext().getUserName()));
	}
	
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// The context is built before the layout is set, so it is ready by the time onResume
		// registers this activity as the provider.
		initContextData();
		ViewDataBinding viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_about);
		HeaderToolbarBinding headerToolbarBinding = (HeaderToolbarBinding) viewDataBinding;
		this.binding = headerToolbarBinding;
		// The link movement method is handed to the binding as the layout's view model.
		headerToolbarBinding.setViewModel(getLinkMovementMethod());
		AboutActivity activity = this;
		this.binding.backButton.setOnClickListener(view -> onBackClicked(activity, view));
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		if (menuItem.getItemId() == android.R.id.home) {
			// After finish, the item is still passed to super, and the method returns super's
			// result.
			finish();
		}
		return super.onOptionsItemSelected(menuItem);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		getTrackingContext().trackProvider(ErrorNode.class, this);
	}
	
	@Override
	public ContextData getContextData() {
		return this.contextData;
	}
}
