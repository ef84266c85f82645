/*
 * Reads the URL, HTML and title from intent extras and chooses how to show them. When the HTML is
 * blank and the URL is a valid network URL, it binds to the Custom Tabs service of the package
 * BrowserPackageResolver returns. The URL is launched from the connection callback and the
 * activity stays open. Non-blank HTML, or a valid URL with no resolvable package, goes to
 * launchBrowser. Blank HTML with an invalid URL is reported and the activity finishes. The
 * serviceConnection set on the Custom Tabs path is unbound in onDestroy.
 */
package com.elrito.android.webbrowser;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import browser.WebBrowserIntents;

import com.elrito.cnet.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;
import webbrowsercore.BrowserPackageResolver;

public final class WebBrowserActivity extends AppCompatActivity {
  public static final WebBrowserActivity.Companion Companion = new WebBrowserActivity.Companion(
    (DefaultConstructorMarker)null);
  public CustomTabsServiceConnection serviceConnection;
  public String url;
  public String html;
  public String title;

  public final CustomTabsSession createSession2(CustomTabsClient client) {
    // A null client gives a null session. The callback reads url, html and title when the event
    // fires, so it sees the values stored in onCreate.
    return client != null ? client.newSession(new CustomTabsCallback() {
      public void onNavigationEvent(int navigationEvent, Bundle extras) {
        super.onNavigationEvent(navigationEvent, extras);
        // Only navigation event 5 is handled. It reopens the same content through
        // WebBrowserIntents.openPage and finishes this activity; other events do nothing beyond
        // the superclass call.
        if (navigationEvent == 5) {
          WebBrowserIntents intents = WebBrowserIntents.INSTANCE;
          Context applicationContext = WebBrowserActivity.this.getApplicationContext();
          Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
          intents.openPage(applicationContext, WebBrowserActivity.this.url, WebBrowserActivity.this.html, WebBrowserActivity.this.title);
          WebBrowserActivity.this.finish();
        }

      }
    }) : null;
  }

  /**
   * Null HTML, or HTML for which StringsKt.isBlank is true, counts as blank. Blank HTML is logged, an error
   * intent is broadcast locally, a toast is shown, and false is returned.
   */
  public final boolean validateHtml() {
    String htmlText = this.html;
    boolean blank;
    if (htmlText != null && !StringsKt.isBlank(htmlText)) {
      blank = false;
    } else {
      blank = true;
    }

    if (blank) {
      StringBuilder message = (new StringBuilder()).append("open -> invalid HTML (");
      String currentHtml = this.html;
      // The message embeds the raw value, so a null HTML is logged as "null".
      Log.e("WebBrowser", message.append(currentHtml).append(')').toString());
      LocalBroadcastManager.getInstance(this).sendBroadcast(WebBrowserIntents.INSTANCE.errorIntent("com.elrito.android.webbrowser.intent.action.ERROR_EMPTY_HTML", this.url, this.html, this.title));
      // Duration 1 is Toast.LENGTH_LONG.
      Toast.makeText(this, R.string.web_browser_error_message, 1).show();
    }

    // Equivalent to !blank: the method returns true only for non-blank HTML.
    return blank ^ true;
  }

  /**
   * Both checks must pass, so a valid URL that is not a network URL still fails. On failure it
   * reports the way validateHtml does, with the invalid-URL action.
   */
  public final boolean validateUrl() {
    boolean valid;
    check: {
      // Both checks must pass. For example, a ftp URL is valid but not a network URL, so it fails.
      if (URLUtil.isValidUrl(this.url)) {
        if (URLUtil.isNetworkUrl(this.url)) {
          valid = true;
          break check;
        }
      }

      valid = false;
    }

    if (!valid) {
      StringBuilder message = (new StringBuilder()).append("open -> invalid Url (").append(this.url);
      Log.e("WebBrowser", message.append(')').toString());
      LocalBroadcastManager.getInstance(this).sendBroadcast(WebBrowserIntents.INSTANCE.errorIntent("com.elrito.android.webbrowser.intent.action.ERROR_INVALID_URL", this.url, this.html, this.title));
      Toast.makeText(this, R.string.web_browser_error_message, 1).show();
    }

    return valid;
  }

  public final void launchBrowser() {
    Intent intent = WebBrowserIntents.INSTANCE.createIntent(this, this.url, this.html, this.title);
    this.startActivity(intent);
    // Finishing right after startActivity removes this activity from the back stack, so returning
    // from the opened page skips it.
    this.finish();
  }

  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Any extra may be absent and leave its field null, which the validators then treat as blank
    // HTML or an invalid URL.
    this.url = this.getIntent().getStringExtra("com.elrito.android.webbrowser.intent.extra.URL");
    this.html = this.getIntent().getStringExtra("com.elrito.android.webbrowser.intent.extra.HTML");
    this.title = this.getIntent().getStringExtra("com.elrito.android.webbrowser.intent.extra.TITLE");
    String htmlText = this.html;
    boolean blankHtml;
    if (!(htmlText != null && !StringsKt.isBlank(htmlText))) {
      blankHtml = true;
    } else {
      blankHtml = false;
    }

    // Short-circuit: validateUrl runs only for blank HTML, so non-blank HTML reaches launchBrowser
    // without any URL check.
    if (blankHtml && this.validateUrl()) {
      final String packageName = BrowserPackageResolver.INSTANCE.resolvePackage(this);
      // A null package skips the Custom Tabs path and falls through to launchBrowser at the end.
      if (packageName != null) {
        // The color is read here and captured by the connection callback, which builds the tab
        // intent later.
        final int accentColor = ContextCompat.getColor(this, R.color.web_browser_accent_color);
        this.serviceConnection = new CustomTabsServiceConnection() {
          public void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient customTabsClient) {
            Intrinsics.checkNotNullParameter(componentName, "componentName");
            Intrinsics.checkNotNullParameter(customTabsClient, "customTabsClient");
            CustomTabsIntent built = (new CustomTabsIntent.Builder(WebBrowserActivity.this.createSession2(customTabsClient))).addDefaultShareMenuItem().setToolbarColor(accentColor).setShowTitle(true).enableUrlBarHiding().build();
            Intrinsics.checkNotNullExpressionValue(built, "Builder(createSession(cu\u2026                 .build()");
            CustomTabsIntent intent = built;
            // Pinning the intent to the resolved package makes it open in the browser whose
            // service was bound, not in a chooser default.
            intent.intent.setPackage(packageName);
            intent.launchUrl(WebBrowserActivity.this, Uri.parse(WebBrowserActivity.this.url));
          }

          public void onServiceDisconnected(ComponentName componentName) {
          }
        };
        // The return leaves the activity alive while the service connects. The tab launches in
        // onCustomTabsServiceConnected, and the session callback finishes the activity later.
        CustomTabsClient.bindCustomTabsService(this, packageName, this.serviceConnection);
        return;
      }
    } else if (!this.validateHtml()) {
      this.finish();
      return;
    }

    this.launchBrowser();
  }

  public void onDestroy() {
    // Non-null only when the Custom Tabs branch ran, so the other paths skip unbinding.
    CustomTabsServiceConnection connection = this.serviceConnection;
    if (connection != null) {
      this.unbindService(connection);
    }

    super.onDestroy();
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker constructorMarker) {
      this();
    }
  }
}
