/*
 * Static helpers for the player: building simple JSON text, copying resource configurations,
 * formatting counts and strings, checking device traits, and sending HTTP pings through OkHttp
 * clients obtained from Util. Many methods only forward to the core Util class, sometimes turning
 * its exceptions into a null result. Two static fields are shared by every caller: analyticsLogger
 * and deviceIp, both read by analyticsLogging. firePing enqueues a request and ignores the
 * outcome. sendPing waits up to 30 s and records the status, body, exception and response headers
 * in a synchronized map keyed by the HTTP_* tags.
 */
package com.galsavio.android.uvp.player.util;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.Display;


import com.galsavio.android.uvp.player.core.PlaybackManager;
import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.CustomResourceConfiguration;
import com.galsavio.android.uvp.player.dao.DAIResourceConfiguration;
import com.galsavio.android.uvp.player.dao.IMAResourceConfiguration;
import com.galsavio.android.uvp.player.dao.PlatformResourceConfiguration;
import com.galsavio.android.uvp.player.dao.ResourceConfiguration;
import com.galsavio.android.uvp.player.dao.ResourceConfigurationInterface;
import com.galsavio.android.uvp.player.dao.URLResourceConfiguration;
import com.galsavio.android.uvp.player.dao.UVPError;
import com.galsavio.android.uvp.player.dao.VASTResourceConfiguration;
import com.galsavio.android.uvp.player.dao.VideoAd;
import com.galsavio.android.uvp.player.exception.dao.UVPException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.track.TrackerManager;
import com.galsavio.android.uvp.player.util.dao.AnalyticsLoggerInterface;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import com.google.android.exoplayer2.util.MimeTypes;

/**
 *	Common utility methods to be used by the player.
 *
 *  @see Util
 */
@SuppressWarnings("unchecked")
public final class UVPUtil {
	/**
	 * TAG is the fully qualified class name and serves as the log tag for every LogManager call in
	 * this class.
	 */
	public static final String TAG = UVPUtil.class.getName();
	/**
	 * CODE, CONTENT and EXCEPTION are the keys sendPing fills. CODE holds the Integer HTTP status
	 * or -1 on failure, CONTENT holds the body text or null, and EXCEPTION holds the IOException
	 * that ended the call.
	 */
	public static final String HTTP_RESPONSE_CODE_TAG = "CODE";
	public static final String HTTP_CONTENT_TAG = "CONTENT";
	public static final String HTTP_EXCEPTION_TAG = "EXCEPTION";
	/**
	 * These four tags match the upper-cased response header names that sendPing copies into its
	 * result. For example, a "Content-Type" header from a 2xx response is found under
	 * HTTP_CONTENT_TYPE_TAG.
	 */
	public static final String HTTP_LOCATION_TAG = "LOCATION";
	public static final String HTTP_CONTENT_TYPE_TAG = "CONTENT-TYPE";
	public static final String HTTP_CONTENT_LENGTH_TAG = "CONTENT-LENGTH";
	public static final String HTTP_CONTENT_LOCATION_TAG = "CONTENT-LOCATION";
	/**
	 * Boolean.toString gives the literal strings "true" and "false".
	 */
	public static final String TRUE_CONSTANT_TAG = Boolean.toString(true);
	public static final String FALSE_CONSTANT_TAG = Boolean.toString(false);
	/**
	 * Fixed once, when the class is initialized, from Util.getDefaultLanguageCode.
	 */
	public static final String DEFAULT_CLOSED_CAPTION_LANGUAGE = Util.getDefaultLanguageCode();
	/**
	 * Shared static logger: null turns analytics logging off, setAnalysticsLogger replaces it, and
	 * doAnalyticsLogging reports whether it is set.
	 */
	public static AnalyticsLoggerInterface analyticsLogger = null;
	/**
	 * Set through setDeviceIP and appended to every analyticsLogging message. When it is null,
	 * nothing follows "->Device:".
	 */
	public static String deviceIp = null;
	
	/**
	 * Mutable type/message pair. analyticsLogging builds it for TrackerManager, and
	 * analyticsLoggingInternal reads it back.
	 */
	public static final class LoggingEntry {
		public String type;
		public String message;
		public LoggingEntry(String type, String msg) {
			setType(type);
			setMessage(msg);
		}
		public String getMessage() {
			return message;
		}
		public String getType() {
			return type;
		}
		public void setMessage(String message) {
			this.message = message;
		}
		public void setType(String type) {
			this.type = type;
		}
	}
	/**
	 * Creates a cache buster that can be appended to url strings to prevent 
	 * caching
	 * @param url String url
	 * @return String cache buster url string
	 */
	public static String addCacheBuster(String url) {
		if (url.contains("?"))
			return Util.concatenate(url, "&cache_buster=", Util.getRandomNumber(10));
		else
			return Util.concatenate(url, "?cache_buster=", Util.getRandomNumber(10));
	}
	
	public static void analyticsLogging(String type, String msg) {
		// Does nothing while no logger is set, so messages sent before setAnalysticsLogger are
		// dropped, not queued.
		if (analyticsLogger != null) {
			// Example: msg "start" with deviceIp null becomes "start->Device:". With an address
			// set, the address follows the colon.
			String logMsg = Util.concatenate(msg,"->Device:", (deviceIp == null ? "" : deviceIp));
			LoggingEntry entry = new LoggingEntry(type, logMsg);
			// The entry goes to the TrackerManager singleton rather than straight to
			// analyticsLogger. analyticsLoggingInternal is the method in this class that hands an
			// entry to the logger itself.
			TrackerManager manager = TrackerManager.getInstance();
			manager.sendAnalyticsLogging(entry);
		} 
	}
	
	public static void analyticsLoggingInternal(LoggingEntry entry) {
		// The null check is repeated because this method can be called on its own, and the static
		// logger may have been cleared since the entry was made.
		if (analyticsLogger != null) {
			analyticsLogger.log(entry.getType(), entry.getMessage());
		} 
	}
	
