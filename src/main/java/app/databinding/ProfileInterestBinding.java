package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.interests.InterestViewModel;
import com.elrito.android.ui.widget.CheckableConstraintLayout;

/**
 * Base binding for one profile interest row (template_profile_interest_item): its icon, its title
 * and the checkable container. item (variable 127) is set by the concrete binding.
 */
public abstract class ProfileInterestBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView icon;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final CheckableConstraintLayout container;

  @Nullable
  public InterestViewModel mItem;

  public ProfileInterestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView icon, AppCompatTextView titleText, CheckableConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleText = titleText;
    this.container = container;
  }
}
