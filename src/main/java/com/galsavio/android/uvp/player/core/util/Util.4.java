package com.galsavio.android.uvp.player.core.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.TrafficStats;
import android.os.Looper;

import com.galsavio.android.uvp.player.controls.dao.VideoPlayerControl;
import com.galsavio.android.uvp.player.core.PlaybackManager;
import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.dao.ResourceConfiguration;
import com.galsavio.android.uvp.player.dao.VideoAd;
import com.galsavio.android.uvp.player.exception.PlaybackAssetAccessException;
import com.galsavio.android.uvp.player.exception.PlaybackDRMException;
import com.galsavio.android.uvp.player.exception.PlaybackDecoderException;
import com.galsavio.android.uvp.player.exception.PlaybackException;
import com.galsavio.android.uvp.player.exception.PlaybackManifestException;
import com.galsavio.android.uvp.player.exception.PlaybackTimeoutException;
import com.galsavio.android.uvp.player.exception.RenditionsUnavailableException;
import com.galsavio.android.uvp.player.exception.ResourceProviderException;
import com.galsavio.android.uvp.player.extensions.dao.ResponseCacheElement;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.galsavio.android.uvp.player.uvp_api.UVPAPIException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

/**
 * Utility library
 * 
 */
public final class Util {	
	public static final String TAG = Util.class.getSimpleName();
	// Total received bytes and time of the last network speed measurement
	public static long lastTotalRxBytes = 0, lastSpeedCheckTime = 0;
	
