/*
 * Abstract binding for the best-list screen that holds the views found in its layout and the
 * current ContentViewModel2. The concrete implementation passes the looked-up views to the
 * constructor and implements setData, which stores mData and schedules a rebind. getData returns
 * whatever was last set, or null before any setData call.
 */
package app.fenmetra;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.content2.ContentViewModel2;
import com.elrito.android.ui.view.LoadingIndicator;
import com.elrito.cnet.sections.products.BestListThreadSelectorLayout;

public abstract class BestListBinding extends ViewDataBinding {
  public final AppCompatCheckBox backButton;

  public final ConstraintLayout backButtonContainer;

  public final ConstraintLayout contentContainer;

  public final CoordinatorLayout coordinatorLayout;

  public final LoadingIndicator loadingIndicator;

  public final RecyclerView productBestList;

  public final Guideline statusBarGuideline;

  public final BestListThreadSelectorLayout threadSelector;

  public final LinearLayoutCompat threadSelectorContainer;

  public final AppCompatImageView backgroundImage;

  public final View overlay;

  public ContentViewModel2 getData() {
    return this.mData;
  }

  /**
   * Written by setData in the implementation; the bound views read it on the next executeBindings
   * pass.
   */
  public ContentViewModel2 mData;

  public BestListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox backButton, ConstraintLayout backButtonContainer,
      ConstraintLayout contentContainer, CoordinatorLayout coordinatorLayout,
      LoadingIndicator loadingIndicator, RecyclerView productBestList, Guideline statusBarGuideline,
      BestListThreadSelectorLayout threadSelector, LinearLayoutCompat threadSelectorContainer,
      AppCompatImageView backgroundImage, View overlay) {
    // _localFieldCount sets how many observable slots the base class can track; the implementation
    // passes 1, for the data object.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.backButtonContainer = backButtonContainer;
    this.contentContainer = contentContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.loadingIndicator = loadingIndicator;
    this.productBestList = productBestList;
    this.statusBarGuideline = statusBarGuideline;
    this.threadSelector = threadSelector;
    this.threadSelectorContainer = threadSelectorContainer;
    this.backgroundImage = backgroundImage;
    this.overlay = overlay;
  }

  /**
   * The implementation registers the data for change events, stores it in mData and requests a
   * rebind.
   */
  public abstract void setData(ContentViewModel2 data);
}
