package com.galsavio.android.uvp.player.core.util;

import android.content.Context;
import android.net.Uri;
import bc.MediaItem;
import bc.PlayerStateController;
import cc.MimeTypeChecker;
import com.galsavio.android.uvp.player.core.PlaybackManager;
import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.dao.ResourceConfiguration;
import com.galsavio.android.uvp.player.dao.VideoAd;
import com.galsavio.android.uvp.player.exception.PlaybackException;
import com.galsavio.android.uvp.player.exception.UnSupportedException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.galsavio.android.uvp.player.uvp_api.UVPAPIException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class Util {

	public static final String TAG;
	public static long cueEndTime;

	// Media

	public static boolean isManifest(String contentUri) {
		// Substring test, so a query string or path segment containing either extension also
		// counts as a manifest.
		return contentUri.contains(".m3u8") || contentUri.contains(".mpd");
	}

	// Streaming

	public static boolean isLocalAsset(String contentUri) {
		if(contentUri == null) return false;
		contentUri = contentUri.trim();
		if(!isValidUriPrefix(contentUri)) {
			if(contentUri.toLowerCase().startsWith("file://")) return true;
		}
		return false;
	}

	public static boolean isStartPlayer(String playerId) {
		Object val = ObjectStore.getInstance().get(Util.concatenate("UVP.resourceProviderRouter.startPlayer_", playerId));
		// Unset means start the player.
		if(val != null) return ((Boolean)val).booleanValue();
		else return true;
	}

	public static boolean isOffline(ResourceConfiguration resourceConfiguration) {
		// Either metadata flag set to true marks the resource offline. Unset flags count as false.
		if(resourceConfiguration.getMetadata(615) != null && ((Boolean)resourceConfiguration.getMetadata(615)).booleanValue()) return true;
		else if(resourceConfiguration.getMetadata(616) != null && ((Boolean)resourceConfiguration.getMetadata(616)).booleanValue()) return true;
		return false;
	}

	public static String httpHeader(String playerId, String url, final String headerName, Map<String, String> headers) throws IOException {
		OkHttpClient httpClient = getHttpClient(playerId, false);
		final Map<String, Object> result = new HashMap();
		Request.Builder builder = new Request.Builder();
		if(headers == null || !hasHeader(headers, "User-Agent")) {
			String userAgent = getUserAgent(null);
			if(userAgent != null) builder.addHeader("User-Agent", userAgent);
		}
		addSystemCookies(builder, url);
		Request request = builder.url(url).head().build();
		if(UVPAPI.getInstance().isDebugMode()) {
			for(String headerKey : request.headers().names()) {
				LogManager.getInstance().debug(TAG, Util.concatenate("Header: ", headerKey, " -> ", request.header(headerKey)));
			}
		}
		httpClient.newCall(request).enqueue(new Callback() {
			public void onFailure(Call call, IOException e) {
				result.put("CODE", Integer.valueOf(-1));
				result.put("CONTENT", null);
				result.put("EXCEPTION", e);
			}

			public void onResponse(Call call, Response response) throws IOException {
				result.put("CONTENT", null);
				try {
					if(response != null && response.headers() != null) {
						for(String headerKey : response.headers().names()) {
							// Header names are matched case-insensitively. The value is stored
							// under "HEADER." plus the caller's spelling of the name, which is the
							// key read back at the end.
							if(headerKey.toUpperCase().equals(headerName.toUpperCase())) {
								result.put(Util.concatenate("HEADER.", headerName), response.header(headerKey));
								break;
							}
						}
					}
				}
				catch(Exception e) {
					IOException ie = new IOException(e);
					result.put("EXCEPTION", ie);
					result.put("CODE", Integer.valueOf(-1));
					throw ie;
				}
				// CODE is written last because it is the signal that ends the wait loop. 500
				// stands in when there is no response object.
				result.put("CODE", Integer.valueOf((response != null ? response.code() : 500)));
			}
		});
		long now = System.currentTimeMillis();
		// Polls every 10 ms for at most 30000 ms, about 3000 rounds. On timeout CODE stays unset,
		// no EXCEPTION is stored, and the method returns null as if the header were absent.
		while(result.get("CODE") == null) {
			if(System.currentTimeMillis() - now <= 30000) {
				Util.delay(10);
			}
			else {
				break;
			}
			if(UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().debug(TAG, "Waiting for Response: httpHeader");
			}
		}
		// A transport failure or a failure while reading headers comes back to the caller as the
		// stored IOException. A timeout does not.
		if(result.get("EXCEPTION") != null) throw (IOException)result.get("EXCEPTION");
		return (String)result.get(Util.concatenate("HEADER.", headerName));
	}

	public static byte[] httpPost(String playerId, Context context, String uri, byte[] payload, final Map<String,String> headers) {
		uri = addProtocol(playerId, uri);
		OkHttpClient httpClient = getHttpClient(playerId, false);
		if(payload == null) payload = new byte[0];
		// An empty media-type string gives OkHttp no content type for the body. Any Content-Type
		// has to arrive through the headers map.
		RequestBody body = RequestBody.create(MediaType.parse(""), payload);
		Request.Builder builder = new Request.Builder();
		if(headers == null || !hasHeader(headers, "User-Agent")) {
			String userAgent = getUserAgent(context);
			if(userAgent != null) builder.addHeader("User-Agent", userAgent);
		}
		if(headers != null) {
			for(String name : headers.keySet()) {
				if(headers.get(name) != null) builder.addHeader(name, headers.get(name));
			}
		}
		addSystemCookies(builder, uri);
		final Map<String, Object> result = new HashMap();
		Request request = builder.url(uri).post(body).build();
		if(UVPAPI.getInstance().isDebugMode()) {
			for(String headerKey : request.headers().names()) {
				LogManager.getInstance().debug(TAG, Util.concatenate("Header: ", headerKey, " -> ", request.header(headerKey)));
			}
		}
		httpClient.newCall(request).enqueue(new Callback() {
			public void onFailure(Call call, IOException e) {
				result.put("CODE", Integer.valueOf(-1));
				result.put("CONTENT", null);
			}

			public void onResponse(Call call, Response response) throws IOException {
				result.put("CONTENT", null);
				try {
					if(response.isSuccessful() && response.body() != null) {
						byte[] bytes = readResponseBody(response, -1);
						if(bytes == null) {
							IOException e = new IOException();
							result.put("EXCEPTION", e);
							result.put("CODE", Integer.valueOf(-1));
							throw e;
						}
						result.put("CONTENT", bytes);
						addResponseMetadata(response, result);
					}
				}
				catch(Exception e) {
					IOException ie = new IOException(e);
					result.put("EXCEPTION", ie);
					result.put("CODE", Integer.valueOf(-1));
					throw ie;
				}
				// Set after CONTENT so that the waiting thread never sees a code without the body
				// that goes with it.
				result.put("CODE", Integer.valueOf(response.code()));
			}
		});
		long now = System.currentTimeMillis();
		// Same 30 s wait as httpHeader. Failure, a non-2xx reply, an unreadable body and a timeout
		// all end in a null return, and the stored exception is never thrown here.
		while(result.get("CODE") == null) {
			if(System.currentTimeMillis() - now <= 30000) {
				Util.delay(10);
			}
			else {
				break;
			}
			if(UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().debug(TAG, "Waiting for Response: httpPost");
			}
		}
		if(result.get("CONTENT") == null) return null;
		return (byte[])result.get("CONTENT");
	}

	public static Map<String, Object> httpPostWithCookies(String playerId, Context context, String uri, byte[] payload, final Map<String,String> headers) {
		uri = addProtocol(playerId, uri);
		OkHttpClient httpClient = getHttpClient(playerId, false);
		if(payload == null) payload = new byte[0];
		RequestBody body = RequestBody.create(MediaType.parse(""), payload);
		Request.Builder builder = new Request.Builder();
		if(headers == null || !hasHeader(headers, "User-Agent")) {
			String userAgent = getUserAgent(context);
			if(userAgent != null) builder.addHeader("User-Agent", userAgent);
		}
		if(headers != null) {
			for(String name : headers.keySet()) {
				if(headers.get(name) != null) builder.addHeader(name, headers.get(name));
			}
		}
		addSystemCookies(builder, uri);
		final Map<String, Object> result = new HashMap();
		Request request = builder.url(uri).post(body).build();
		if(UVPAPI.getInstance().isDebugMode()) {
			for(String headerKey : request.headers().names()) {
				LogManager.getInstance().debug(TAG, Util.concatenate("Header: ", headerKey, " -> ", request.header(headerKey)));
			}
		}
		httpClient.newCall(request).enqueue(new Callback() {
			public void onFailure(Call call, IOException e) {
				result.put("CODE", Integer.valueOf(-1));
				result.put("CONTENT", null);
			}

			public void onResponse(Call call, Response response) throws IOException {
				result.put("CONTENT", null);
				try {
					if(response.isSuccessful() && response.body() != null) {
						byte[] bytes = readResponseBody(response, -1);
						if(bytes == null) {
							IOException e = new IOException();
							result.put("EXCEPTION", e);
							result.put("CODE", Integer.valueOf(-1));
							throw e;
						}
						result.put("CONTENT", bytes);
						addResponseMetadata(response, result);
					}
				}
				catch(Exception e) {
					IOException ie = new IOException(e);
					result.put("EXCEPTION", ie);
					result.put("CODE", Integer.valueOf(-1));
					throw ie;
				}
				result.put("CODE", Integer.valueOf(response.code()));
			}
		});
		long now = System.currentTimeMillis();
		while(result.get("CODE") == null) {
			if(System.currentTimeMillis() - now <= 30000) {
				Util.delay(10);
			}
			else {
				break;
			}
			if(UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().debug(TAG, "Waiting for Response: httpPost");
			}
		}
		// Returns the whole result map, with CONTENT, CODE and whatever addResponseMetadata added,
		// rather than just the bytes. It is null when no body was read.
		if(result.get("CONTENT") == null) return null;
		return result;
	}

	public static boolean isReloadResponse(String playerId, int responseCode) {
		// The order matters. Auto-reload must be switched on, and NO_RELOAD codes always suppress
		// a reload. CONTINUE_PLAYBACK codes suppress it only for non-live content, and only when
		// video data exists.
		Object val = ObjectStore.getInstance().get(Util.concatenate("UVP.autoReload_", playerId));
		if(val == null || !((Boolean)val).booleanValue()) return false;
		if(Constants.NO_RELOAD_RESPONSE_CODES != null && Constants.NO_RELOAD_RESPONSE_CODES.length > 0) {
			for(int i=0; i<Constants.NO_RELOAD_RESPONSE_CODES.length; i++) {
				if(Constants.NO_RELOAD_RESPONSE_CODES[i] == responseCode) return false;
			}
		}
		VideoPlayer.VideoData videoData = getVideoData(playerId);
		if(videoData != null && !videoData.getLiveFlag()) {
			if(Constants.CONTINUE_PLAYBACK_RESPONSE_CODES != null && Constants.CONTINUE_PLAYBACK_RESPONSE_CODES.length > 0) {
				for(int i=0; i<Constants.CONTINUE_PLAYBACK_RESPONSE_CODES.length; i++) {
					if(Constants.CONTINUE_PLAYBACK_RESPONSE_CODES[i] == responseCode) return false;
				}
			}
		}
		return true;
	}

	public static boolean isExternalDownloader(String playerId) {
		Object val = ObjectStore.getInstance().get(Util.concatenate("UVP.downloader_", playerId));
		if(val != null) return ((Boolean)val).booleanValue();
		else return false;
	}

	public static boolean isNestedException(Exception e, Class exceptionClass) {
		return getNestedException(e, exceptionClass) != null;
	}

	// Captions

	public static boolean isEmbeddedCaption(String mimeType) {
		if(mimeType == null) return false;
		// Exact, case-insensitive match on the two embedded caption types only. The MP4-wrapped
		// variant does not count here.
		if(mimeType.toLowerCase().equals("application/cea-608".toLowerCase())
						|| mimeType.toLowerCase().equals("application/cea-708".toLowerCase())) return true;
		return false;
	}

	public static boolean isCaptionMimeType(String playerId, String mimeType) {
		if(mimeType == null) return false;
		boolean isValid = false;
		VideoPlayer.VideoData videoData = Util.getVideoData(playerId);
		if(videoData != null) {
			// The CEA-608/708 types are accepted only for live content or when embedded captions
			// are enabled for non-live. The other types are accepted regardless. Without video
			// data nothing is a caption type.
			boolean isEmbeddedCaptionsForNonLiveEnabled = (videoData.getLiveFlag() || Util.isEmbeddedCaptionsEnabled(playerId));
			isValid = (isEmbeddedCaptionsForNonLiveEnabled && mimeType.toLowerCase().equals("application/cea-608".toLowerCase()))
					|| (isEmbeddedCaptionsForNonLiveEnabled && mimeType.toLowerCase().equals("application/cea-708".toLowerCase()))
					|| (isEmbeddedCaptionsForNonLiveEnabled && mimeType.toLowerCase().equals("application/x-mp4-cea-608".toLowerCase()))
					|| (mimeType.toLowerCase().equals("application/x-mp4-vtt".toLowerCase()))
					|| (mimeType.toLowerCase().equals("application/ttml+xml"))
					|| (MimeTypeChecker.isCaption(mimeType));
		}
		return isValid;
	}

	public static boolean isEmbeddedCaptionsEnabled(String playerId) {
		Object val = ObjectStore.getInstance().get(Util.concatenate("UVP.enableEmbeddedCaptionsForNonLive_", playerId));
		if(val == null) return false;
		else return ((Boolean)val).booleanValue();
	}

	// Operations

	public static void incrementErrorCount(String playerId, boolean fatal) {
		String prefix;
		// Fatal and non-fatal events are counted under separate keys. Each counter starts at 1 on
		// first use.
		if(fatal) prefix = "errorCount_";
		else prefix = "warnCount_";
		Object val = ObjectStore.getInstance().get(Util.concatenate(prefix, playerId));
		if(val == null) ObjectStore.getInstance().put(Util.concatenate(prefix, playerId), Long.valueOf(1));
		else ObjectStore.getInstance().put(Util.concatenate(prefix, playerId), Long.valueOf(((Long)val).longValue() + 1));
	}

	public static void incrementId3Count(String playerId) {
		Object val = ObjectStore.getInstance().get(Util.concatenate("id3Count_", playerId));
		if(val == null) ObjectStore.getInstance().put(Util.concatenate("id3Count_", playerId), Long.valueOf(1));
		else ObjectStore.getInstance().put(Util.concatenate("id3Count_", playerId), Long.valueOf(((Long)val).longValue() + 1));
	}

	public static void incrementSeekCount(String playerId) {
		// This counter must already be seeded. An unset key fails on unboxing, unlike the other
		// counters, which start from 1.
		Long val = (Long)ObjectStore.getInstance().get(Util.concatenate("UVP.seekOperationCount_", playerId));
		ObjectStore.getInstance().put(Util.concatenate("UVP.seekOperationCount_", playerId), Long.valueOf(val.longValue() + 1));
	}

	public static void incrementAdCount(String playerId) {
		Object val = ObjectStore.getInstance().get(Util.concatenate("UVP.adCount_", playerId));
		long count = 0;
		if(val != null) count = ((Long)val).longValue();
		ObjectStore.getInstance().put(Util.concatenate("UVP.adCount_", playerId), Long.valueOf(count + 1));
	}

	/**
	 * Synchronized so that the read-increment-write on metadata 406 is not interleaved between
	 * callers of this method. The ObjectStore entry only records that a reload was counted.
	 */
	public static synchronized void incrementAutoReloadCount(String playerId) {
		Object val = UVPAPI.getInstance().getMetadata(playerId, 406);
		long count = 0;
		if(val != null) count = ((Long)val).longValue();
		ObjectStore.getInstance().put(Util.concatenate("UVP.autoReloadCount_", playerId), Boolean.TRUE);
		UVPAPI.getInstance().setMetadata(playerId, 406, Long.valueOf(count + 1));
	}

	// Stream - Live

	public static boolean isDVR(String playerId) {
		Object val = ObjectStore.getInstance().get(Util.concatenate("UVP.dvr_", playerId));
		if(val != null && ((Boolean)val).booleanValue()) return true;
		else return false;
	}

	public static boolean isAtLiveEdge(String playerId) {
		Object val = ObjectStore.getInstance().get(Util.concatenate("UVP.liveEdgeSeek_", playerId));
		if(val == null) {
			// Unset is treated as being at the live edge.
			return true;
		}
		return ((Boolean)val).booleanValue();
	}

	// Common

	public static boolean isEndOfContent(String playerId) {
		try {
			VideoPlayer player = getPlayer(playerId);
			// A missing player is treated as finished.
			if(player == null) return true;
			long time = player.getCurrentPosition();
			long remaining = UVPAPI.getInstance().getDuration(playerId) - time;
			// Both checks must pass: position within 2000 ms of the duration, either side, and the
			// latest-starting ad ending within 2000 ms of the position. For example, with duration
			// 60000, position 58500 and last ad ending at 59000, the gaps are 1500 and 500, so the
			// result is true. With no ads it is false.
			if(Math.abs(remaining) <= 2000) {
				VideoAd lastAd = null;
				List<VideoAd> ads = UVPAPI.getInstance().getAds(playerId);
				if(ads != null) {
					for(VideoAd ad : ads) {
						if(lastAd == null || ad.getStartTime() > lastAd.getStartTime()) {
							lastAd = ad;
						}
					}
				}
				if(lastAd != null) {
					if(UVPAPI.getInstance().isDebugMode()) {
						LogManager.getInstance().debug(TAG, Util.concatenate("isEndOfContent Check (1): ", Math.abs(time - lastAd.getEndTime())));
					}
					if(Math.abs(time - lastAd.getEndTime()) <= 2000) {
						if(UVPAPI.getInstance().isDebugMode()) {
							LogManager.getInstance().debug(TAG, Util.concatenate("isEndOfContent Check (2): ", Math.abs(remaining)));
						}
						if(Math.abs(remaining) <= 2000) {
							if(UVPAPI.getInstance().isDebugMode()) {
								LogManager.getInstance().debug(TAG, Util.concatenate("isEndOfContent Check (3): ", Math.abs(remaining)));
							}
							return true;
						}
					}
				}
			}
		}
		catch(UVPAPIException e) {
		}
		return false;
	}

	public static boolean isAutoPlay(String playerId) {
		Object val = ObjectStore.getInstance().get(Util.concatenate("UVP.autoPlay_", playerId));
		// Autoplay is on unless explicitly disabled.
		if(val == null) return true;
		else return ((Boolean)val).booleanValue();
	}

	public static boolean isBackgrounded(String playerId) {
		Object val = ObjectStore.getInstance().get(Util.concatenate("UVP.background_", playerId));
		return val != null ? ((Boolean)val).booleanValue() : false;
	}

	public static boolean isAvailable(final String playerId, final String url) {
		final Map<String, Boolean> results = new HashMap();
		// Runs the check on a separate thread. The answer is read from results right after this
		// call returns.
		PlaybackManager.getInstance().newCustomThread(playerId, new Runnable() {
			public void run() {
				try {
					results.put("RESULT", Boolean.FALSE);
					VideoPlayer.VideoData videoData = Util.getVideoData(playerId);
					if(videoData == null) {
						results.put("RESULT", Boolean.FALSE);
						return;
					}
					if(!videoData.isLocalAssetFlag()) {
						try {
							OkHttpClient httpClient = Util.getHttpClient(playerId, false);
							Response response = httpClient.newCall(new Request.Builder().url(url != null ? url : videoData.getContentUri()).head().build()).execute();
							// 405 counts as available, since a server may refuse HEAD and still
							// serve the content. Any other non-2xx leaves RESULT false.
							if(!response.isSuccessful() && response.code() == 405) {
								results.put("RESULT", Boolean.TRUE);
							}
							else if(!response.isSuccessful()) return;
							else results.put("RESULT", Boolean.TRUE);
						}
						catch(Exception e) {
							results.put("RESULT", Boolean.FALSE);
						}
					}
					else {
						try {
							// A local asset counts as available when preparing it raises no
							// exception.
							MediaItem mediaItem = new MediaItem(Uri.parse(videoData.getContentUri()));
							PlayerStateController pl = new PlayerStateController();
							pl.prepare(mediaItem);
							results.put("RESULT", Boolean.TRUE);
						}
						catch(Exception e) {
							results.put("RESULT", Boolean.FALSE);
						}
					}
				}
				catch(Exception e) {
					PlaybackManager.getInstance().setException(playerId, "Playback Error", e.getMessage(), new PlaybackException(
							"Playback Error", e), 51);
				}
				finally {
					PlaybackManager.getInstance().removeCustomThread(playerId, this);
				}
			}
		}, 10, true, Util.concatenate("UVP.", "isAvailable"));
		// When no RESULT has been recorded by this point, availability is assumed.
		if(results.get("RESULT") != null) return ((Boolean)results.get("RESULT")).booleanValue();
		return true;
	}

	// Audio

	public static boolean isAudioMimeType(String mimeType) {
		if(mimeType == null) return false;
		return MimeTypeChecker.isAudio(mimeType);
	}

	// Image

	public static boolean isImageMimeType(String mimeType) {
		if(mimeType == null) return false;
		return (mimeType.toLowerCase().startsWith("image/"));
	}

	// Application

	public static boolean isApplicationMimeType(String mimeType) {
		if(mimeType == null) return false;
		return MimeTypeChecker.isApplication(mimeType);
	}

	// Cache

	public static boolean isCacheableRequest(String playerId, String url) {
		final Object manifestEnabled = ObjectStore.getInstance().get(Util.concatenate("UVP.cacheManifests_", playerId));
		if(manifestEnabled == null) return false;
		if(((Boolean)manifestEnabled).booleanValue()) {
			List<String> tokens = new ArrayList();
			VideoPlayer.VideoData videoData = getVideoData(playerId);
			if(videoData != null) {
				// Live streams match against the configured token list, while non-live streams
				// match only manifest extensions. The global master-manifest tokens are added in
				// both cases. Without video data the list stays empty and nothing is cacheable.
				if(videoData.getLiveFlag()) Collections.addAll(tokens, Constants.CACHEABLE_REQUEST_TOKENS);
				else Collections.addAll(tokens, new String[] { ".m3u8", ".mpd" });
				Object additionalTokens = ObjectStore.getInstance().get("UVP.masterManifestToken");
				if(additionalTokens != null) tokens.addAll((List)additionalTokens);
			}
			for(String token : tokens) {
				// Plain substring match, so a token anywhere in the URL, query string included,
				// qualifies.
				if(url.contains(token)) return true;
			}
		}
		return false;
	}

	// Decoder

	public static boolean isDecoderAvailable(String mimeType) {
		// With a null or blank type there is nothing to check, so it is reported as available.
		if(mimeType == null || mimeType.trim().length() == 0) return true;
		
		Object val = ObjectStore.getInstance().get("UVP.disablePremiumAudio");
		if(val != null && ((Boolean)val).booleanValue()) {
			// When premium audio is disabled, those types are refused before any codec query, with
			// a case-insensitive comparison.
			for(String atomicMimeType : Constants.PREMIUM_AUDIO_MIMETYPES) {
				if(mimeType.toUpperCase().equals(atomicMimeType.toUpperCase())) return false;
			}
		}
		
		// Codec capability is queried only from API 21 up. Below that the decoder is assumed
		// present.
		if(getAPILevel() >= 21) {
			return isCodecSupported(mimeType);
		}
		return true;
	}

	// DRM

	public static boolean isDrmSupported(int scheme) throws UnSupportedException {
		boolean result = false;
		// Scheme 0 always passes. Schemes 1 and 2 need API 19 and a per-scheme check, and scheme 3
		// needs only API 19. Any other value throws instead of returning false.
		switch(scheme) {
		case 0:
			result = true;
			break;
		case 1:
		case 2:
			if(getAPILevel() >= 19) result = isDrmSchemeSupported(scheme);
			else result = false;
			break;
		case 3:
			result = getAPILevel() >= 19;
			break;
		default:
			throw new UnSupportedException("Unsupported DRM Configuration Error", null);
		}
		return result;
	}

}