	/**
	 * Only pcode 100 is mapped; any other code returns -1. Branches are tried in order and the
	 * first matching domain and sub-code pair wins, so reordering them changes results.
	 */
	public static int getErrorCode(final int pcode, final String pdomain, final String pmessage, final Exception pcause, final int psubCode) {
		int errorCode = -1;
		if (pcode == 100) {
			// This check runs before any cause type test, so "Not Supported" with sub-code 25 or
			// 26 gives 6260 whatever the exception is.
			if ((pdomain != null && pdomain.equals("Not Supported")) && (containsInList(psubCode, 25, 26))) {
				errorCode = 6260;
			} else if (pcause instanceof PlaybackAssetAccessException) {
				if ((pdomain != null && pdomain.equals("Ad Error")) && (containsInList(psubCode, 37))) {
					errorCode = 6320;
				} else if ((pdomain != null && pdomain.equals("Playback Error")) && (containsInList(psubCode, 15, 27, 28, 30, 37, 45, 50, 52))) {
					errorCode = 6220;
				} else if ((pdomain != null && pdomain.equals("Content Unavailable Error")) && (containsInList(psubCode, 22, 26, 34))) {
					errorCode = 6080;
				} else if ((pdomain != null && pdomain.equals("Platform Response Error")) && (containsInList(psubCode, 33))) {
					errorCode = 6070;
				} else if ((pdomain != null && pdomain.equals("Not Supported")) && (containsInList(psubCode, 25, 26, 52))) {
					errorCode = 6050;
				} else if ((pdomain != null && pdomain.equals("Resource Provider Load Error")) && (containsInList(psubCode, 22, 37, 40))) {
					errorCode = 6010;
				} else if ((pdomain != null && pdomain.equals("Resource Provider Load Error")) && (containsInList(psubCode, 9))) {
					errorCode = 6000;
				} else if ((pdomain != null && pdomain.equals("Playback Error")) && (containsInList(psubCode, 27, 28, 30))) {
					errorCode = 6020;
				}
			} else if (pcause instanceof PlaybackDecoderException) {
				if ((pdomain != null && pdomain.equals("Decoder Error")) && (containsInList(psubCode, 53))) {
					errorCode = 6280;
				}
			} else if (pcause instanceof PlaybackDRMException) {
				if ((pdomain != null && pdomain.equals("DRM Session Manager Error")) && (containsInList(psubCode, 62))) {
					errorCode = 6300;
				}
			} else if (pcause instanceof PlaybackTimeoutException) {
				if ((pdomain != null && pdomain.equals("Event Handler Error")) && (containsInList(psubCode, 53, 55))) {
					errorCode = 6100;
				}
			} else if (pcause instanceof ResourceProviderException) {
				if ((pdomain != null && pdomain.equals("Resource Provider Load Error")) && (containsInList(psubCode, 10))) {
					errorCode = 6000;
				} else if ((pdomain != null && pdomain.equals("Playback Error")) && (containsInList(psubCode, 10, 22, 37, 38))) {
					errorCode = 6200;
				} else if ((pdomain != null && pdomain.equals("Playback Error")) && (containsInList(psubCode, 10, 38))) {
					errorCode = 6030;
				} else {
					errorCode = 6000;
				}
			} else if (pcause instanceof PlaybackManifestException) {
				if ((pdomain != null && pdomain.equals("Manifest Error")) && (containsInList(psubCode, 48))) {
					errorCode = 6310;
				}
			} else if (pcause instanceof PlaybackException) {
				if ((pdomain != null && pdomain.equals("Playback Error")) && (containsInList(psubCode, 11))) {
					errorCode = 6290;
				} else if ((pdomain != null && pdomain.equals("Playback Main Thread Error")) && (containsInList(psubCode, 60))) {
					errorCode = 6270;
				} else if ((pdomain != null && pdomain.equals("UnSupported Media")) && (containsInList(psubCode, 53))) {
					errorCode = 6250;
				} else if ((pdomain != null && pdomain.equals("Unsupported DRM Configuration Error")) && (containsInList(psubCode, 53))) {
					errorCode = 6240;
				} else if ((pdomain != null && pdomain.equals("No URL for Playback")) && (containsInList(psubCode, 51))) {
					errorCode = 6210;
				} else if ((pdomain != null && pdomain.equals("Playback Error")) && (containsInList(psubCode, 52))) {
					errorCode = 6040;
				}
			} else if (pcause instanceof RenditionsUnavailableException
					&& ((pdomain != null && pdomain.equals("Playback Error")) && (containsInList(psubCode, 52)))) {
				errorCode = 6330;
			}
			// Fallback for unmatched code-100 errors: the "Playback Error" domain gives 6040,
			// anything else gives 6999.
			if (errorCode == -1 && pdomain != null && pdomain.equals("Playback Error")) {
				errorCode = 6040;
			} else if (errorCode == -1) {
				errorCode = 6999;
			}
		}
		return errorCode;
	}
	
	/** Get the correct Event Done subtype based on the event state
	 * @param pPlayerID Player Instance ID
	 * @return Event Done Subtype
	 */
	public static int getEventDoneSubType(String pPlayerID) {
		// The stored value is a per-player Boolean. A critical error overrides every other state
		// and gives sub-type 9.
		Object criticalError = ObjectStore.getInstance().get(Util.concatenate("UVP.hadCriticalError_", pPlayerID));
		if (criticalError != null && (Boolean) criticalError)
			return 9;
		VideoPlayer.VideoData videoData = getVideoData(pPlayerID);
		if (videoData != null) {
			boolean isLive = videoData.getLiveFlag();
			if (isLive)
				return 2;
			try {
				long duration = UVPAPI.getInstance().getDuration(pPlayerID);
				// A duration of zero or less gives sub-type 11.
				if (duration <= 0)
					return 11;
				long position = UVPAPI.getInstance().getPosition(pPlayerID);
				// A position within 1000 ms of the end counts as completed. For example, duration
				// 60000 and position 59200 give 2.
				if (duration <= position + 1000)
					return 2;
			} catch (UVPAPIException uapie) {
			}
		}

		ResourceConfiguration playListResource = PlaybackManager.getInstance().getPlayListResource(pPlayerID);
		// When metadata key 613 on the playlist resource is true, a non-positive duration gives 11
		// here too. API errors in either block fall through to the default 2.
		if (playListResource != null && playListResource.getMetadata(Integer.valueOf(613)) != null && (boolean) playListResource.getMetadata(Integer.valueOf(613))) {
			try {
				long duration = UVPAPI.getInstance().getDuration(pPlayerID);
				if (duration <= 0)
					return 11;
				UVPAPI.getInstance().getPosition(pPlayerID);
			} catch (UVPAPIException uapie) {
			}

		}
		return 2;
	}
	
