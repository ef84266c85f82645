/*
 * Shows companion ads whose type, framework or source URL mention innovid inside a supplied
 * WebView, and keeps that ad and the player's content playback in step. The constructor subscribes
 * the handler to player events, and onEvent drives the rest: a start subtype picks a matching
 * companion and calls start, a pause subtype tears the ad down, and timer ticks become
 * playback-update messages. start posts WebView setup, the JavaScript bridge and the page load
 * through Util.postRunnable in that order, and the ad page gets its configuration as JSON in the
 * URL fragment. Messages reach the page through window.postMessage, and the page calls back
 * through InnovidJsInterface, registered as __iface, to pause or resume content. adActive,
 * adStopped and lastPosition are shared by these paths and are reset by start and pause.
 */
package com.galsavio.android.uvp.player.extensions;

import android.graphics.Color;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.galsavio.android.uvp.player.core.PlaybackManager;
import com.galsavio.android.uvp.player.core.util.Constants;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.ResourceConfiguration;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.dao.VideoAd;
import com.galsavio.android.uvp.player.event.dao.EventHandlerInterface;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.resource_provider.dao.ResourceProviderInterface;
import com.galsavio.android.uvp.player.util.UVPUtil;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.galsavio.android.uvp.player.uvp_api.UVPAPIException;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The {@link InnovidAdHandler} is an {@link EventHandlerInterface} implementation that shows
 * Innovid companion ads in a {@link WebView} and keeps the ad in sync with the player.
 */
public class InnovidAdHandler implements EventHandlerInterface {
    public static final String LOG_TAG = InnovidAdHandler.class.getName();
    /**
     * Matched against companion type and API framework ignoring case, and searched for as a
     * substring of the lowercased source URL.
     */
    public static final String INNOVID_COMPANION_TYPE = "innovid";

    public final String playerId;
    public final String advertiserId;
    public final String platform;
    /**
     * Action-to-key-code map sent to the ad page; may be null, and entries with null codes are
     * left out of the params JSON.
     */
    public final Map<KeyMap, Integer> keyMap;
    /**
     * A companion's source URL must contain at least one of these strings for onEvent to call
     * start, so an empty list means no Innovid ad starts from events.
     */
    public final List<String> urlFilters;

    /**
     * Set by start and read by buildAdUrl as the part before the #params fragment.
     */
    public String adSourceUrl;
    /**
     * Last position passed to sendPlaybackUpdate; -1 means none has been sent since start or
     * pause, so the next differing tick is sent.
     */
    public long lastPosition = -1;

    /**
     * True once the stop message was sent for the current ad, so sendStopRequest sends it at most
     * once until start clears it.
     */
    public boolean adStopped;
    /**
     * True from start until forceStopAd; while set, start ignores new ads and timer ticks are
     * forwarded to the page.
     */
    public boolean adActive;
    /**
     * Gate checked first in onEvent, changed only through showInnovid; false by default, so
     * nothing is handled until enabled.
     */
    public boolean adEnabled;

    /**
     * Created anew by each start on KitKat and later; stays null below that, in which case pause
     * skips the resume request.
     */
    public InnovidJsInterface jsInterface;
    /**
     * Set to null by a task posted from stop, which is why forceStopAd and sendMessage check for
     * null.
     */
    public WebView webView;

    /**
     * Creates a new instance of the InnovidAdHandler.
     * @param playerId Player ID this handler is bound to.
     * @param webView WebView instance the Innovid Ad will be loaded into.
     * @param advertiserId Innovid Advertiser ID.
     * @param platform Platform Name assigned to this integration.
     * @param keyMap Key Mapping Key values as defined by the client platform.
     *               Refer to {@link KeyMap} for list of available keys.
     * @param subdomains Values an Innovid ad URL must contain to be started.
     */
    public InnovidAdHandler(String playerId, WebView webView, String advertiserId, String platform, Map<KeyMap, Integer> keyMap, String... subdomains) {
        this.playerId = playerId;
        this.webView = webView;
        this.advertiserId = advertiserId;
        this.platform = platform;
        this.keyMap = keyMap;
        this.urlFilters = new ArrayList<>();
        // Copied into a new list, so later changes to the passed array do not change the filters.
        this.urlFilters.addAll(Arrays.asList(subdomains));

        adActive = false;
        adStopped = false;
        adEnabled = false;

        jsInterface = null;
        // Subscribes to the event types 1, 49 and 4 that onEvent switches on; the handler stays
        // subscribed until stop.
        UVPAPI.getInstance().subscribeToEvents(playerId,
                this,
                1,
                49,
                4);
    }

