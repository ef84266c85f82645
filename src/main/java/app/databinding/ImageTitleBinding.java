/*
 * Holds the four views of an icon-and-title row (icon, title, subtitle and their RelativeLayout
 * container), each set once by the constructor for subclasses to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTitleBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView title;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView subtitle;

  public ImageTitleBinding(Object bindingComponent,
      @NonNull View root_, int localFieldCount,
      @NonNull androidx.appcompat.widget.AppCompatImageView icon,
      @NonNull androidx.appcompat.widget.AppCompatTextView title,
      @NonNull RelativeLayout container,
      @NonNull androidx.appcompat.widget.AppCompatTextView subtitle) {
    // No variables or observed fields are declared here; localFieldCount is only passed on to
    // ViewDataBinding.
    super(bindingComponent, root_, localFieldCount);
    this.icon = icon;
    this.title = title;
    this.container = container;
    this.subtitle = subtitle;
  }
}