	/** Construct full URL for relative URI specified
	 * @param purlPath Playlist URL
	 * @param psegURI Segment relative URI
	 * @return Full URL to retrieve the segment
	 */
	public static String getFullUrl(final String purlPath, final String psegURI) {
		boolean isAbsolute = false;
		if (psegURI.startsWith("file://"))
			isAbsolute = true;
		else {
			for (String prefix : Constants.URL_PREFIX)
				if (psegURI.startsWith(prefix)) {
					isAbsolute = true;
					break;
				}
		}
		String basePath = null;
		if (isAbsolute)
			return psegURI;
		int lastSlash = purlPath.lastIndexOf("/");
		if (lastSlash > -1 && lastSlash + 1 < purlPath.length())
			basePath = purlPath.substring(0, lastSlash);
		else
			basePath = purlPath;
		return Util.concatenate(basePath, "/", psegURI);
	}
	
	/** Get an instance of OKHttp Client configured to use for http requests
	 * @param pPlayerID Player Instance ID
	 * @param pinterceptorEnabled Flag to determine if the interceptor needs to be enabled on the client instance
	 * @return OKHttp Client configured with appropriate timeout settings
	 */
	public static OkHttpClient getHttpClient(String pPlayerID, boolean pinterceptorEnabled) {
		return getHttpClient(pPlayerID, pinterceptorEnabled, 30000L);
	} 
	
