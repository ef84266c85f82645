/*
 * Base activity for showing a URL in a WebView while a player is paused. A subclass passes its
 * WebView to initialize, which configures it, pauses the player named in the intent extras and
 * returns the URL to load. The close button and back both finish the activity and resume that
 * player.
 */
package com.galsavio.android.uvp.player.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;

/**
 * An abstract Activity class that extend the functionality of an Activity to use a WebView
 * as a component to be used through the app.
**/
public abstract class WebViewActivity extends Activity implements KeyEvent.Callback {

    /**
     * Null until initialize reads it from the intent extras.
     */
    public String playerId;
    public static final String TAG = WebViewActivity.class.getName();
    public static final String URL_TAG = "URL";
    public static final String PLAYER_ID_TAG = "PLAYERID";


    /**
     * This method is attached to a button that is used to close the WebView activity.
     * @param v is a View within the activity.
     */
    public void closeWebView(View v){
        // Finishes first, then resumes the player; failures are always logged, not only in debug
        // mode.
        finish();
        try {
            UVPAPI.getInstance().play(this.playerId, true);
        } catch (Exception e) {
            LogManager.getInstance().error(TAG, Util.concatenate("Exception (112): ", e.getMessage()));
        }
    }


    public String initialize(WebView webView) throws Exception{
        // A null user agent string is treated as an unusable WebView and raises an exception
        // instead of configuring it.
        if(webView.getSettings().getUserAgentString()!=null){
            webView.setWebViewClient(new WebViewClient());
            webView.setWebChromeClient(new WebChromeClient());

            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDisplayZoomControls(true);
            webView.getSettings().setLoadsImagesAutomatically(true);
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.getSettings().setAppCacheEnabled(false);
            // Hardware layers from API 19 up, software layers below.
            if(Util.getAPILevel() >= 19)
                webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            else
                webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

            Bundle bundle = getIntent().getExtras();

            // Expects extras to be present; the player is paused with an event before the URL is
            // returned.
            playerId = bundle.getString(PLAYER_ID_TAG);
            UVPAPI.getInstance().pause(playerId, true);
            return bundle.getString(URL_TAG);
        }else
            throw new Exception("Undefined User Agent");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        playerId = null;
    }

    @Override
    public void onBackPressed() {
        // Back goes through closeWebView, so the player resumes exactly as with the close button.
        closeWebView(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
