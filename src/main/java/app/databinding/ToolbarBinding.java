/*
 * Holds a toolbar layout's root, toolbar and back button, passed in once by a subclass
 * constructor. It declares no variables, so nothing here triggers a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton backButton;

  public ToolbarBinding(Object bindingComponent,
      @NonNull View root_, int localFieldCount,
      @NonNull ConstraintLayout rootLayout, @NonNull Toolbar toolbar,
      @NonNull androidx.appcompat.widget.AppCompatImageButton backButton) {
    super(bindingComponent, root_, localFieldCount);
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.backButton = backButton;
  }
}
