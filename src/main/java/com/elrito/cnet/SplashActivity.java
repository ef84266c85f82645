package com.elrito.cnet;

import ads.googledfp.SessionSelector;
import app.ads.AdManager;
import app.home.BaseActivity;
import app.session.UserSession;
import app.settings2.SettingsStore;
import app.sync.RealmApiClient;
import app.zalmeren.ZalmeRen;
import app.zenbedex.ZenbeDex;
import com.elrito.cnet.sections.onboarding.OnboardingActivity;
import consent.ConsentManagement;
import onboarding.OnboardingStore;
import repository.FeedRepository;
import startup.AppStartupHelper;
import tracking.TrackingContext;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import kotlin.Unit;

/**
 * The launcher and the task's root after a restart: shows the loading screen, runs the update
 * check, asks for consent where it is required, syncs the feeds, then opens onboarding on the
 * first run or the main screen, handing on the extras it was started with.
 */
public final class SplashActivity extends BaseActivity {
    public AdManager adManager;
    public ZalmeRen zalmeRen;
    public AppStartupHelper appStartupHelper;
    public SessionSelector sessionSelector;
    public RealmApiClient realmApiClient;
    public FeedRepository feedRepository;
    public SettingsStore settingsStore;
    public TrackingContext trackingContext;
    public ZenbeDex zenbeDex;
    public UserSession userSession;
    public ConsentManagement consentManagement;
    public OnboardingStore onboardingStore;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        findViewById(R.id.loading_indicator).setVisibility(View.VISIBLE);
        // The update check comes first; the flow goes on when its screen is dismissed, which an
        // unsupported version's prompt never is.
        zenbeDex.check(this, () -> {
            onUpdateChecked();
            return Unit.INSTANCE;
        });
    }

    public final void onUpdateChecked() {
        Log.v("SplashActivity", "update check done");
        if (consent.ConsentUtils.isConsentRequired(getSharedPreferences(consent.ConsentManagementEventReceiver.PREFERENCES_NAME, MODE_PRIVATE))) {
            consentManagement.showPreferences();
        }
        // Routing waits for the feed sync, whether it succeeds or not: screens show what the
        // cache holds.
        zalmeRen.start(null, success -> {
            Log.v("SplashActivity", "feed sync done -> success: " + success);
            runOnUiThread(this::route);
            return Unit.INSTANCE;
        });
    }

    public final void route() {
        if (isFinishing()) {
            return;
        }
        Intent intent = new Intent(this, onboardingStore.getOnboardingCompleted() ? MainActivity.class : OnboardingActivity.class);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }
}