	/** Get an instance of OKHttp Client configured to use for http requests
	 * @param pPlayerID Player Instance ID
	 * @param pinterceptorEnabled Flag to determin if the interceptor needs to be enabled on the client instance
	 * @param ptimeOut Connection timeout in milliseconds
	 * @return OKHttp Client configured with appropriate timeout settings
	 */
	public static OkHttpClient getHttpClient(String pPlayerID, boolean pinterceptorEnabled, long ptimeOut) {
		// Clients are cached per player, with separate keys for the interceptor and plain
		// variants. Only the first call for a key applies ptimeOut; later calls get the cached
		// client whatever timeout they pass.
		String clientKey = pinterceptorEnabled ? Util.concatenate("UVP.okHttpInterceptorClient_", pPlayerID) : Util.concatenate("UVP.okHttpClient_", pPlayerID);
		Object cachedClient = ObjectStore.getInstance().get(clientKey);
		if (cachedClient != null)
			return (OkHttpClient) cachedClient;
		// The pool may be null. The builder then keeps OkHttp's default pool.
		ConnectionPool connectionPool = Util.createConnectionPool(pPlayerID);
		OkHttpClient.Builder builder;
		// Player IDs starting with "UVP." get no cookie jar. All other IDs use the per-player
		// OkHttpCookieJar.
		boolean isInternalPlayer = pPlayerID.startsWith("UVP.");
		if (pinterceptorEnabled) {
			if (isInternalPlayer) {
				if (connectionPool != null)
					builder = new OkHttpClient.Builder().protocols(getHttpProtocols(pPlayerID)).connectTimeout(ptimeOut, TimeUnit.MILLISECONDS).readTimeout(ptimeOut, TimeUnit.MILLISECONDS)
							.writeTimeout(ptimeOut, TimeUnit.MILLISECONDS).pingInterval(10000L, TimeUnit.MILLISECONDS)
							.addNetworkInterceptor(new com.galsavio.android.uvp.player.extensions.NetworkInterceptor(pPlayerID)).connectionPool(connectionPool);
				else
					builder = new OkHttpClient.Builder().protocols(getHttpProtocols(pPlayerID)).connectTimeout(ptimeOut, TimeUnit.MILLISECONDS).readTimeout(ptimeOut, TimeUnit.MILLISECONDS)
							.writeTimeout(ptimeOut, TimeUnit.MILLISECONDS).pingInterval(10000L, TimeUnit.MILLISECONDS)
							.addNetworkInterceptor(new com.galsavio.android.uvp.player.extensions.NetworkInterceptor(pPlayerID));
			} else {
				if (connectionPool == null)
					builder = new OkHttpClient.Builder().protocols(getHttpProtocols(pPlayerID)).connectTimeout(ptimeOut, TimeUnit.MILLISECONDS).readTimeout(ptimeOut, TimeUnit.MILLISECONDS)
							.writeTimeout(ptimeOut, TimeUnit.MILLISECONDS).pingInterval(10000L, TimeUnit.MILLISECONDS)
							.addNetworkInterceptor(new com.galsavio.android.uvp.player.extensions.NetworkInterceptor(pPlayerID))
							.cookieJar(OkHttpCookieJar.getInstance(pPlayerID));
				else
					builder = new OkHttpClient.Builder().protocols(getHttpProtocols(pPlayerID)).connectTimeout(ptimeOut, TimeUnit.MILLISECONDS).readTimeout(ptimeOut, TimeUnit.MILLISECONDS)
							.writeTimeout(ptimeOut, TimeUnit.MILLISECONDS).pingInterval(10000L, TimeUnit.MILLISECONDS)
							.addNetworkInterceptor(new com.galsavio.android.uvp.player.extensions.NetworkInterceptor(pPlayerID))
							.connectionPool(connectionPool).cookieJar(OkHttpCookieJar.getInstance(pPlayerID));

			}
		} else {
			if (isInternalPlayer) {
				if (connectionPool != null)
					builder = new OkHttpClient.Builder().protocols(getHttpProtocols(pPlayerID)).connectTimeout(ptimeOut, TimeUnit.MILLISECONDS).readTimeout(ptimeOut, TimeUnit.MILLISECONDS)
							.writeTimeout(ptimeOut, TimeUnit.MILLISECONDS).pingInterval(10000L, TimeUnit.MILLISECONDS).connectionPool(connectionPool);
				else
					builder = new OkHttpClient.Builder().protocols(getHttpProtocols(pPlayerID)).connectTimeout(ptimeOut, TimeUnit.MILLISECONDS).readTimeout(ptimeOut, TimeUnit.MILLISECONDS)
							.writeTimeout(ptimeOut, TimeUnit.MILLISECONDS).pingInterval(10000L, TimeUnit.MILLISECONDS);

			} else {
				if (connectionPool != null)
					builder = new OkHttpClient.Builder().protocols(getHttpProtocols(pPlayerID)).connectTimeout(ptimeOut, TimeUnit.MILLISECONDS).readTimeout(ptimeOut, TimeUnit.MILLISECONDS)
							.writeTimeout(ptimeOut, TimeUnit.MILLISECONDS).pingInterval(10000L, TimeUnit.MILLISECONDS).connectionPool(connectionPool)
							.cookieJar(OkHttpCookieJar.getInstance(pPlayerID));
				else
					builder = new OkHttpClient.Builder().protocols(getHttpProtocols(pPlayerID)).connectTimeout(ptimeOut, TimeUnit.MILLISECONDS).readTimeout(ptimeOut, TimeUnit.MILLISECONDS)
							.writeTimeout(ptimeOut, TimeUnit.MILLISECONDS).pingInterval(10000L, TimeUnit.MILLISECONDS)
							.cookieJar(OkHttpCookieJar.getInstance(pPlayerID));

			}
		}

		// Connection failures are retried by OkHttp before the call fails.
		OkHttpClient client = builder.retryOnConnectionFailure(true).build();
		client.newBuilder().followRedirects(true).followSslRedirects(true);

		if (pinterceptorEnabled)
			ObjectStore.getInstance().put(Util.concatenate("UVP.okHttpInterceptorClient_", pPlayerID), client);
		else
			ObjectStore.getInstance().put(Util.concatenate("UVP.okHttpClient_", pPlayerID), client);
		return client;
	}
	