    /**
     * Consumes a Back key press only while the WebView has page history to go back to; returning
     * false leaves every other key, and Back on the first page, to other handlers.
     */
    private boolean handleKey(View v, int keyCode, KeyEvent event) {
        if (UVPAPI.getInstance().isDebugMode()) {
            LogManager.getInstance().debug(LOG_TAG, String.format("onKey(key: %s, action: %s)", keyCode, event.getAction()));
        }

        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }

        return false;
    }

    private void configureWebView() {
        // JavaScript must be on for the ad page to run and for the __iface bridge to be reachable.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDisplayZoomControls(false);

        // On KitKat and later, media may start without a user gesture so the ad can play on its
        // own.
        if (UVPUtil.getAPILevel() >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(false);
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }

        // A transparent background keeps the player visible behind the ad, and focus lets the key
        // listener receive remote keys.
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setVisibility(View.VISIBLE);
        webView.setFocusable(true);
        webView.setOnKeyListener((v, keyCode, event) -> InnovidAdHandler.this.handleKey(v, keyCode, event));
        // Returning true marks console messages as handled; they are only logged, and only in
        // debug mode.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                String message = consoleMessage.message();
                if (UVPAPI.getInstance().isDebugMode()) {
                    LogManager.getInstance().debug(LOG_TAG, Util.concatenate("Innovid WebView Message: ", message));
                }
                return true;
            }
        });
    }


    private void addJavascriptBridge() {
        // The name __iface must match the property sent in the params JSON so the ad page can find
        // the bridge.
        webView.addJavascriptInterface(jsInterface, "__iface");
    }

    public final void scheduleWebViewSetup() {
        // Posted rather than run inline, so it is queued ahead of the page load that start posts
        // afterwards.
        Util.postRunnable(InnovidAdHandler.this::configureWebView, false);
    }

    public final void setupJsBridge() {
        // Below KitKat no bridge is added, so the page cannot ask the player to pause or resume.
        if (UVPUtil.getAPILevel() >= Build.VERSION_CODES.KITKAT) {
            jsInterface = InnovidAdHandler.this.new InnovidJsInterface();
            Util.postRunnable(InnovidAdHandler.this::addJavascriptBridge, false);
        }
    }

    private void clearAdView() {
        // Clearing history means a later Back press cannot return to the ad, and loading
        // about:blank unloads the ad page before the view is hidden.
        webView.clearHistory();
        webView.loadUrl("about:blank");
        webView.setVisibility(View.GONE);
    }

    public final void forceStopAd() {
        // Has no effect when no ad is running, so pause can call it unconditionally.
        if (!adActive) {
            return;
        }

        if (UVPAPI.getInstance().isDebugMode()) {
            LogManager.getInstance().debug(LOG_TAG, "Force Stop Innovid Ad");
        }

        if (webView != null) {
            Util.postRunnable(InnovidAdHandler.this::clearAdView, false);
        }

        // Cleared right away rather than in the posted task, so start can accept a new ad at once
        // while the view is cleared later.
        adActive = false;
    }

    /**
     * Appends the URL-encoded params JSON after #params= to the ad source URL; if the charset is
     * not supported, the fragment is left as #params= with nothing after it.
     */
    public final String buildAdUrl() {
        String paramJson;
        try {
            paramJson = URLEncoder.encode(buildParamsJson(), Constants.CHARSET_ENCODING);
        } catch (UnsupportedEncodingException ex) {
            paramJson = "";
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().error(LOG_TAG, Util.concatenate("Exception (201): ", ex.getMessage()));
            }
        }

        return String.format("%s#params=%s", this.adSourceUrl, paramJson);
    }

    /**
     * Builds the configuration the ad page reads: platform, advertiser, key codes, whether the
     * current resource is SSAI and how to reach the bridge. Key codes are keyed by enum name, so a
     * map of ENTER to 23 gives {"ENTER":23} under kepMap. If a put fails, the object built so far
     * is returned.
     */
    public final String buildParamsJson() {
        JSONObject data = new JSONObject();
        try {
            JSONObject keyMapJson = new JSONObject();
            JSONObject ifaceJson = new JSONObject();

            if (this.keyMap != null) {
                for(KeyMap value : this.keyMap.keySet())
                {
                    Integer code = this.keyMap.get(value);
                    if( code != null) {
                        keyMapJson.put(value.toString(), this.keyMap.get(value));
                    }
                }
            }

            // Verify if ssai already present
            ResourceProviderInterface resourceProvider = PlaybackManager.getInstance().getCurrentResourceProvider(this.playerId);
            // Without a current resource provider the ad is told ssai is false.
            boolean isSSAI = false;
            if (resourceProvider != null) {
                isSSAI = resourceProvider.isSSAI();
            }

            ifaceJson.put("type", "android-native-wrapper");
            ifaceJson.put("property", "__iface");

            data.put("platform", this.platform);
            data.put("advertiserId", this.advertiserId);
            data.put("kepMap", keyMapJson);
            data.put("ssai", isSSAI);
            data.put("iface", ifaceJson);


        } catch (JSONException ex) {
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().error(LOG_TAG, Util.concatenate("Exception (206): ", ex.getMessage()));
            }
        }

        return data.toString();
    }

    private void loadAdUrl(String url) {
        webView.loadUrl(url);
        webView.requestFocus();
        webView.bringToFront();
    }

    /**
     * Posts a script URL that calls window.postMessage with {type, data} on the page; with null
     * data, JSONObject.put drops the key, so the page gets only the type. Returns without posting
     * when webView is already null.
     */
    public final void sendMessage(String type, JSONObject data) {
        if (webView == null) {
            return;
        }

        Util.postRunnable(() -> {
            try {
                JSONObject message = new JSONObject();
                message.put("type", type);
                message.put("data", data);

                // The JSON text is placed straight into the script as an object literal, so the
                // page receives an object rather than a string.
                String scriptMessage = String.format("javascript:(function() { window.postMessage(%s, '*'); })();", message.toString());
                webView.loadUrl(scriptMessage);

                if (UVPAPI.getInstance().isDebugMode()) {
                    LogManager.getInstance().debug(LOG_TAG, "Innovid Message: " + scriptMessage);
                }
            } catch (JSONException ex) {
                if (UVPAPI.getInstance().isDebugMode()) {
                    LogManager.getInstance().error(LOG_TAG, Util.concatenate("Exception (205): ", ex.getMessage()));
                }
            }
        }, false);
    }

    public final void sendStopRequest() {
        // Sends only for a running ad not yet stopped; pause relies on this and must call it
        // before forceStopAd clears adActive.
        if (!adActive || adStopped) {
            return;
        }

        if (UVPAPI.getInstance().isDebugMode()) {
            LogManager.getInstance().debug(LOG_TAG, "Stop Innovid Ad");
        }

        sendMessage("iroll-request-stop", null);
        adStopped = true;
    }

    /**
     * Reads resource metadata key 659 as a Boolean; a missing resource or a missing value counts
     * as false.
     */
    public final boolean isPlaylistSsai(String playListId){
        ResourceConfiguration resourceConfiguration = PlaybackManager.getInstance().getPlayListResource(playListId);
        if(resourceConfiguration != null && resourceConfiguration.getMetadata(659) != null){
            return (Boolean) resourceConfiguration.getMetadata(659);
        } else {
            return false;
        }
    }

    /**
     * Divides both values by 1000 with long division before sending, e.g. 20001 and 30000 become
     * 20 and 30; startAt is always 0 and playbackState always playing.
     */
    public final void sendPlaybackUpdate(long position, long duration) {
        try {
            JSONObject data = new JSONObject();
            data.put("startAt", 0);
            data.put("playbackState", "playing");
            data.put("position", position / 1000);
            data.put("duration", duration / 1000);

            sendMessage("playback-update", data);
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(LOG_TAG, "Innovid Position: " + data.toString());
            }
        }
        catch (Exception e) {
            if (UVPAPI.getInstance().isDebugMode()) {

                LogManager.getInstance().error(LOG_TAG, Util.concatenate("Exception (204): ", e.getMessage()));
            }
        }
    }

    /**
     * OnEvent method.  Called when a {@link UVPEvent} is posted.
     * @param evt The {@link UVPEvent} to process.
     */
    @Override
    public void onEvent(UVPEvent evt) {
        // Nothing is handled until showInnovid(true), nor while the API reports no ad support.
        if (!this.adEnabled || !UVPAPI.getInstance().hasAdSupport()) {
            return;
        }

        switch (evt.getType()) {
            case 1:
            case 49:
                switch (evt.getSubType()) {
                    case 1:
                        // Subtype 1 under type 1 or 49 looks for an Innovid companion on the ad
                        // now current for this player.
                        final VideoAd videoAd = UVPAPI.getInstance().getCurrentAd(this.playerId);
                        if ((videoAd == null) || (videoAd.getCompanionAds() == null)) {
                            return;
                        }

                        for (final VideoAd.CompanionAd companionAd : videoAd.getCompanionAds())
                        {
                            final String companionType = companionAd.getType();
                            final String apiFramework = companionAd.getApiFramework();
                            // A companion counts as Innovid when its type or API framework equals
                            // innovid ignoring case, or its source URL contains innovid in any
                            // case.
                            boolean isInnovid = ((companionType != null) && (companionType.toLowerCase().equals(INNOVID_COMPANION_TYPE)))
                                    || ((apiFramework != null) && (apiFramework.toLowerCase().equals(INNOVID_COMPANION_TYPE)))
                                    || ((companionAd.getSrcUrl() != null) && (companionAd.getSrcUrl().toLowerCase().contains(INNOVID_COMPANION_TYPE)));


                            if (isInnovid) {
                                // The URL must also contain one of the filters, compared
                                // case-sensitively; the first match calls start and ends the
                                // filter loop.
                                for (String filter :this.urlFilters) {
                                    if (companionAd.getSrcUrl().contains(filter)) {
                                       this.start(companionAd.getSrcUrl());
                                       break;
                                    }
                                }
                               // Once an ad is active the remaining companions are skipped; start
                               // would ignore them anyway.
                               if(this.adActive) break;
                            }
                        }
                        break;

                    // Subtype 2 under type 1 or 49 tears the ad down and resumes content through
                    // pause.
                    case 2:
                        // pause ad...
                        this.pause();
                        break;

                    default:
                        break;
                }

                break;

            case 4:
                // Timer ticks with subtype 30 become playback updates only while an ad is active.
                if (this.adActive && (evt.getSubType() == 30)) {
                    final VideoAd ad = UVPAPI.getInstance().getCurrentAd(evt.getPlayerId());
                    if (ad != null) {
                        // Position comes from the remaining timer: with duration 30000 and timer
                        // 10000 it is 30000 - 10000 + 1 = 20001.
                        long currentPosition = ad.getDuration() - UVPAPI.getInstance().getTimer(evt.getPlayerId()) + 1;
                        // Skips the message when the position has not changed since the last one
                        // sent.
                        if (currentPosition != this.lastPosition) {
                            sendPlaybackUpdate(currentPosition, ad.getDuration());
                            lastPosition = currentPosition;
                        }
                    }
                }
                
                break;

               
        }
            
    }

    /**
     * Resets the position so the next ad's first tick is sent, sends the stop message while
     * adActive is still true, clears the ad view, then asks the bridge to resume content, which it
     * skips for an SSAI playlist or when there is no video data.
     */
    public void pause() {
      lastPosition = -1;
      sendStopRequest();
      this.forceStopAd();
      if (this.jsInterface != null) {
          jsInterface.processAdPlaybackRequest("iroll-request-playback-resume");
      }
    }
    
    /**
     * Enables or disables handling of Innovid companion ads.
     * @param showInnovid True to handle Innovid ads, False to ignore them
     */
    public void showInnovid(boolean showInnovid) {
        // Takes effect on the next event; an ad already running is not stopped by disabling.
        this.adEnabled = showInnovid;
    }

    /**
     * Starts playing the Innovid {@link VideoAd}
     * @param adUrl AdUrl to play.
     */
    public void start(String adUrl) {
        // Only one ad at a time: a second call is ignored until pause or forceStopAd clears
        // adActive.
        if (this.adActive || !UVPAPI.getInstance().hasAdSupport()) {
            return;
        }

        // State is reset before any task is posted so timer ticks and stop requests apply to this
        // ad.
        this.adStopped = false;
        this.adActive = true;
        this.lastPosition = -1;
        this.adSourceUrl = adUrl;

        scheduleWebViewSetup();
        setupJsBridge();

        // Built now, so the ssai flag reflects the resource provider at start time.
        final String url = this.buildAdUrl();
        if (UVPAPI.getInstance().isDebugMode()) {
            LogManager.getInstance().debug(LOG_TAG, Util.concatenate("Start Innovid Ad: ", url));
        }

        new InnovidAdPlaybackRequestListener() {
            @Override
            public void onPauseRequest() {
                try {
                    if (!isPlaylistSsai(playerId) && UVPAPI.getInstance().getVideoData(playerId) != null) {
                        UVPAPI.getInstance().pause(playerId, false);
                    }
                } catch (UVPAPIException ex) {
                    if (UVPAPI.getInstance().isDebugMode()) {
                        LogManager.getInstance().error(LOG_TAG, Util.concatenate("Exception (202): ", ex.getMessage()));
                    }
                }
            }

            @Override
            public void onResumeRequest() {
                try {
                    if (!isPlaylistSsai(playerId) && UVPAPI.getInstance().getVideoData(playerId) != null) {
                        UVPAPI.getInstance().play(playerId, false);
                    }
                } catch (UVPAPIException ex) {
                    if (UVPAPI.getInstance().isDebugMode()) {
                        LogManager.getInstance().error(LOG_TAG, Util.concatenate("Exception (202): ", ex.getMessage()));
                    }
                }
            }

            @Override
            public void onStopAndRestartOnNextResumeRequest() {
                //Not Implemented
            }
        };

        // Posted after the setup and bridge tasks, so the page is loaded into the WebView they
        // prepare.
        Util.postRunnable(() -> loadAdUrl(url), false);
    }

    /**
     * Stops the Innovid ad and unsubscribes from player events.
     */
    public void stop() {
        // pause runs first while webView is still set, so the clear-view step is posted. webView
        // is cleared by a task posted after it, so earlier posted tasks still find it set.
        this.pause();
       
        UVPAPI.getInstance().unSubscribeFromEvents(this.playerId, this);
        Util.postRunnable(() -> webView = null, false);
    }

    /**
     * Methods the ad page calls through __iface; WebView runs them on its own background thread,
     * not the UI thread. The request and event handlers return at once when the player's resource
     * is marked SSAI.
     */
    public class InnovidJsInterface {
        public final String className = InnovidAdHandler.class.getName();

        @JavascriptInterface
        public void processAdPlaybackProgress(double position, double duration) {

        }

        @JavascriptInterface
        public void processAdPlaybackRequest(String playbackRequestEvent) {
            if (isPlaylistSsai(playerId)) return;
            LogManager.getInstance().debug(className, Util.concatenate("processPlaybackRequest: ", playbackRequestEvent));
            // Request names are compared ignoring case; resume plays and pause pauses content,
            // each only when the player has video data.
            if (playbackRequestEvent.toLowerCase().equals("iroll-request-playback-resume".toLowerCase())) {
                try {
                    if (UVPAPI.getInstance().getVideoData(playerId) != null) {
                        UVPAPI.getInstance().play(playerId, false);
                    }
                } catch (UVPAPIException ex) {
                    if (UVPAPI.getInstance().isDebugMode()) {
                        LogManager.getInstance().error(className, Util.concatenate("Exception (202): ", ex.getMessage()));
                    }
                }
            } else if (playbackRequestEvent.toLowerCase().equals("iroll-request-playback-pause".toLowerCase())) {
                try {
                    if (UVPAPI.getInstance().getVideoData(playerId) != null) {
                        UVPAPI.getInstance().pause(playerId, false);
                    }
                } catch (UVPAPIException ex) {
                    if (UVPAPI.getInstance().isDebugMode()) {
                        LogManager.getInstance().error(className, Util.concatenate("Exception (203): ", ex.getMessage()));
                    }
                }
            } else if (playbackRequestEvent.toLowerCase().equals("iroll-request-playback-restart-on-resume".toLowerCase())) {
                // Restart-on-resume requests need no action
            }
        }

        @JavascriptInterface
        public void processAdEvent(String adEvent) {
            if (isPlaylistSsai(playerId)) return;
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(className, Util.concatenate("Innovid Ad Event: ", adEvent));
            }

            // Ad event names are matched exactly against lowercase strings, so an event sent in
            // another case does nothing; expand pauses and collapse resumes content when the
            // player has video data.
            if (adEvent.equals("iroll-expand".toLowerCase())) {
                try {
                    if (UVPAPI.getInstance().getVideoData(playerId) != null) {
                        UVPAPI.getInstance().pause(playerId, false);
                    }
                } catch (UVPAPIException ex) {
                    if (UVPAPI.getInstance().isDebugMode()) {
                        LogManager.getInstance().error(className, Util.concatenate("Exception (202): ", ex.getMessage()));
                    }
                }
            } else if (adEvent.equals("iroll-collapse".toLowerCase())) {
                try {
                    if (UVPAPI.getInstance().getVideoData(playerId) != null) {
                        UVPAPI.getInstance().play(playerId, false);
                    }
                } catch (UVPAPIException ex) {
                    if (UVPAPI.getInstance().isDebugMode()) {
                        LogManager.getInstance().error(className, Util.concatenate("Exception (202): ", ex.getMessage()));
                    }
                }
            } else if (adEvent.equals("iroll-ended".toLowerCase())) {
                // The end of the ad runs the full teardown in pause, which also resumes content
                // through processAdPlaybackRequest.
                InnovidAdHandler.this.pause();
            }

        }
    }

    /**
     * Key Map Values.  Defines the client device key codes assigned for each action.
     */
    public enum KeyMap {
        /**
         * Constant names become the JSON keys for the key codes in buildParamsJson; alias holds
         * the same text.
         */
        UP("UP"),
        DOWN("DOWN"),
        LEFT("LEFT"),
        RIGHT("RIGHT"),
        ENTER("ENTER"),
        BACK("BACK"),
        PLAY_PAUSE("PLAY_PAUSE"),;

        public final String alias;
        KeyMap(String alias) {
            this.alias = alias;
        }
    }

    /**
     * Callbacks for pause, resume and stop-and-restart playback requests coming from the ad.
     */
    public interface InnovidAdPlaybackRequestListener {
        void onPauseRequest();
        void onResumeRequest();
        void onStopAndRestartOnNextResumeRequest();
    }
}
