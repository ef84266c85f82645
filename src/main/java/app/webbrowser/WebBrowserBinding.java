/*
 * Abstract data-binding base for the web browser layout that exposes the loading progress bar and
 * the content web view as final fields; the implementation subclass passes them in from the
 * inflated layout.
 */
package app.webbrowser;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.webbrowser.LollipopWebView;

public abstract class WebBrowserBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final LollipopWebView webviewContent;

  public WebBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressLoading, LollipopWebView webviewContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressLoading = progressLoading;
    this.webviewContent = webviewContent;
  }
}