	/** Get HTTP Protocols negotiated between client/server to determine the HTTP version used  
	 * @param pmpId Player Instance ID
	 * @return HTTP versions separated by "/", or "*" if none are known
	 */
	public static String getHttpVersions(final String pmpId) {
		final String versionKey = Util.concatenate("UVP.httpVersion_", pmpId);
		Object storedVersions = ObjectStore.getInstance().get(versionKey);
		if (storedVersions != null) {
			// Unrecognised names such as "h2" are skipped: ["http/1.1", "h2", "http/2.0"] gives
			// "1.1/2.0". A stored list with nothing recognised gives "", not "*".
			List<String> protocols = (List<String>) storedVersions;
			StringBuilder versions = new StringBuilder();
			for (String protocol : protocols) {
				String version = null;
				switch (protocol) {
					case "http/1.1":
						version = "1.1";
						break;
					case "http/1.0":
						version = "1.0";
						break;
					case "http/2.0":
						version = "2.0";
						break;
				}
				if (version != null) {
					if (versions.length() > 0)
						versions.append("/");
					versions.append(version);
				}
			}
			return versions.toString();
		}
		return "*";
	}
	
	/** Get Key Tag for the UVP Server Request internal method
	 * @return UVPInternal Key Tag
	 */
	public static String getInternalMethodKeyTag() {
		Object keyTag = ObjectStore.getInstance().get("UVP.internalMethodKey");
		// An empty string is returned when no key tag has been stored.
		return keyTag != null ? (String) keyTag : "";
	}
	
	/** Gets the Localized language representation based on the device locale
	 * @param plangText language code
	 * @return Text representation of the language
	 */
	public static String getLocalizedLanguage(final String plangText) {
		try {
			// The code is mapped through its ISO3 form and shown in the device's default locale,
			// e.g. "en" gives "English" on an English device. Any failure returns the input
			// unchanged.
			Locale lloc = new Locale(plangText);
			String displayLang = new Locale(lloc.getISO3Language()).getDisplayName();
			return displayLang != null ? displayLang : plangText;
		} catch (Exception e) {
			return plangText;
		}
	}

	/** Get Thread Looper
	 * @return Current thread Looper for the current running handler thread
	 */
	public static Looper getLooper() {
		try {
			// Looper.prepare throws if the thread already has a Looper. Ignoring that lets the
			// existing Looper be returned.
			Looper.prepare();
		} catch (Exception e) {
		}
		return Looper.myLooper();
	}
	
