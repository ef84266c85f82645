/*
 * Typed handles for a screen with a toolbar (back button, title and action button), a RecyclerView
 * list and an overlay view, plus a slot for a SettingsBaseActivity.SettingsClickListener. Setting
 * the handler is left to a concrete subclass through the abstract setHandler.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.SettingsBaseActivity;

public abstract class ToolbarListActionBinding extends ViewDataBinding {
  @NonNull
  public final View overlay;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatButton actionButton;

  public SettingsBaseActivity.SettingsClickListener mHandler;

  /**
   * overlay is typed as a plain View, so any view passed first is accepted. The other views must
   * also follow this argument order.
   */
  public ToolbarListActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View overlay, RecyclerView list, Toolbar toolbar, AppCompatImageButton backButton,
      AppCompatTextView titleView, AppCompatButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlay = overlay;
    this.list = list;
    this.toolbar = toolbar;
    this.backButton = backButton;
    this.titleView = titleView;
    this.actionButton = actionButton;
  }

  /**
   * Abstract here; the concrete binding decides how the handler reaches the views.
   */
  public abstract void setHandler(@Nullable SettingsBaseActivity.SettingsClickListener handler);
}