	/**
	 * Recursive. Null becomes the bare word undefined, a Map becomes an object, an Object[]
	 * becomes an array, and a String is wrapped in double quotes. Anything else goes through
	 * String.valueOf, so numbers and booleans come out unquoted.
	 */
	public static String buildJSON(Object val) {
		String json = String.valueOf(val);
		if (val == null) {
			json = "undefined";
		}
		else if (val instanceof Map) {
			// use Maps to create dictionary/JSON...
			Map<String,Object> map = (Map<String, Object>) val;
			Object sval;
			String sKey;
			String entry;
			json = "";
			// Entries follow the map's own iteration order, so a HashMap gives no fixed key order
			// in the output.
			for(Iterator<String> iter = map.keySet().iterator(); iter.hasNext() ;) {
				// Keys are cast to String one at a time, so a map holding another key type throws
				// ClassCastException when that key is reached.
				sKey = (String)iter.next();
				sval = map.get(sKey);
				entry = Util.concatenate("\"", sKey, "\": ", buildJSON(sval));
				// The empty-string test marks the first entry, which is the only one written
				// without a leading comma.
				if (json.equals(""))
					json = entry;
				else {
					json = Util.concatenate(json, ",", entry);
				}
			}
			// Example: a map with "a"=1 and "b"="x" gives an opening brace, CRLF, "a": 1,"b": "x",
			// CRLF and a closing brace. An empty map gives the two braces around two CRLFs.
			json = Util.concatenate( "{", "\r\n", json, "\r\n", "}");
		}
		else if (val instanceof Object[]) {
			Object[] arr = (Object[]) val;
			Object v;
			json = "";
			for (int i = 0;i < arr.length;i++) {
				v=arr[i];
				if (json.equals(""))
					json = buildJSON(v);
				else
					json = Util.concatenate(json, ",", buildJSON(v));
			}
			// Example: new Object[]{"a", null, 2} gives an opening bracket, CRLF, "a",undefined,2,
			// CRLF and a closing bracket.
			json = Util.concatenate( "[", "\r\n", json, "\r\n", "]");
		}
		else if (val instanceof String) {
			json = Util.concatenate("\"", (String)val, "\"");
		}
		return json;
	}
	/**
	 * Returns a new configuration of the same concrete type. A ResourceConfiguration is copied
	 * with its own clone. Each of the six other listed types is rebuilt through its (context, id)
	 * constructor and then given the fields set below.
	 */
	public static ResourceConfigurationInterface copyResourceConfiguration(ResourceConfigurationInterface rci) {
		// Tested first, so an object that is also a ResourceConfiguration takes the clone path
		// even if it would match a later branch.
		if (rci instanceof ResourceConfiguration) {
			return (ResourceConfigurationInterface)((ResourceConfiguration)rci).clone();
		}
		else if (rci instanceof CustomResourceConfiguration) {
			// The rebuilt copy receives only the local-asset flag, played flag, provider, VR360
			// flag, video surface and metadata set here. Anything else comes from the constructor.
			CustomResourceConfiguration src = (CustomResourceConfiguration)rci;
			CustomResourceConfiguration clone = new CustomResourceConfiguration(src.getContext(), src.getId());
			clone.setLocalAssetFlag(src.isLocalAsset());
			clone.setPlayed(src.isPlayed());
			clone.setProvider(src.getProvider());
			clone.setVr360(src.isVr360());
			clone.setVideoSurface(rci.getVideoSurface());
			// Metadata is carried over key by key through setMetadata, so the copy gets its own
			// entries. Each value is whatever getMetadata returns for that key.
			Set<Integer> keys = ((CustomResourceConfiguration)rci).getMetadataKeys();
			for (Integer i : keys) {
				clone.setMetadata(i, rci.getMetadata(i));
			}
			return clone;
		}
		else if (rci instanceof DAIResourceConfiguration) {
			DAIResourceConfiguration src = (DAIResourceConfiguration)rci;
			DAIResourceConfiguration clone = new DAIResourceConfiguration(src.getContext(), src.getId());
			clone.setLocalAssetFlag(src.isLocalAsset());
			clone.setPlayed(src.isPlayed());
			clone.setProvider(src.getProvider());
			clone.setVr360(src.isVr360());
			clone.setVideoSurface(rci.getVideoSurface());
			Set<Integer> keys = ((DAIResourceConfiguration)rci).getMetadataKeys();
			for (Integer i : keys) {
				clone.setMetadata(i, rci.getMetadata(i));
			}
			return clone;
		}
		else if (rci instanceof IMAResourceConfiguration) {
			IMAResourceConfiguration src = (IMAResourceConfiguration)rci;
			IMAResourceConfiguration clone = new IMAResourceConfiguration(src.getContext(), src.getId());
			clone.setLocalAssetFlag(src.isLocalAsset());
			clone.setPlayed(src.isPlayed());
			clone.setProvider(src.getProvider());
			clone.setVr360(src.isVr360());
			clone.setVideoSurface(rci.getVideoSurface());
			Set<Integer> keys = ((IMAResourceConfiguration)rci).getMetadataKeys();
			for (Integer i : keys) {
				clone.setMetadata(i, rci.getMetadata(i));
			}
			return clone;
		}
		else if (rci instanceof PlatformResourceConfiguration) {
			PlatformResourceConfiguration src = (PlatformResourceConfiguration)rci;
			PlatformResourceConfiguration clone = new PlatformResourceConfiguration(src.getContext(), src.getId());
			clone.setLocalAssetFlag(src.isLocalAsset());
			clone.setPlayed(src.isPlayed());
			clone.setProvider(src.getProvider());
			clone.setVr360(src.isVr360());
			clone.setVideoSurface(rci.getVideoSurface());
			Set<Integer> keys = ((PlatformResourceConfiguration)rci).getMetadataKeys();
			for (Integer i : keys) {
				clone.setMetadata(i, rci.getMetadata(i));
			}
			return clone;
		}
		else if (rci instanceof URLResourceConfiguration) {
			URLResourceConfiguration src = (URLResourceConfiguration)rci;
			URLResourceConfiguration clone = new URLResourceConfiguration(src.getContext(), src.getId());
			clone.setLocalAssetFlag(src.isLocalAsset());
			clone.setPlayed(src.isPlayed());
			clone.setProvider(src.getProvider());
			clone.setVr360(src.isVr360());
			clone.setVideoSurface(rci.getVideoSurface());
			Set<Integer> keys = ((URLResourceConfiguration)rci).getMetadataKeys();
			for (Integer i : keys) {
				clone.setMetadata(i, rci.getMetadata(i));
			}
			return clone;
		}
		else if (rci instanceof VASTResourceConfiguration) {
			VASTResourceConfiguration src = (VASTResourceConfiguration)rci;
			VASTResourceConfiguration clone = new VASTResourceConfiguration(src.getContext(), src.getId());
			clone.setLocalAssetFlag(src.isLocalAsset());
			clone.setPlayed(src.isPlayed());
			clone.setProvider(src.getProvider());
			clone.setVr360(src.isVr360());
			clone.setVideoSurface(rci.getVideoSurface());
			Set<Integer> keys = ((VASTResourceConfiguration)rci).getMetadataKeys();
			for (Integer i : keys) {
				clone.setMetadata(i, rci.getMetadata(i));
			}
			return clone;
		} 
		
		// Reached for a null argument and for any other implementation, so callers get null rather
		// than an exception.
		return null;
	}
	/**
	 * The status is 100 for custom errors and 101 otherwise. The exception message fills both
	 * message fields, so e must not be null.
	 */
	public static UVPError createError(boolean isCustom, Exception e, UVPException uvpe, int internalCode) {
		return new UVPError(isCustom ? 100 : 101,
				e.getMessage(), 
				e.getMessage(), 
				uvpe,
				internalCode);
	}
	public static boolean delay(long msecs) {
		return Util.delay(msecs);
	}
	public static boolean doAnalyticsLogging() {
		return analyticsLogger != null;
	}
	/**
	 * This method returns an empty string when a String object passed in is null.
	 *
	 * @param value String object
	 * @return String object
	 */
	public static String emptyIfNull(String value) {
		return Util.emptyIfNull(value);
	}
	/**
	 * Only underscores are stripped, any run of them, before a lower-cased comparison.
	 * "Closed_Caption" equals "closedcaption", but "closed-caption" does not. Null arguments throw
	 * NullPointerException.
	 */
	public static boolean equalsWithoutSpecialCharacters(String str1, String str2) {
		String newStr1;
		String newStr2;
		newStr1 = str1.replaceAll("\\_+", "");		
		newStr2 = str2.replaceAll("\\_+", "");		
		
		return newStr1.toLowerCase().equals(newStr2.toLowerCase()) ;
	}
	/**
	 * Common utility method to fire pings
	 * @param isThreaded boolean flag indicating if ping needs to be fired on background thread
	 *
	 * @param isPostRequest boolean flag indicating if request is 'post' vs. 'get'
	 *
	 * @param postBody post body according to request type
	 */
	public static void firePing(String playerId, boolean isThreaded, boolean isPostRequest, String postBody, String uri) {
		// The label reads ASynchronous when isThreaded is true, which is the branch that starts a
		// plain Thread below.
		if (UVPAPI.getInstance().isDebugMode()) {
			LogManager.getInstance().debug(TAG,  Util.concatenate((isThreaded ? "ASynchronous Ping: " : "Synchronous Ping: "), uri, (isPostRequest ? Util.concatenate(",\nPOST Body: ",postBody) : "")));
		}
		// Captured by the anonymous Runnable for the HTTP client lookup, the thread name and the
		// final removeCustomThread call.
		final String pId = playerId; 
		// The runnable only builds and enqueues the request. OkHttp's enqueue runs the call on its
		// own dispatcher, so run() returns before any response, and the outcome never reaches the
		// caller.
		final Runnable runnable = new Runnable() {
			@Override
			public void run() {
				try {
					if (isPostRequest) {
						OkHttpClient client = Util.getHttpClient(pId, false);
						// A null postBody is sent as an empty body. String.getBytes uses the
						// platform default charset.
						String bodyText = postBody == null ? "" : postBody;
						RequestBody body = RequestBody.create(
								MediaType.parse(""), bodyText.getBytes());
						// The User-Agent header is added only when Util.getUserAgent returns
						// non-null, so the request can go out without one.
						String agent = Util.getUserAgent(null);
						Request.Builder builder = new Request.Builder();
						if(agent!=null)
							builder.addHeader("User-Agent", agent);
						// Util.addSystemCookies works on the builder, so it must run before
						// build() for its headers to be part of the request.
						Util.addSystemCookies(builder, uri);
						Request request = builder.url(uri).post(body).build();
						// Debug-only header dump. For a repeated name, request.header(k) shows
						// only the last value.
						if (UVPAPI.getInstance().isDebugMode()) {
							Headers headers = request.headers();
							Set<String> keys = headers.names();
							for (String k : keys) {
								LogManager.getInstance().debug(TAG,  Util.concatenate("Header: ", k,  " -> ", request.header(k)));
							}
						}
						// Failures are ignored, so a fired ping gives no feedback of any kind.
						client.newCall(request).enqueue(new Callback() {
							@Override
                            public void onFailure(Call call, IOException e) {
								//do nothing here
                            }
							@Override
                            public void onResponse(Call call, Response response) throws IOException {
								if (UVPAPI.getInstance().isDebugMode()) {
									LogManager.getInstance().debug(TAG, Util.concatenate("Response Code: ",response.code()));
								}
								// Closing the response releases its connection back to the OkHttp
								// client. It is the only work done here besides the debug log.
								response.close();
                            }
						});
			        }
			        else {
			        	OkHttpClient client = Util.getHttpClient(pId, false);
			        	String agent = Util.getUserAgent(null);
						Request.Builder builder = new Request.Builder();
						if(agent!=null)
							builder.addHeader("User-Agent", agent);
						Util.addSystemCookies(builder, uri);
						Request request = builder.url(uri).build();
						if (UVPAPI.getInstance().isDebugMode()) {
							Headers headers = request.headers();
							Set<String> keys = headers.names();
							for (String k : keys) {
								LogManager.getInstance().debug(TAG,  Util.concatenate("Header: ", k,  " -> ", request.header(k)));
							}
						}
						client.newCall(request).enqueue(new Callback() {
							@Override
                            public void onFailure(Call call, IOException e) {
								//do nothing here
                            }
							@Override
                            public void onResponse(Call call, Response response) throws IOException {
								if (UVPAPI.getInstance().isDebugMode()) {
									LogManager.getInstance().debug(TAG, Util.concatenate("Response Code: ",response.code()));
								}
								response.close();
                            }
						});
			        }
				} catch (Exception e) {
					if (UVPAPI.getInstance().isDebugMode()) {
						LogManager.getInstance().error(TAG,  Util.concatenate("Exception (114): ", e.getMessage()));
					}
				}
				finally {
					// Runs in both thread branches once enqueue returns, telling PlaybackManager
					// to drop this runnable from the player's custom threads.
					PlaybackManager.getInstance().removeCustomThread(pId, this);
				}
			}
		};
		// With isThreaded false, the runnable goes to PlaybackManager under the name "UVP.ping_"
		// plus the player id. With true, it runs on a new Thread named "UVPUtil.firePing".
		if (!isThreaded) {
			PlaybackManager.getInstance().newCustomThread(pId, runnable, 1, true, Util.concatenate("UVP.", "ping_", pId));
		}
		else {
			Thread th = new Thread(runnable, "UVPUtil.firePing");
			th.start();
		}
	}
	/**
	 * Works like the five-argument firePing, except that the caller's headers are added to the
	 * request.
	 */
	public static void firePing(String playerId, boolean isThreaded, boolean isPostRequest, String postBody, String uri, final Map<String, String> headersMap) {
		if (UVPAPI.getInstance().isDebugMode()) {
			LogManager.getInstance().debug(TAG,  Util.concatenate((isThreaded ? "ASynchronous Ping: " : "Synchronous Ping: "), uri, (isPostRequest ? Util.concatenate(",\nPOST Body: ",postBody) : "")));
		}
		final String pId = playerId; 
		final Runnable runnable = new Runnable() {
			@Override
			public void run() {
				try {
					if (isPostRequest) {
						OkHttpClient client = Util.getHttpClient(pId, false);
						String bodyText = postBody == null ? "" : postBody;
						RequestBody body = RequestBody.create(
								MediaType.parse(""), bodyText.getBytes());
						Request.Builder builder = new Request.Builder();
						// The default User-Agent is added only when headersMap is null or
						// Util.hasHeader finds no User-Agent in it, so a caller-supplied value is
						// not doubled.
						if(headersMap == null || !Util.hasHeader(headersMap, "User-Agent"))	{
							String agent = Util.getUserAgent(null);
							if(agent != null)
								builder.addHeader("User-Agent", agent);
						}
			        	// addHeader appends rather than replaces, so each map entry becomes its
			        	// own header line next to anything already on the builder.
			        	if(headersMap != null)	{
							for (String key : headersMap.keySet()) {
								builder.addHeader(key, headersMap.get(key));
							}
			        	}
						Util.addSystemCookies(builder, uri);
						Request request = builder.url(uri).post(body).build();
						if (UVPAPI.getInstance().isDebugMode()) {
							Headers headers = request.headers();
							Set<String> keys = headers.names();
							for (String k : keys) {
								LogManager.getInstance().debug(TAG,  Util.concatenate("Header: ", k,  " -> ", request.header(k)));
							}
						}
						client.newCall(request).enqueue(new Callback() {
							@Override
                            public void onFailure(Call call, IOException e) {
								//do nothing here
                            }
							@Override
                            public void onResponse(Call call, Response response) throws IOException {
								if (UVPAPI.getInstance().isDebugMode()) {
									LogManager.getInstance().debug(TAG, Util.concatenate("Response Code: ",response.code()));
								}
								response.close();
                            }
						});
			        }
			        else {
			        	OkHttpClient client = Util.getHttpClient(pId, false);
			        	Request.Builder builder = new Request.Builder();
			        	// Same User-Agent rule as the POST branch: the caller's header wins over
			        	// the default.
			        	if(headersMap == null || !Util.hasHeader(headersMap, "User-Agent"))	{
							String agent = Util.getUserAgent(null);
							if(agent!=null)
								builder.addHeader("User-Agent", agent);
			        	}
			        	if(headersMap != null)	{
							for (String key : headersMap.keySet()) {
								builder.addHeader(key, headersMap.get(key));
							}
			        	}
						Util.addSystemCookies(builder, uri);
						Request request = builder.url(uri).build();
						if (UVPAPI.getInstance().isDebugMode()) {
							Headers headers = request.headers();
							Set<String> keys = headers.names();
							for (String k : keys) {
								LogManager.getInstance().debug(TAG,  Util.concatenate("Header: ", k,  " -> ", request.header(k)));
							}
						}
						client.newCall(request).enqueue(new Callback() {
							@Override
                            public void onFailure(Call call, IOException e) {
								//do nothing here
                            }
							@Override
                            public void onResponse(Call call, Response response) throws IOException {
								if (UVPAPI.getInstance().isDebugMode()) {
									LogManager.getInstance().debug(TAG, Util.concatenate("Response Code: ",response.code()));
								}
								response.close();
                            }
						});
			        }
				} catch (Exception e) {
					if (UVPAPI.getInstance().isDebugMode()) {
						LogManager.getInstance().error(TAG,  Util.concatenate("Exception (114): ", e.getMessage()));
					}
				}
				finally {
					PlaybackManager.getInstance().removeCustomThread(pId, this);
				}
			}
		};
		// Same thread choice as the other firePing: PlaybackManager when not threaded, a plain
		// Thread otherwise.
		if (!isThreaded) {
			PlaybackManager.getInstance().newCustomThread(pId, runnable, 1, true, Util.concatenate("UVP.", "ping_", pId));
		}
		else {
			Thread th = new Thread(runnable, "UVPUtil.firePing");
			th.start();
		}
	}
	/**
	 * Common utility method to fire pings
	 * @param isThreaded boolean flag indicating if ping needs to be fired on background thread
	 *
	 * @param isPostRequest boolean flag indicating if request is 'post' vs. 'get'
	 *
	 * @param postBody post body according to request type
	 */
	public static void firePing(boolean isThreaded, boolean isPostRequest, String postBody, String uri) {
		// Passes an empty player id, so the PlaybackManager thread name becomes "UVP.ping_" and
		// its bookkeeping is keyed by "".
		firePing("", isThreaded, isPostRequest, postBody, uri);
	}
	public static void firePing(boolean isThreaded, boolean isPostRequest, String postBody, String uri, final Map<String, String> headersMap) {
		// Also passes an empty player id, here with the caller's headers forwarded.
		firePing("", isThreaded, isPostRequest, postBody, uri, headersMap);
	}
	/**
	 * Follows redirects for the given url.
	 * @param url String url
	 * @return String resulting url
	 */
    public static String followRedirects(String url, Context context, String agent) {
		return Util.followRedirects(url, context, agent);
	}
    public static void gc(String playerId) {
    	Util.gc(playerId);
    }
	/**
	 * Gets the api level
	 * @return API Level integer value
	 */
	public static int getAPILevel() {
		return Util.getAPILevel();
	}
	/**
	 * Reads the timer that UVPAPI keeps for the player id in vd, so vd must not be null.
	 */
	public static long getCountDownTimer(VideoPlayer.VideoData vd) {
		return UVPAPI.getInstance().getTimer(vd.getPlayerId());
	}
	/**
	 * Formats a value by appending the appropriate suffix ('k' or 'm') according to the
	 * level for the value.
	 * @return String formatted value
	 */
	public static String getFormattedValue(long value, boolean fractions) {
		// Examples with fractions: 1,500,000 gives "1.5m", 2,500 gives "2.5k" and 999 gives
		// "999.0". String.format uses the default locale, so the decimal mark may be a comma.
		if (fractions) {
			if (value >= 1000000L) {
				double div = (double)value / (double)1000000.0;
				return Util.concatenate(String.format("%.1f", div),"m");
			}
			else if (value >= 1000L) { 
				double div = (double)value / (double)1000.0;
				return Util.concatenate(String.format("%.1f", div),"k");
			}
			else {
				// Dividing by 1 only converts to double, so values under 1000 also print with one
				// decimal.
				double div = (double)value / (double)1;
				return String.format("%.1f", div);
			}
		}
		else {
			// Integer division truncates, so 1,999,999 gives "1m" and 1,999 gives "1k". Negative
			// values always take the last branch and print unchanged.
			if (value >= 1000000L) {
				long div = value / 1000000L;
				return Util.concatenate(String.format("%d", div),"m");
			} else if (value >= 1000L) {
				long div = value / 1000L;
				return Util.concatenate(String.format("%d", div),"k");
			} else {
				return String.format("%d", value);
			}
		}
	}
	/**
	 * Gets the language with respect to the locale setup in the default
	 * locale settings.
	 * 
	 * @return String language
	 */
	public static String getLocalizedLanguage(String code) {
		return Util.getLocalizedLanguage(code);
	}
	/**
	 * Gets the md5 hash signature of the body.
	 * 
	 * @param body String request body
	 * @return String md5 hash signature
	 */
	public static String getMD5Hash(String body) {
		return Util.getMD5Hash(body);
	}
	/**
	 * Gets the network type
	 * @param context Context instance
	 * @return String network type string
	 */
	public static String getNetworkType(Context context) {
		return Util.getNetworkType(context, null);
	}
	public static VideoPlayer getPlayer(String playerId) {
		return Util.getPlayer(playerId);
	}
	/**
	 * Common random number method generator according to the range provided
	 * @param range int
	 * 
	 * @return String random number
	 */
	public static String getRandomNumber(int range) {
		return Util.getRandomNumber(range);
	}

