/*
 * Shows the user's newsletter preferences as a list on a settings screen. On creation it builds
 * the tracking page data and inflates the layout, then asks the user context for the saved
 * newsletters and installs an adapter when they arrive. Leaving by the toolbar back button or the
 * system back key restores the light status bar and asks that adapter to persist the toggles,
 * showing a toast if saving fails. The adapter set in the fetch callback is the only state that
 * saving later reads back from the list.
 */
package com.elrito.cnet.sections.settings.newsletters;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ErrorNode;
import app.analytics.AnalyticsEvents;
import app.settings.newsletters.NewslettersSettingsAdapter;
import app.home.BaseActivity;
import remoteconfig.RemoteConfigContext;
import app.databinding.ContentListBinding;

import com.elrito.cnet.R;

import kotlin.Unit;

import tracking.ContextData;
import tracking.ContextDataProvider;
import tracking.TrackingContext;

public final class NewslettersSettingsActivity extends BaseActivity implements ContextDataProvider {

    private ContentListBinding binding;

    public TrackingContext trackingContext;

    public RemoteConfigContext remoteConfigContext;

    /**
     * Stays null until initContextData runs; onCreate calls that first, so getContextData returns
     * the page data from then on.
     */
    private ContextData contextData;

    public final RemoteConfigContext getRemoteConfigContext() {
        return remoteConfigContext;
    }

    public final TrackingContext getTrackingContext() {
        return trackingContext;
    }

    @Override
    public ContextData getContextData() {
        return contextData;
    }

    public final void initContextData() {
        // The page data pairs the Settings destination with the NewsLetters sub-destination and
        // the current user name.
        contextData = new ContextData(AnalyticsEvents.PageDestination.Settings
                .toUserPageParams(AnalyticsEvents.PageDestination.NewsLetters, getUserContext().getUserName()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initContextData();

        // The binding must exist before any view access below and before saveNewsletters reads the
        // list.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_newsletters_settings);

        binding.toolbarTitle.setText(getString(R.string.title_newsletters));

        binding.list.setLayoutManager(new LinearLayoutManager(this));
        // Passing false tells RecyclerView that the list's size may change with its content.
        binding.list.setHasFixedSize(false);

        binding.toolbarBackButton.setOnClickListener(view -> handleBackButtonTop());

        // The callback gets either preferences or a throwable t, and a non-null t means the load
        // failed.
        getUserContext().fetchNewsletters((preferences, t) -> {

            // On failure only a toast is shown and no adapter is set, so a later saveNewsletters
            // finds nothing to save.
            if (t != null) {

                Toast.makeText(
                        this,
                        "Oops! Error loading saved newsletters preferences, please try again later.",
                        Toast.LENGTH_LONG
                ).show();

            } else {

                binding.loadingIndicator.stopAnimating();
                binding.loadingIndicator.setVisibility(View.GONE);

                // Preferences can be null without an error, giving the adapter null newsletters;
                // the last argument is true only when preferences exist and are not opted out.
                binding.list.setAdapter(new NewslettersSettingsAdapter(
                        this,
                        getUserContext(),
                        getRemoteConfigContext(),
                        preferences != null ? preferences.getNewsletters() : null,
                        this,
                        getTrackingContext(),
                        preferences != null && !preferences.getOptedOut()
                ));
            }
            // The callback is a Kotlin function type, so it must return Unit.INSTANCE.
            return Unit.INSTANCE;
        });

        setStatusBarStyle(StatusBarStyle.Dark);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume passes this activity, as the ContextDataProvider, to the tracking context
        // together with the ErrorNode class.
        getTrackingContext().trackProvider(ErrorNode.class, this);
    }

    @Override
    public void handleBackButtonTop() {
        super.handleBackButtonTop();
        // Both back paths run the same steps after the superclass call: light status bar, then
        // save.
        setStatusBarStyle(StatusBarStyle.Light);
        saveNewsletters();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setStatusBarStyle(StatusBarStyle.Light);
        saveNewsletters();
    }

    public final void saveNewsletters() {

        // The instanceof test also covers a null adapter, which happens when the load failed or
        // has not finished, and then nothing is saved.
        RecyclerView.Adapter<?> adapter = binding.list.getAdapter();
        NewslettersSettingsAdapter newslettersAdapter =
                adapter instanceof NewslettersSettingsAdapter ? (NewslettersSettingsAdapter) adapter : null;

        if (newslettersAdapter != null) {
            newslettersAdapter.toggleOptedIn(successful -> {

                // Success is only logged; the user sees a toast only when saving fails.
                Log.v(TAG, "Saved newsletters -> successful ? " + successful);

                if (!successful) {
                    Toast.makeText(
                            this,
                            "Oops! Error saving newsletters preferences, please try again later.",
                            Toast.LENGTH_LONG
                    ).show();
                }
                return Unit.INSTANCE;
            });
        }
    }

    private static final String TAG = "NewslettersSettingsActivity";
}