	public static String getMD5Hash(String baseString) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			byte[] bytes = digest.digest(baseString.getBytes());
			// %032X left-pads to 32 uppercase hex digits, so hashes with leading zero bytes keep
			// their full length. Returns null if hashing fails.
			String md5ValueHex = String.format("%032X", new BigInteger(1, bytes));
			return md5ValueHex;
		} catch (Exception e) {
			return null;
		}
	}
	
	/** Get Media Capabilities of the Device based on API Level
	 * @param pcontext ApplicationContext
	 * @return Capabilities of the Media supported by the device
	 */
	public static Map<String, List<String>> getMediaCapabilities(final Context pcontext) {
		int apiLevel = getAPILevel();
		return apiLevel >= 21 ? getCodecCapabilitiesFallback(pcontext) : getCodecCapabilities(pcontext);
	}
	
	/** Get Nested Exception Type
	 * @param pcause Cause of Exception
	 * @param pexcepType Exception Type
	 * @return The given exception if it or one of its causes matches the exception type, otherwise null
	 */
	public static Exception getNestedException(final Exception pcause, final Class pexcepType) {
		// Classes must match exactly, so subclasses do not count. When a nested cause matches, the
		// outer pcause is returned, not the nested one.
		if (pcause.getClass().equals(pexcepType))
			return pcause;
		else {
			Throwable nestedCause = pcause.getCause();
			while (nestedCause != null) {
				if (nestedCause.getClass().equals(pexcepType))
					return pcause;
				nestedCause = nestedCause.getCause();
				if(UVPAPI.getInstance().isDebugMode())
					LogManager.getInstance().debug(TAG, "Waiting for Nested Exception");
			}
		}
		return null;
	}
	
	/** Get the Total Network Speed in bps (bits-per-second)
	 * @return Network Speed in bps
	 */
	public static long getNetworkSpeed() {
		// Samples at most every 500 ms. A sooner call returns -1 and keeps the old baseline. The
		// baseline lives in static fields shared by every caller. Example: 250000 bytes in 1000 ms
		// gives 250000 * 8000 / 1000 = 2000000 bps.
		long now = System.currentTimeMillis();
		long elapsed = now - lastSpeedCheckTime;
		long speed = -1;
		if (elapsed >= (long)500) {
			long totalRxBytes = TrafficStats.getTotalRxBytes() == TrafficStats.UNSUPPORTED ? (long) -1
					: (long) TrafficStats.getTotalRxBytes();
			speed = ((totalRxBytes - lastTotalRxBytes) * 8000) / (now - lastSpeedCheckTime);
			lastSpeedCheckTime = now;
			lastTotalRxBytes = totalRxBytes;
			// A zero or negative byte delta is reported as -1, the same as "no sample".
			if(speed <= 0)
				speed = -1;
			if(UVPAPI.getInstance().isDebugMode())
				LogManager.getInstance().debug(TAG, Util.concatenate("Network Speed: ", speed));

		}
		return speed;
	}
	
	/** Get Network Type of the Device for the player
	 * @param pcontext Application Context
	 * @param pPlayerId Player Instance ID
	 * @return Network Type - CELLULAR | WIFI | ETHERNET | OTHER | UNKNOWN
	 */
	public static String getNetworkType(Context pcontext, String pPlayerId) {
		String netType = "UNKNOWN";
		if(pcontext == null && pPlayerId != null)
			pcontext = getContext(pPlayerId);
		if (pcontext != null)
			try {
				ConnectivityManager cm = (ConnectivityManager) pcontext.getSystemService(Context.CONNECTIVITY_SERVICE);
				if (cm != null) {
					netType = "OTHER";
					Network[] networks = cm.getAllNetworks();
					// With several networks, the last one having WiFi, Ethernet or cellular
					// transport sets the result. OTHER means a ConnectivityManager was found but
					// no such transport; UNKNOWN means no context or a failure.
					for (Network network : networks) {
						NetworkCapabilities nwCaps = cm.getNetworkCapabilities(network);
						if (nwCaps != null) {
							if (nwCaps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
								netType = "WIFI";
							} else if (nwCaps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
								netType = "ETHERNET";
							} else if (nwCaps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
								netType = "CELLULAR";
							}
						}
					}
				}
			} catch (Exception e) {
				netType = "UNKNOWN";
			}
		return netType;
	}
	
	/** Get String containing only numeric values
	 * @param palphaNumericInput Input value
	 * @param pisduration parameter to determine if its duration
	 * @return Digits of the input; without the duration flag, digits after the first '.' are dropped
	 */
	public static String getNumericValue(final String palphaNumericInput, final boolean pisduration) {
		// For example, "12.5s" gives "125" with the duration flag and "12" without it.
		StringBuilder digits = new StringBuilder();
		for (int index = 0; index < palphaNumericInput.length(); index++) {
			char current = palphaNumericInput.charAt(index);
			if (Character.isDigit(current))
				digits.append(current);
			else if (current == '.') {
				if (!pisduration)
					break;
			}
		}
		return digits.toString();
	}

	/**
	 * Drops the last plevel package segments: a class in a.b.c.d with plevel 2 gives "a.b". A
	 * plevel of at least the segment count gives "".
	 */
	public static String getPackageName(final Class pclass, final int plevel) {
		String parts[] = pclass.getPackage().getName().split("\\.");
		StringBuilder packageName = new StringBuilder();
		for (int index = 0; index < parts.length - plevel; index++) {
			packageName.append(parts[index]).append(".");
		}
		String result = packageName.toString();
		if (result.endsWith("."))
			result = result.substring(0, result.length() - 1);
		return result;
	}
	
	/** Get package name from Fully Qualified File/Directory Path Name
	 * @param filePath Fully qualified name
	 * @return Package Name
	 */
	public static String getPackageNameFromFullClassName(final String filePath) {
		// "com.x.Foo" gives "com.x"; a name with no dot gives "".
		if (filePath.contains("."))
			return filePath.substring(0, filePath.lastIndexOf("."));
		else
			return "";
	}

	/**
	 * Only the H, M and S designators are read; other letters are skipped. Fractional seconds are
	 * truncated: "PT1H30M15.5S" gives 3600 + 1800 + 15 = 5415. Values without a leading P keep
	 * their digits up to the first '.'.
	 */
	public static String getPeriodDurationValue(final String pvalue) {
		String upperValue = pvalue.toUpperCase();
		if (upperValue.startsWith("P")) {
			String hours = null, minutes = null, seconds = null;
			StringBuilder number = new StringBuilder();
			for (int index = 1; index < upperValue.length(); index++) {
				char current = upperValue.charAt(index);
				if (Character.isDigit(current) || current == '.')
					number.append(current);
				else {
					if (current == 'H')
						hours = number.toString();
					else if (current == 'M')
						minutes = number.toString();
					else if (current == 'S')
						seconds = number.toString();
					else
						continue;
					number.setLength(0);
				}
			}
			number.setLength(0);
			long totalSeconds = 0;
			if (hours != null)
				totalSeconds = (Integer.parseInt(hours)) * 60 * 60;
			if (minutes != null)
				totalSeconds += (Integer.parseInt(minutes)) * 60;
			if (seconds != null) {
				int dotIndex = seconds.indexOf(".");
				if (dotIndex > -1)
					seconds = seconds.substring(0, dotIndex);
				totalSeconds += (Integer.parseInt(seconds));
			}
			return String.valueOf(totalSeconds);
		} else
			return getNumericValue(upperValue, false);
	}
	
	/** Get Player Instance by ID
	 * @param pPlayerID Player Instance ID
	 * @return Player Instance represented by the pPlayerID
	 */
	public static VideoPlayer getPlayer(final String pPlayerID) {
		Object players = ObjectStore.getInstance().get("UVP.players");
		return players != null ? ((Map<String, VideoPlayer>) players).get(pPlayerID) : null;
	}
	
	/** Get Player Control by Player ID
	 * @param pPlayerID Player Instance ID
	 * @return Player Control based on the Player ID
	 */
	public static VideoPlayerControl getPlayerControls(final String pPlayerID) {
		Object storedControl = ObjectStore.getInstance().get(Util.concatenate("UVP.videoPlayer.controlLogic_", pPlayerID));
		if (storedControl != null)
			return (VideoPlayerControl) storedControl;
		// The control is created lazily and stored, so later calls for the same player return the
		// same instance.
		VideoPlayerControl control = new VideoPlayerControl(pPlayerID);
		ObjectStore.getInstance().put(Util.concatenate("UVP.videoPlayer.controlLogic_", pPlayerID), control);
		return control;
	}

	/** Get Player Position in milliseconds
	 * @param pPlayerID Player Instance ID
	 * @return Position in milliseconds for the given player
	 */
	public static long getPlayerPosition(final String pPlayerID) {
		Object position = ObjectStore.getInstance().get(Util.concatenate("UVP.uvpApi.PlayerPosition_", pPlayerID));
		// -1 means no position has been stored for this player.
		return position != null ? (Long) position : -1;
	}

	public static int getPodType(final int pPod, final List<VideoAd> pAdsList) {
		// 100 is returned when no ad belongs to the pod. Otherwise the first matching ad's type is
		// used.
		int podType = 100;
		for (VideoAd ads : pAdsList) {
			if (ads.getPod() == pPod) {
				podType = ads.getAdPodType();
				break;
			}
		}
		return podType;
	}

	public static long getPositionFromProgressEventCount(final long pcount) {
		// Progress events come every 500 ms; result is rounded down to whole seconds
		long seconds = pcount * 500 / 1000;
		// For example, 7 events give 3500 ms, rounded down to 3 s, so 3000 is returned.
		return seconds * 1000;
	}
	
	public static String getRandomNumber(final int pdiginLen) {
		// The sign of nextLong is dropped. Shorter numbers are left-padded with zeros and longer
		// ones keep their leading digits, e.g. a 19-digit value asked for at 20 gets one leading
		// 0.
		String number = String.valueOf(new Random().nextLong());
		if (number.startsWith("-"))
			number = number.substring(1);
		if (number.length() > pdiginLen)
			number = number.substring(0, pdiginLen);
		else if (number.length() < pdiginLen) {
			int padLength = pdiginLen - number.length();
			StringBuilder padded = new StringBuilder();
			while (padded.length() < padLength) {
				padded.append("0");
			}
			number = padded.append(number).toString();
		}
		return number;
	}

	/**
	 * Characters are drawn uniformly from min to max inclusive. Anything that is not a letter or
	 * digit is drawn again, so the range must contain at least one letter or digit.
	 */
	public static String getRandomString(final int plength, final char min, final char max) {
		Random random = new Random();
		StringBuilder result = new StringBuilder(plength);
		while (result.length() < plength) {
			char candidate = (char) ((int) (random.nextFloat()
					* (max - min + 1)) + min);
			if (Character.isLetterOrDigit(candidate))
				result.append(candidate);
		}
		return result.toString();
	}
	
	/** Get Renderer mode for the player
	 * @param pPlayerID Player Instance ID
	 * @return Renderer Mode
	 */
	public static int getRendererMode(final String pPlayerID) {
		// The player ID is ignored; the mode is always 1.
		return 1;
	}
	
	/** Get Request Cache Size in bytes
	 * @param pPlayerID Player Instance ID
	 * @return Cache size in bytes that is currently being used
	 */
	public static long getRequestCacheSize(String pPlayerID) {
		long cacheSize = 0L;
		Object storedCache = ObjectStore.getInstance().get(Util.concatenate("UVP.requestCache_", pPlayerID));
		if (storedCache != null) {
			Map<String, ResponseCacheElement> cache = (Map<String, ResponseCacheElement>) storedCache;
			// Only response body lengths are summed; entries with a null body add nothing.
			for (String key : cache.keySet()) {
				ResponseCacheElement element = cache.get(key);
				if (element.getResponseBody() != null)
					cacheSize += element.getResponseBody().length;
			}
		}
		return cacheSize;
	}
	
	public static String getRight(final String ivalue, final int length) {
		if (ivalue == null)
			return "";
		// Returns the last length characters, the whole value when it is shorter, and "" for null.
		if (ivalue.length() > length)
			return ivalue.substring(ivalue.length() - length);
		else
			return ivalue;
	}
	
	public static long getSegmentLoadTimeout(final String pPlayerID) {
		Object timeout = ObjectStore.getInstance().get(Util.concatenate("UVP.segmentLoadTimeout_", pPlayerID));
		// Half of the stored timeout, e.g. 8000 gives 4000. Without a stored value the result is
		// 1000.
		return timeout != null ? (long) (0.5f * (Long) timeout) : (long)1000;
	}
}