	/**
	 * Provides a random number between the minimum and maximum values provided as parameters.
	 * @param min minimum parameter value
	 * @param max maximum parameter value
	 * @return random number between max and min;
	 */
	public static int getRandomNumberInRange(int min, int max) {
		// The result lies in [min, max): min 5 and max 10 give 5 to 9, never 10. Random.nextInt
		// throws IllegalArgumentException when max is not greater than min.
		return new Random().nextInt(max - min) + min;
	}

	public static int getThreadCount(String playerId) {
		return Util.getThreadCount(playerId);
	}
	/**
	 * Converts milliseconds to a time string.
	 *  
	 * @param milliseconds Millisecond value
	 * @return String time
	 */
	public static String getTimeFormat( long milliseconds, boolean hours ) {
		return Util.getTimeFormat(milliseconds, hours);
	}
	/**
	 * Gets time value based on the string time format at stake.
	 * @param time String time value
	 * @return long time value
	 */
	public static long getTimeValue(String time) {
		return Util.getTimeValue(time);
	}
	/**
	 * Gets the tracking classname piece of the tracking string.
	 * 
	 * @param value String
	 * @param tvss String
	 * @return String classname
	 */
	public static String getTrackingClassName(String value, String tvss) {
		return Util.getTrackingClassName(value, tvss);
	}
	/**
	 * Utility for common http get calls with cookies.
	 * @param urlStr String url
	 * @param agent String user agent
	 * @return Map<String,Object> Response Code, and String Content
	 */
	public static Map<String,Object> httpGetWithCookies(String urlStr, Context context, String agent, Map<String,String> headers) {
		// Any exception from Util becomes a null return, so a null result does not say why the
		// request failed.
		try {
			return Util.httpGetWithCookies(urlStr, context, agent, headers);
		} catch (Exception e) {
			return null;
		}
	}
	/**
	 * Returns the response bytes from Util.httpPost, or null on any exception.
	 */
	public static byte[] httpPost(String url, Context context, String agent, byte[] data, Map<String,String> headers) {
		try {
			return Util.httpPost(url, context, agent, data, headers);
		} catch (Exception e) {
			return null;
		}
	}
	/**
	 * Like httpGetWithCookies, returns Util's result map or null on any exception.
	 */
	public static Map<String, Object> httpPostWithCookies(String from, Context context, String agent, byte[] data, Map<String,String> headers) {
		try {
			return Util.httpPostWithCookies(from, context, agent, data, headers);
		} catch (Exception e) {
			return null;
		}
	}
	/**
	 * Indicates if the asset is a local asset path or not
	 * @param url asset source
	 * @return boolean true/false
	 */
	public static boolean isLocalAsset(String url) {
		return Util.isLocalAsset(url);
	}
	/**
	 * Completes a check to determine if the mime types classification is audio
	 * @param mimeType String mime type
	 * @return boolean true/false
	 */
	public static boolean isMimeTypeAudio(String mimeType) {
		return MimeTypes.isAudio(mimeType);
	}
	/**
	 * Completes a check to determine if the mime types classification is video
	 * @param mimeType String mime type
	 * @return boolean true/false
	 */
	public static boolean isMimeTypeVideo(String mimeType) {
		return MimeTypes.isVideo(mimeType);
	}
	/**
	 * Indicates if the instance context provided is for mobile
	 * @return boolean true/false
	 */
	public static boolean isMobile(Context context) {
		// The context is cast to Activity to reach its WindowManager, so a non-Activity context
		// throws ClassCastException.
		boolean isMobile = false;                
		//Determine Screen Size
		Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		// Both divisions are on doubles, so each side keeps fractional inches. 1080x2340 px at 440
		// dpi gives about 2.45 and 5.32, a diagonal of about 5.86, so the result is true.
		double widthInches = (double)metrics.widthPixels/metrics.densityDpi;
		double widthPower = Math.pow(widthInches, 2);
		double heightInches = (double)metrics.heightPixels/metrics.densityDpi;
		double heightPower = Math.pow(heightInches, 2);
		double r = Math.sqrt(widthPower + heightPower);

		// Returns true only for a diagonal under 7 inches.
		if( r < 7.0 ) {
			isMobile = true;
		}
		
		return isMobile;
	}
	/**
	 * No longer evaluated; always returns false.
	 * @param position long value
	 * @return boolean false
	 */
	@Deprecated
	public static boolean isPostRollAd(long position) {
		return false;
	}
	/**
	 * Indicates if the device is not in television mode, i.e. touch input is expected
	 * @return boolean true/false
	 */
	public static boolean isTouchEnabled(Context context) {
		// A null context counts as not touch-enabled.
		if (context == null) 
			return false;
		UiModeManager uiManager = (UiModeManager)context.getSystemService(Context.UI_MODE_SERVICE);                 
		// Every mode other than television, such as normal, car or watch, counts as touch-enabled.
		return (uiManager.getCurrentModeType() != Configuration.UI_MODE_TYPE_TELEVISION);
	}
	/**
	 * Completes a check on the passed in uri ensure a valid uri prefix
	 * @param uri String path
	 * @return boolean true/false
	 */
	public static boolean isValidUriPrefix(String uri) {
		return Util.isValidUriPrefix(uri);
	}
	/**
	 * The first argument is passed straight to Util.loadContentFromUrl. Any exception gives null
	 * and is logged only in debug mode.
	 */
	public static String loadContentFromUrl(String database, Context context, String agent) {
		try {
			return Util.loadContentFromUrl(database, context, agent);
		} catch (Exception e) {
			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().debug(TAG, Util.concatenate("Exception (113): ", e.getMessage()));
			}
			return null;
		}

	}

	/**
	 * All ad fields go into one info-level line, logged whether or not debug mode is on.
	 */
	public static void logAdMetadata(VideoAd ad) {
		String logMessage = Util.concatenate("AD [Title='", ad.getTitle(), "',Desc='", ad.getDescription(),"',Id=",
				ad.getAdId(), ",CreativeId=", ad.getCreativeId(),",Pod=", ad.getPod(), ",AdSys=", ad.getAdSystem(),
				",PodPos=", ad.getPodPos(),",TotalAds=", ad.getTotalAds(),",PodType=", ad.getAdPodType(),"]");
		LogManager.getInstance().info(TAG, logMessage);
	}

	public static void postRunnable(Runnable runnable, boolean skipSchedule) {
		Util.postRunnable(runnable, skipSchedule);
	}
	public static void postRunnableDelayed(Runnable runnable, long delay) {
		Util.postRunnableDelayed(runnable, delay);
	}
	/**
	 * Affects only messages built by later analyticsLogging calls.
	 */
	public static void setDeviceIP(String ip) {
		deviceIp = ip;
	}

	/** 
	 * Removes non-ASCII, control and non-printable characters, then trims any
	 * leading and trailing whitespace
	 * @param text value to clean up
	 * @return cleaned string with no leading or trailing whitespace 
	 */
	public static String trimSpecialCharacters(String text) {

		// Step one drops every character above 0x7F, so accented letters vanish rather than being
		// folded: "Café" becomes "Caf".
		String output = text.replaceAll("[^\\x00-\\x7F]", "");

		// erase all the ASCII control characters
		output = output.replaceAll("[\\p{Cntrl}&&[^\r\n\t]]", "");

		// removes non-printable characters from Unicode
		return output.replaceAll("\\p{C}", "").trim();
	}
	/**
	 * Works like firePing, but the runnable waits for the response and records it in a map. With
	 * isThreaded false that map is returned; with true the method returns null.
	 */
	public static Map<String, Object> sendPing(String playerId, boolean isThreaded, boolean isPostRequest, String postBody, String uri) {
		if (UVPAPI.getInstance().isDebugMode()) {
			LogManager.getInstance().debug(TAG,  Util.concatenate((isThreaded ? "ASynchronous Ping: " : "Synchronous Ping: "), uri, (isPostRequest ? Util.concatenate(",\nPOST Body: ",postBody) : "")));
		}
		final String pId = playerId; 
		// Synchronized because OkHttp's callback thread writes to it while the runnable's thread
		// polls it.
		final Map<String, Object> result = Collections.synchronizedMap(new HashMap<String, Object>());
		final Runnable runnable = new Runnable() {
			@Override
			public void run() {
				try {
					// Starts the 30,000 ms wait budget, and also gives the elapsed time shown in
					// the debug log.
					long startTime = System.currentTimeMillis();
					//We need to wait for the request to be done before continuing
					if (isPostRequest) {
						OkHttpClient client = Util.getHttpClient(pId, false);
						String bodyText = postBody == null ? "" : postBody;
						RequestBody body = RequestBody.create(
								MediaType.parse(""), bodyText.getBytes());
						Request.Builder builder = new Request.Builder();					
						String agent = Util.getUserAgent(null);
						if(agent!=null)
							builder.addHeader("User-Agent", agent);
						Util.addSystemCookies(builder, uri);
						Request request = builder.url(uri).post(body).build();
						if (UVPAPI.getInstance().isDebugMode()) {
							Headers headers = request.headers();
							Set<String> keys = headers.names();
							for (String k : keys) {
								LogManager.getInstance().debug(TAG,  Util.concatenate("Header: ", k,  " -> ", request.header(k)));
							}
						}
						client.newCall(request).enqueue(new Callback() {
							@Override
		                    public void onFailure(Call call, IOException e) {
								// A transport failure records CODE -1, no content, and the
								// IOException that OkHttp reported.
								result.put(UVPUtil.HTTP_RESPONSE_CODE_TAG, -1);
								result.put(UVPUtil.HTTP_CONTENT_TAG, null);
								result.put(UVPUtil.HTTP_EXCEPTION_TAG, e);
		                    }
							@Override
		                    public void onResponse(Call call, Response response) throws IOException {
								// CONTENT is set to null first, so the key exists even for a
								// non-2xx status, where no headers or body are copied.
								result.put(UVPUtil.HTTP_CONTENT_TAG, null);
								try {
									if (response.isSuccessful()) {
					                	if(response.headers()!= null  && response.headers().names()!= null)	{
											for (String headerKey : response.headers().names()) {
												// Header names are upper-cased to form keys, so
												// "Content-Type" lands under HTTP_CONTENT_TYPE_TAG.
												// Each distinct name is stored once, with its last
												// value.
												result.put(headerKey.toUpperCase(), response.headers().get(headerKey));
											}	
					                	}
										if(response.body()!=null)
											result.put(UVPUtil.HTTP_CONTENT_TAG, response.body().string());
										response.body().close();
					                }
									response.close();
									// CODE is written last, after headers and content, because the
									// polling loop stops as soon as CODE appears.
									result.put(UVPUtil.HTTP_RESPONSE_CODE_TAG, response.code());
								} catch (Exception e) {
									// Any error while reading is stored as an IOException in
									// EXCEPTION, with CODE -1, before being rethrown, so the
									// waiting loop still ends.
									IOException noex = new IOException(e);
									result.put(UVPUtil.HTTP_EXCEPTION_TAG, noex);
									result.put(UVPUtil.HTTP_RESPONSE_CODE_TAG, -1);
									throw noex;
								}
		                    }
						});
				        // Polls every 10 ms: a response after 250 ms ends the loop after about 25
				        // polls. After 30,000 ms without CODE, the runnable returns and skips the
				        // rest, leaving the map without a CODE key.
				        while(result.get(UVPUtil.HTTP_RESPONSE_CODE_TAG) == null) {
				        	if ((System.currentTimeMillis() - startTime) > 30000)
				        		return;
				        	Util.delay(10L);
							if (UVPAPI.getInstance().isDebugMode()) {
								LogManager.getInstance().debug(TAG, "Waiting for Response");
							}
				        }
						if (UVPAPI.getInstance().isDebugMode()) {
							// CODE is non-null here because the loop returns otherwise, so the
							// Integer unboxing cannot meet null.
							int responseCode = (Integer)result.get(UVPUtil.HTTP_RESPONSE_CODE_TAG);
							LogManager.getInstance().debug(TAG,  
									Util.concatenate("sendPing(POST): ", uri,
											", RequestBody: ", postBody,
											", ResponseCode: ", responseCode,
											", Time: ", (System.currentTimeMillis() - startTime), "mSecs"));
						}
			        }
			        else {
			        	OkHttpClient client = Util.getHttpClient(pId, false);
			        	Request.Builder builder = new Request.Builder();
						String agent = Util.getUserAgent(null);
						if(agent!=null)
							builder.addHeader("User-Agent", agent);
						Util.addSystemCookies(builder, uri);
						Request request = builder.url(uri).build();
						if (UVPAPI.getInstance().isDebugMode()) {
							Headers headers = request.headers();
							Set<String> keys = headers.names();
							for (String k : keys) {
								LogManager.getInstance().debug(TAG,  Util.concatenate("Header: ", k,  " -> ", request.header(k)));
							}
						}
						client.newCall(request).enqueue(new Callback() {
							@Override
		                    public void onFailure(Call call, IOException e) {
								result.put(UVPUtil.HTTP_RESPONSE_CODE_TAG, -1);
								result.put(UVPUtil.HTTP_CONTENT_TAG, null);
								result.put(UVPUtil.HTTP_EXCEPTION_TAG, e);
		                    }
							@Override
		                    public void onResponse(Call call, Response response) throws IOException {
								// Same handling as the POST callback: CONTENT first, headers and
								// body only on 2xx, CODE last.
								result.put(UVPUtil.HTTP_CONTENT_TAG, null);
								try {
				                    if (response.isSuccessful()) {
					                	if(response.headers()!= null  && response.headers().names()!= null)	{
											for (String headerKey : response.headers().names()) {
												result.put(headerKey.toUpperCase(), response.headers().get(headerKey));
											}	
					                	}
										if(response.body()!=null)
											result.put(UVPUtil.HTTP_CONTENT_TAG, response.body().string());
										response.body().close();
					                }
									response.close();
									result.put(UVPUtil.HTTP_RESPONSE_CODE_TAG, response.code());
								} catch (Exception e) {
									IOException noex = new IOException(e);
									result.put(UVPUtil.HTTP_EXCEPTION_TAG, noex);
									result.put(UVPUtil.HTTP_RESPONSE_CODE_TAG, -1);
									throw noex;
								}
			                }
						});
						// Same 10 ms polling and 30,000 ms limit as the POST branch.
						while(result.get(UVPUtil.HTTP_RESPONSE_CODE_TAG) == null) {
				        	if ((System.currentTimeMillis() - startTime) > 30000)
				        		return;
				        	Util.delay(10L);
							if (UVPAPI.getInstance().isDebugMode()) {
								LogManager.getInstance().debug(TAG, "Waiting for Response");
							}
						}
						// Hand the response to the player's type 3 callbacks that are on the call stack
						List<com.galsavio.android.uvp.player.dao.Callback> list = UVPAPI.getInstance().getPlayerCallbacks(pId);
						// Callbacks run only in this GET branch, on the runnable's thread, and
						// only after CODE arrived. A timeout returns before reaching this point.
						if (list != null) {
							for (com.galsavio.android.uvp.player.dao.Callback cb : list) {
								if (cb.getType() == 3 && 
									Util.callStackContains(cb.getObjectName())) {
									// Each matching callback receives the live result map itself,
									// not a copy made here.
									cb.run(result);
								}
							}
						}
						if (UVPAPI.getInstance().isDebugMode()) {
							int responseCode = (Integer)result.get(UVPUtil.HTTP_RESPONSE_CODE_TAG);
							LogManager.getInstance().debug(TAG,  
									Util.concatenate("sendPing(GET): ", uri,
											", ResponseCode: ", responseCode,
											", Time: ", (System.currentTimeMillis() - startTime), "mSecs"));
						}
			        }
				} catch (Exception e) {
					if (UVPAPI.getInstance().isDebugMode()) {
						LogManager.getInstance().error(TAG,  Util.concatenate("Exception (114): ", e.getMessage()));
					}
				}
				finally {
					PlaybackManager.getInstance().removeCustomThread(pId, this);
				}
			}
		};
		// The returned map is the same instance the runnable fills, so its entries appear only
		// once the runnable has run. Callers should check for a missing CODE.
		if (!isThreaded) {
			PlaybackManager.getInstance().newCustomThread(pId, runnable, 1, true, Util.concatenate("UVP.", "ping_", pId));
			return result;
		}
		else {
			// In the threaded branch, null is returned, so the caller never sees the status or
			// content.
			Thread th = new Thread(runnable, "UVPUtil.sendPing");
			th.start();
			return null;
		}
	}
	/**
	 * Same as the five-argument sendPing, except that caller headers are added and can replace the
	 * default User-Agent.
	 */
	public static Map<String, Object> sendPing(String playerId, boolean isThreaded, boolean isPostRequest, String postBody, String uri, final Map<String, String> headersMap) {
		if (UVPAPI.getInstance().isDebugMode()) {
			LogManager.getInstance().debug(TAG,  Util.concatenate((isThreaded ? "ASynchronous Ping: " : "Synchronous Ping: "), uri, (isPostRequest ? Util.concatenate(",\nPOST Body: ",postBody) : "")));
		}
		final String pId = playerId; 
		final Map<String, Object> result = Collections.synchronizedMap(new HashMap<String, Object>());
		final Runnable runnable = new Runnable() {
			@Override
			public void run() {
				try {
					long startTime = System.currentTimeMillis();
					//We need to wait for the request to be done before continuing
					if (isPostRequest) {
						OkHttpClient client = Util.getHttpClient(pId, false);
						String bodyText = postBody == null ? "" : postBody;
						RequestBody body = RequestBody.create(
								MediaType.parse(""), bodyText.getBytes());
						Request.Builder builder = new Request.Builder();
						// The default User-Agent is added only when headersMap lacks one, as
						// Util.hasHeader decides.
						if(headersMap == null || !Util.hasHeader(headersMap, "User-Agent"))	{
							String agent = Util.getUserAgent(null);
							if(agent != null)
								builder.addHeader("User-Agent", agent);
						}
				    	// Every entry is appended with addHeader, so a name already on the builder
				    	// gets a second line.
				    	if(headersMap != null)	{
							for (String k : headersMap.keySet()) {
								builder.addHeader(k, headersMap.get(k));
							}
				    	}
						Util.addSystemCookies(builder, uri);
						Request request = builder.url(uri).post(body).build();
						if (UVPAPI.getInstance().isDebugMode()) {
							Headers headers = request.headers();
							Set<String> keys = headers.names();
							for (String k : keys) {
								LogManager.getInstance().debug(TAG,  Util.concatenate("Header: ", k,  " -> ", request.header(k)));
							}
						}
						client.newCall(request).enqueue(new Callback() {
							@Override
		                    public void onFailure(Call call, IOException e) {
								result.put(UVPUtil.HTTP_RESPONSE_CODE_TAG, -1);
								result.put(UVPUtil.HTTP_CONTENT_TAG, null);
								result.put(UVPUtil.HTTP_EXCEPTION_TAG, e);
		                    }
							@Override
		                    public void onResponse(Call call, Response response) throws IOException {
								result.put(UVPUtil.HTTP_CONTENT_TAG, null);
								try {
									if (response.isSuccessful()) {
					                	if(response.headers()!= null  && response.headers().names()!= null)	{
											for (String headerKey : response.headers().names()) {
												result.put(headerKey.toUpperCase(), response.headers().get(headerKey));
											}	
					                	}
										if(response.body()!=null)
											result.put(UVPUtil.HTTP_CONTENT_TAG, response.body().string());
										response.body().close();
					                }
									response.close();
									result.put(UVPUtil.HTTP_RESPONSE_CODE_TAG, response.code());
								} catch (Exception e) {
									IOException noex = new IOException(e);
									result.put(UVPUtil.HTTP_EXCEPTION_TAG, noex);
									result.put(UVPUtil.HTTP_RESPONSE_CODE_TAG, -1);
									throw noex;
								}
		                    }
						});
				        // Waits for CODE exactly as the header-less POST branch does, giving up
				        // after 30,000 ms.
				        while(result.get(UVPUtil.HTTP_RESPONSE_CODE_TAG) == null) {
				        	if ((System.currentTimeMillis() - startTime) > 30000)
				        		return;
				        	Util.delay(10L);
							if (UVPAPI.getInstance().isDebugMode()) {
								LogManager.getInstance().debug(TAG, "Waiting for Response");
							}
						}
			        	if (UVPAPI.getInstance().isDebugMode()) {
							int responseCode = (Integer)result.get(UVPUtil.HTTP_RESPONSE_CODE_TAG);
							LogManager.getInstance().debug(TAG,  
									Util.concatenate("sendPing(POST): ", uri,
											", RequestBody: ", postBody,
											", ResponseCode: ", responseCode,
											", Time: ", (System.currentTimeMillis() - startTime), "mSecs"));
						}
			        }
			        else {
			        	OkHttpClient client = Util.getHttpClient(pId, false);
			        	Request.Builder builder = new Request.Builder();
						// Same User-Agent rule for GET: a caller-supplied value suppresses the
						// default.
						if(headersMap == null || !Util.hasHeader(headersMap, "User-Agent"))	{
							String agent = Util.getUserAgent(null);
							if(agent!=null)
								builder.addHeader("User-Agent", agent);
						}
			        	if(headersMap != null)	{
							for (String k : headersMap.keySet()) {
								builder.addHeader(k, headersMap.get(k));
							}
			        	}
						Util.addSystemCookies(builder, uri);
						Request request = builder.url(uri).build();
						if (UVPAPI.getInstance().isDebugMode()) {
							Headers headers = request.headers();
							Set<String> keys = headers.names();
							for (String k : keys) {
								LogManager.getInstance().debug(TAG,  Util.concatenate("Header: ", k,  " -> ", request.header(k)));
							}
						}
						client.newCall(request).enqueue(new Callback() {
							@Override
		                    public void onFailure(Call call, IOException e) {
								result.put(UVPUtil.HTTP_RESPONSE_CODE_TAG, -1);
								result.put(UVPUtil.HTTP_CONTENT_TAG, null);
								result.put(UVPUtil.HTTP_EXCEPTION_TAG, e);
		                    }
							@Override
		                    public void onResponse(Call call, Response response) throws IOException {
								result.put(UVPUtil.HTTP_CONTENT_TAG, null);
								try {
				                    if (response.isSuccessful()) {
					                	if(response.headers()!= null  && response.headers().names()!= null)	{
											for (String headerKey : response.headers().names()) {
												result.put(headerKey.toUpperCase(), response.headers().get(headerKey));
											}	
					                	}
										if(response.body()!=null)
											result.put(UVPUtil.HTTP_CONTENT_TAG, response.body().string());
										response.body().close();
					                }
									response.close();
									result.put(UVPUtil.HTTP_RESPONSE_CODE_TAG, response.code());
								} catch (Exception e) {
									IOException noex = new IOException(e);
									result.put(UVPUtil.HTTP_EXCEPTION_TAG, noex);
									result.put(UVPUtil.HTTP_RESPONSE_CODE_TAG, -1);
									throw noex;
								}
			                }
						});
						// Same polling loop. A timeout returns before the callbacks below are run.
						while(result.get(UVPUtil.HTTP_RESPONSE_CODE_TAG) == null) {
				        	if ((System.currentTimeMillis() - startTime) > 30000)
				        		return;
				        	Util.delay(10L);
							if (UVPAPI.getInstance().isDebugMode()) {
								LogManager.getInstance().debug(TAG, "Waiting for Response");
							}
						}
						// Hand the response to the player's type 3 callbacks that are on the call stack
						List<com.galsavio.android.uvp.player.dao.Callback> list = UVPAPI.getInstance().getPlayerCallbacks(pId);
						// Only callbacks of type 3 whose object name Util.callStackContains finds
						// are given the result.
						if (list != null) {
							for (com.galsavio.android.uvp.player.dao.Callback cb : list) {
								if (cb.getType() == 3 && 
									Util.callStackContains(cb.getObjectName())) {
									cb.run(result);
								}
							}
						}
						if (UVPAPI.getInstance().isDebugMode()) {
							int responseCode = (Integer)result.get(UVPUtil.HTTP_RESPONSE_CODE_TAG);
							LogManager.getInstance().debug(TAG,  
									Util.concatenate("sendPing(GET): ", uri,
											", ResponseCode: ", responseCode,
											", Time: ", (System.currentTimeMillis() - startTime), "mSecs"));
						}
			        }
				} catch (Exception e) {
					if (UVPAPI.getInstance().isDebugMode()) {
						LogManager.getInstance().error(TAG,  Util.concatenate("Exception (114): ", e.getMessage()));
					}
				}
				finally {
					PlaybackManager.getInstance().removeCustomThread(pId, this);
				}
			}
		};
		// Same return rule: the live map when not threaded, null when threaded.
		if (!isThreaded) {
			PlaybackManager.getInstance().newCustomThread(pId, runnable, 1, true, Util.concatenate("UVP.", "ping_", pId));
			return result;
		}
		else {
			Thread th = new Thread(runnable, "UVPUtil.sendPing");
			th.start();
			return null;
		}
	}
	public static Map<String, Object> sendPing(boolean isPostRequest, String postBody, String uri) {
		// Passes isThreaded true, so this overload always returns null and only sends the request.
		return sendPing("", true, isPostRequest, postBody,  uri);
	}
	/**
	 * Common utility method to send pings with the option of threaded or 
	 * non-threaded method calls.
	 * 
	 * If request is threaded, the response will ALWAYS respond with null as status 
	 * inforation and code will NOT be provided to the requestor
	 * 
	 * @param isThreaded boolean flag indicating if ping needs to be fired on background thread
	 * @param isPostRequest boolean flag indicating if request is 'post' vs. 'get'
	 * @param postBody post body according to request type
	 * @return result for http response code and body content
	 */
	public static Map<String, Object> sendPing(boolean isThreaded, boolean isPostRequest, String postBody, String uri) {
		// Uses an empty player id, so a non-threaded call runs under the thread name "UVP.ping_".
		return sendPing("", isThreaded, isPostRequest, postBody,  uri);
	}
	/**
	 * Sets analytics logger
	 * 
	 * @param logger AnalyticsLoggerInterface instance
	 */
	public static void setAnalysticsLogger(AnalyticsLoggerInterface logger) {
		// A new or cleared logger takes effect from the next analyticsLogging or
		// analyticsLoggingInternal call.
		UVPUtil.analyticsLogger = logger;
	}
	/**
	 * Displays view modal according to the context provided, and the class to 
	 * show the modal layout for.
	 * @param context Context instance
	 * @param cls Class provided to display view modal layout
	 */
	public static void showModalView(String playerId, Context context, Class cls) {
		// FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as the application context,
		// start the activity. The started activity finds the player id under the extra key
		// "playerId".
		Intent modalView = new Intent(context,cls);
		modalView.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		modalView.putExtra("playerId", playerId);
		context.startActivity(modalView);
	}
	/**
	 * Decodes the url string provided.
	 * 
	 * @param url String url
	 * @return String url decoded String
	 */
	public static String urlDecode(String url) {
		return Util.urlDecode(url);
	}
	/**
	 * Encodes the url string provided.
	 * 
	 * @param url String url
	 * @return String encoded url String
	 */
	public static String urlEncode(String url) {
		return Util.urlEncode(url);
	}
	
}
