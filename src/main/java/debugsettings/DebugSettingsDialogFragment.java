/*
 * Shows the debug settings list as a dialog. onCreateView builds a DebugSettingsViewModel from the
 * injected stores and fills a RecyclerView with its items, and the view model's onHide callback
 * rebuilds that list. The Environment row starts a picker with request code 10000;
 * onActivityResult maps the picked index back to a base URL, stores it and restarts the app.
 * Companion.showDialog replaces any instance already added under the "debug_settings" tag.
 */
package debugsettings;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DialogFragmentDebugSettingsBinding;
import app.session.UserContext;
import app.settings2.MenuBuilder;
import app.settings2.SettingsStore;
import app.ads.AdManager;
import app.shared.RestartActivityKt;
import app.settings.SettingsAdapter;

import com.elrito.android.ui.contentrendering.ViewModel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.inject.InjectingDialogFragment;
import onboarding.OnboardingStore;
import push.PushNotificationContext;
import app.config.AppConfig;

public final class DebugSettingsDialogFragment extends InjectingDialogFragment {

    public static final Companion Companion = new Companion(null);

    /**
     * Set in onCreateView; the onHide callback throws if it is still null.
     */
    public DialogFragmentDebugSettingsBinding binding;

    /**
     * Created in onCreateView only when an activity is attached, and kept so that onHide can ask
     * it for fresh items.
     */
    public DebugSettingsViewModel dataSource;

    /**
     * These dependencies are assigned by DebugSettingsDialogFragmentMembersInjector and read
     * through the getters below, which throw if injection has not run.
     */
    public AdManager adManager;

    public OnboardingStore onboardingContext;

    public PushNotificationContext pushNotificationContext;

    public SettingsStore settingsContext;

    public UserContext userContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        binding = DialogFragmentDebugSettingsBinding.inflate(inflater, container , false);
        final FragmentActivity activity = getActivity();
        // Without an activity, no view model or adapter is created, and the inflated layout is
        // returned with nothing shown in its list.
        if (activity != null) {
            dataSource = new DebugSettingsViewModel(
                activity, this, getSettingsContext(), getAdManager(), getUserContext(), getOnboardingContext(), getPushNotificationContext()
            );
            // onShow keeps the interface's default behaviour, while onHide rebuilds the whole
            // list.
            dataSource.setCallback(new MenuBuilder.Callback() {
                @Override
                public void onShow() {
                    MenuBuilder.Callback.DefaultImpls.onShow(this);
                }

                @Override
                public void onHide() {
                    DialogFragmentDebugSettingsBinding currentBinding = DebugSettingsDialogFragment.access$getBinding$p(DebugSettingsDialogFragment.this);
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }
                    RecyclerView recyclerView = currentBinding.recyclerView;
                    FragmentActivity it = activity;
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    DebugSettingsViewModel viewModel = DebugSettingsDialogFragment.access$getDataSource$p(DebugSettingsDialogFragment.this);
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dataSource");
                    }
                    List<ViewModel> items = viewModel.createItems();
                    // A new adapter over freshly built items replaces the old one, and true has
                    // RecyclerView remove and recycle the existing row views. Labels such as the
                    // custom host or ad unit id then reflect the latest stored values.
                    recyclerView.swapAdapter(new SettingsAdapter(it, items), true);
                }
            });
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            RecyclerView recyclerView = binding.recyclerView;
            // setHasFixedSize(true) tells RecyclerView that adapter changes do not alter the size
            // of the RecyclerView itself.
            recyclerView.setHasFixedSize(true);
            RecyclerView recyclerView2 = binding.recyclerView;
            recyclerView2.setAdapter((RecyclerView.Adapter) (new SettingsAdapter(activity, dataSource.createItems())));
        }
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * Each getter returns the injected dependency or throws UninitializedPropertyAccessException
     * naming the field, so onCreateView fails at once if injection was skipped.
     */
    public final SettingsStore getSettingsContext() {
        SettingsStore settingsContext = this.settingsContext;
        if (settingsContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settingsContext");
        }
        return settingsContext;
    }

    public final AdManager getAdManager() {
        AdManager adManager = this.adManager;
        if (adManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adManager");
        }
        return adManager;
    }

    public final UserContext getUserContext() {
        UserContext userContext = this.userContext;
        if (userContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userContext");
        }
        return userContext;
    }

    public final OnboardingStore getOnboardingContext() {
        OnboardingStore onboardingContext = this.onboardingContext;
        if (onboardingContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onboardingContext");
        }
        return onboardingContext;
    }

    public final PushNotificationContext getPushNotificationContext() {
        PushNotificationContext pushNotificationContext = this.pushNotificationContext;
        if (pushNotificationContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pushNotificationContext");
        }
        return pushNotificationContext;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Stays null when no result Intent arrives. When an Intent has no "selected_item_index"
        // extra, getIntExtra yields 0, which selects the first entry.
        Integer selectedIndex = null;
        Log.v("DebugSettingsDialogFragment", "onActivityResult -> requestCode: " + requestCode + " | resultCode: " + resultCode + " | data: " + data);
        if (data != null) {
            selectedIndex = data.getIntExtra("selected_item_index", 0);
        }
        // Only a result for request code 10000, the code the Environment row passes to the picker,
        // together with RESULT_OK (-1) changes anything; every other result just goes to the
        // superclass.
        if (requestCode == 10000 && resultCode == -1) {
            if (selectedIndex != null) {
                int index = selectedIndex;
                // The index is applied to the map's keys in iteration order, the same order as the
                // list the picker was given, and that key's URL is then looked up. For example,
                // index 1 picks the second key and stores its value. An index past the last key
                // makes get throw.
                String it = (String) AppConfig.FEED_BASE_URLS.get((String) CollectionsKt.toList(AppConfig.FEED_BASE_URLS.keySet()).get(index));
                if (it != null) {
                    this.getSettingsContext().setMobileApiBaseUrl(it);
                }
            }

            // The app restarts whenever the result matched, even if there was no Intent or no URL
            // was found.
            FragmentActivity act = getActivity();
            if (act != null) {
                RestartActivityKt.restartApp$default(act, null, null, 3, null);
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Static accessors let the anonymous callback read the binding and view model fields.
     */
    public static final DialogFragmentDebugSettingsBinding access$getBinding$p(DebugSettingsDialogFragment $this) {
        return $this.binding;
    }

    public static final DebugSettingsViewModel access$getDataSource$p(DebugSettingsDialogFragment $this) {
        return $this.dataSource;
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Dismisses a DebugSettingsDialogFragment found under the "debug_settings" tag, then adds
         * a new one under the same tag; a fragment of another type under that tag is left alone.
         * commit schedules the transaction rather than running it at once.
         */
        public final void showDialog(FragmentManager fragmentManager) {
            Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
            Fragment frag = fragmentManager.findFragmentByTag("debug_settings");
            DialogFragment dialog = frag instanceof DebugSettingsDialogFragment ? (DebugSettingsDialogFragment) frag : null;
            if (dialog != null) {
                dialog.dismiss();
            }
            Fragment it = (Fragment) (new DebugSettingsDialogFragment());
            FragmentTransaction trans = fragmentManager.beginTransaction();
            trans.add(it,"debug_settings").commit();
        }
    }
}
