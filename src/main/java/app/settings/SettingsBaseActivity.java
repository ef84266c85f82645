/*
 * Base screen for settings lists. onCreate lets the subclass inject its dependencies, inflates the
 * activity_settings binding, sets the title and back button, and fills a RecyclerView with a
 * SettingsAdapter over getSettingsProvider().createItems(). Fields read through getters throw
 * UninitializedPropertyAccessException while unset, so trackingContext must be set before onResume
 * and contextData before getContextData. The status bar uses the dark style while the screen
 * exists and returns to light on destroy.
 */
package app.settings;

import app.analytics.ErrorNode;

import app.databinding.ToolbarListActionBinding;

import app.home.BaseActivity;

import app.settings2.MenuBuilder;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elrito.cnet.R;

import io.realm.Realm;

import kotlin.jvm.internal.Intrinsics;

import app.sync.RealmApiClient;

import tracking.ContextData;
import tracking.ContextDataProvider;
import tracking.TrackingContext;

public abstract class SettingsBaseActivity extends BaseActivity
        implements ContextDataProvider {
    public javax.inject.Provider<Realm> realmSource;
    public javax.inject.Provider<Realm> realmSourceSecondary;
    public RealmApiClient settingsViewModel;
    public TrackingContext trackingContext;
    public ToolbarListActionBinding binding;
    public ContextData contextData;
    public SettingsClickListener itemClickListener;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any getter below, so values the subclass assigns here are visible to
        // getScreenTitle, getSettingsProvider and getItemClickListener.
        injectComponents();
        final ViewDataBinding views = DataBindingUtil.setContentView(this,
                R.layout.activity_settings);
        // Fails at once if the layout produced no binding, rather than later inside getBinding.
        Intrinsics.checkNotNullExpressionValue(views, "setContentView(this, R.layout.activity_settings)");
        setBinding((ToolbarListActionBinding) views);
        getBinding().titleView.setText(getScreenTitle());
        getBinding().backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {

                onNavigateBackClick(SettingsBaseActivity.this, v);
            }
        });
        getBinding().list.setLayoutManager(new LinearLayoutManager(this));
        getBinding().list.setHasFixedSize(true);
        getBinding().list.setAdapter(new SettingsAdapter(this, getSettingsProvider().createItems()));
        // getItemClickListener returns the field as is, which is null unless something assigned it
        // before this line.
        getBinding().setHandler(getItemClickListener());
        setStatusBarStyle(StatusBarStyle.Dark);
    }

    @Override
    public void onDestroy() {
        setStatusBarStyle(StatusBarStyle.Light);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The home action finishes the activity but still falls through to the superclass, whose
        // result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers this activity as the context data provider for ErrorNode on every resume;
        // throws if trackingContext was never injected.
        getTrackingContext().trackProvider(ErrorNode.class,
                this);
    }

    /**
     * Click handler handed to the settings screen's binding.
     */
    public interface SettingsClickListener {
        void onClick(View v);
    }

    public abstract MenuBuilder getSettingsProvider();

    public abstract void injectComponents();

    public abstract String getScreenTitle();

    @Override
    public ContextData getContextData() {
        // Pushes the current context data into the settings provider before handing it out, so
        // both hold the same object; throws if setContextData was never called.
        getSettingsProvider().setAnalyticsContext(requireContextData());
        return requireContextData();
    }

    public SettingsClickListener getItemClickListener() {
        return itemClickListener;
    }

    public final void refreshAdapter() {
        // Reset the adapter and clear the recycled view pool
        getBinding().list.swapAdapter(new SettingsAdapter(this, getSettingsProvider().createItems()), true);
        getBinding().list.getRecycledViewPool().clear();
    }

    public static final void onNavigateBackClick(SettingsBaseActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.handleBackButtonTop();
    }

    public final TrackingContext getTrackingContext() {
        final TrackingContext trackingContext = this.trackingContext;
        if (trackingContext == null) Intrinsics.throwUninitializedPropertyAccessException("trackingContext");
        return trackingContext;
    }

    public final ToolbarListActionBinding getBinding() {
        final ToolbarListActionBinding binding = this.binding;
        if (binding == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
        return binding;
    }

    public final void setBinding(ToolbarListActionBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    public final void setContextData(ContextData contextData) {
        Intrinsics.checkNotNullParameter(contextData, "<set-?>");
        this.contextData = contextData;
    }

    public final ContextData requireContextData() {
        final ContextData contextData = this.contextData;
        if (contextData == null) Intrinsics.throwUninitializedPropertyAccessException("contextData");
        return contextData;
    }
}
