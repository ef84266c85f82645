/*
 * Shows the news filter onboarding overlay as a dialog fragment. The Companion's show creates a
 * fresh instance and adds it under a fixed tag. onCreate applies the onboarding dialog theme, and
 * onCreateView inflates the layout, makes its root dismiss the dialog on tap and records the
 * overlay as shown in the injected NewsFilterContext. The dialog is also dismissed whenever the
 * fragment pauses, so it does not outlive the screen. The context must be injected before
 * onCreateView runs, or its getter throws.
 */
package app.news;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import app.databinding.NewsFiltersOnboardingBinding;

import app.newsfilter.NewsFilterContext;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OnboardingDialogFragment extends dagger.android.support.DaggerAppCompatDialogFragment {
   public static final OnboardingDialogFragment.Companion Companion = new OnboardingDialogFragment.Companion((DefaultConstructorMarker)null);
   public NewsFilterContext newsFilterContext;

   /**
    * getDialog returns null when the fragment has no dialog, so the check keeps a tap in that
    * state from throwing.
    */
   public static final void onCreateView$dismissFromClick(OnboardingDialogFragment dialogFragment, View view) {
      Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
      Dialog dialog = dialogFragment.getDialog();
      if (dialog != null) {
         dialog.dismiss();
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Style 0 is DialogFragment.STYLE_NORMAL, so only the theme changes.
      setStyle(0, com.elrito.cnet.R.style.AppTheme_OnBoardingDialog);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      ViewDataBinding binding = NewsFiltersOnboardingBinding.inflate(inflater, container, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
      // A tap anywhere on the overlay dismisses it.
      binding.getRoot().setOnClickListener(view -> onCreateView$dismissFromClick(this, view));
      // Recorded as soon as the view is built, before any tap, so the flag is set even if the
      // dialog is later closed by onPause.
      this.getNewsFilterContext().setOnboardingShown(true);
      View root = binding.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "binding.root");
      return root;
   }

   @Override
   public void onPause() {
      super.onPause();
      // Dismissing on pause means that returning to the screen does not bring the overlay back by
      // itself.
      Dialog dialog = this.getDialog();
      if (dialog != null) {
         dialog.dismiss();
      }
   }

   /**
    * Throws an uninitialized-property exception if injection has not run yet.
    */
   public final NewsFilterContext getNewsFilterContext() {
      NewsFilterContext context = this.newsFilterContext;
      if (context != null) {
         return context;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("newsFilterContext");
         return null;
      }
   }

   public static final class Companion {
      public Companion() {
      }

      public final void show(FragmentManager fragmentManager) {
         Intrinsics.checkNotNullParameter(fragmentManager, "childFragmentManager");
         OnboardingDialogFragment dialog = new OnboardingDialogFragment();
         dialog.show(fragmentManager, "Onboarding_Fragment_TAG");
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
