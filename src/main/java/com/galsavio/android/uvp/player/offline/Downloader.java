/*
 * Holds shared state for offline downloads and does the work around them. download checks the
 * queue, live flag and DownloaderSettings, then starts a DownloadTask on a background thread; stop
 * and cancelTask end the running task through currentTask. Paths come from the player's
 * DownloaderSettings. An Index folder holds the OfflineKeys.uvp and OfflineDrmKeys.uvp stores, and
 * a Data folder holds one cache subfolder per content id, named by that id's entry in the offline
 * key store. acquireDrmKeys fetches, renews or releases offline DRM licences, and remove, renew
 * and getDownloadIds read the stores to act on content already saved.
 */
package com.galsavio.android.uvp.player.offline;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Process;

import com.galsavio.android.uvp.player.core.PlayListManager;
import com.galsavio.android.uvp.player.core.util.CustomThread;
import com.galsavio.android.uvp.player.core.util.InternalIDs;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.dao.VideoData;
import com.galsavio.android.uvp.player.exception.OfflineException;
import com.galsavio.android.uvp.player.exception.PlaybackDRMException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.offline.dao.DownloaderSettings;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;

import f.h.j0.q_2;
import f.j.b.a.h0.f_2;
import f.j.b.a.h0.g_2;
import f.j.b.a.h0.r_2;
import f.j.b.a.h0.s_2;
import f.j.b.a.l0.b;
import f.j.b.a.q0.d0.a;
import f.j.b.a.q0.d0.d;
import f.j.b.a.q0.d0.m_2;
import f.j.b.a.q0.h_2;
import f.j.b.a.q0.k_2;
import f.j.b.a.q0.t;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Manages offline downloads, their caches and offline DRM keys
 */
public class Downloader {
	
	/**
	 * Thread started by download for each player id. cancelTask interrupts it, and DownloadTask
	 * removes the entry when its run ends.
	 */
	public final Map<String,CustomThread> downloadThreads = new HashMap<String,CustomThread>();
	/**
	 * Caches keyed by content id, created lazily by getCache. An entry is reused until
	 * DownloadTask's finally block removes it, so a task, its listener and remove all share one
	 * instance.
	 */
	public final Map<String,a> cacheByContentId = new HashMap<String,a>();
	/**
	 * Content ids queued per player; download refuses an id still listed. Ids leave through
	 * DownloadTask's finally block, the rejections in download, or cancelTask, which drops the
	 * player's whole list.
	 */
	public final Map<String, List<String>> pendingContentIds = new HashMap<String, List<String>>();
	/**
	 * The running task's downloader object, set by DownloadTask and cleared by cancelTask. It is
	 * one field for all players, so stop cancels whichever task was stored last.
	 */
	public b currentTask = null;
	
	public static Downloader instance = null;		
	public static final String DATA_DIRECTORY = "UVP_Offline" + File.separator + "Data";
	public static final String INDEX_DIRECTORY = "UVP_Offline" + File.separator + "Index";
	public static final int	DOWNLOAD_HEADROOM_SPACE = 1024 * 1024;		// Extra space to keep available - 1MB
	
	public static String getLogTag() {
		return "com.galsavio.android.uvp.player.offline.Downloader";
	}
	
	public static Downloader getInstance() {
		// The check and the creation happen under the class lock, so concurrent first calls get
		// one object.
		synchronized (Downloader.class) {
			if( instance == null )
				instance = new Downloader();
		}
		return instance;
	}

	/**
	 * Gets the index path.
	 *
	 * @param playerId the player id
	 * @return the index path
	 */
	public String getIndexPath(String playerId) {
		String indexBase = null;
		DownloaderSettings settings = (DownloaderSettings)ObjectStore.getInstance().get(
				Util.concatenate("UVP.downloaderSettings_", playerId));
		// Without stored settings, a default DownloaderSettings is used. If its path is null, the
		// player's download directory from Util is used instead.
		if( settings == null)	settings = new DownloaderSettings();
		indexBase = settings.getDownloadPath();
		if( indexBase == null )
			indexBase = Util.getDownloadDirectory(playerId).getAbsolutePath();
		// Example: with a download path of /sdcard/dl, the result is
		// /sdcard/dl/UVP_Offline/Index/. The result always ends in a separator, so callers append
		// a file name such as OfflineKeys.uvp directly.
		if( !indexBase.endsWith(File.separator) )
			indexBase = Util.concatenate(indexBase, File.separator);
		return Util.concatenate(indexBase, INDEX_DIRECTORY, File.separator);
	}
	
	public void remove(String playerId, String contentId) {
		boolean keysRemoved = true;
		// A null content id wipes the player's whole Index and Data trees. Each loop retries the
		// delete every 100 ms and does not return until the folder no longer exists.
		if( contentId == null ) {
			File indexPath = new File(getIndexPath(playerId));
			while( indexPath.exists() ) {
				Util.deleteDirectory(indexPath);
				Util.delay(100);
				if( UVPAPI.getInstance().isDebugMode() )
					LogManager.getInstance().debug(getLogTag(), "Waiting for Directory Delete");
			}
			File dataPath = new File(this.getCacheDirectory(playerId, null));
			while( dataPath.exists() ) {
				Util.deleteDirectory(dataPath);
				Util.delay(100);
				if( UVPAPI.getInstance().isDebugMode() )
					LogManager.getInstance().debug(getLogTag(), "Waiting for Directory Delete");
			}
		}
		else {
			// For one id, nothing happens unless the offline key store holds the content. DRM
			// content first has its licence released through acquireDrmKeys mode 2, and files are
			// deleted only if that returns true.
			String dataFile = Util.concatenate(this.getIndexPath(playerId), "OfflineKeys.uvp");
			PersistedOfflineKeyStore.getInstance().loadDataStore(playerId, dataFile);
			PersistedOfflineKeyStore.Value cacheKey = PersistedOfflineKeyStore.getInstance().get(contentId);
			if( cacheKey != null ) {
				byte[] drmKey = PersistedDrmKeyStore.getInstance().get(contentId);
				if( drmKey != null ) {
					final int drmType = PersistedDrmKeyStore.getInstance().getDrmType(drmKey);
					final String drmUrl = PersistedDrmKeyStore.getInstance().getDrmUri(drmKey);
					final String url = cacheKey.getValue();
					// A VideoData is rebuilt from the stored values because acquireDrmKeys works
					// from one. The stored DRM type matters: type 0 makes it return true without
					// touching any key.
					VideoData videoData = new VideoData(0L);
					videoData.setContentId(Util.getInternalMethodKeyTag(), contentId);
					videoData.setContentUri(Util.getInternalMethodKeyTag(), url);
					videoData.getDrm().setType(Util.getInternalMethodKeyTag(), drmType);
					videoData.getDrm().setUri(Util.getInternalMethodKeyTag(), drmUrl);
					keysRemoved = this.acquireDrmKeys(2, playerId, videoData);
				}
				if( keysRemoved ) {
					a cache = this.getCache(playerId, contentId);
					// Every span under every cache key is passed to the cache before the folder is
					// deleted. A failure on one span is logged in debug mode and the loops go on.
					for (String key : ((m_2)cache).a() ) {
						for(f.j.b.a.q0.d0.g_2 span: ((m_2)cache).a(key)){
							try {
								((m_2) cache).c(span);
							} catch ( a.a_2 e) {
								if( UVPAPI.getInstance().isDebugMode() )
									LogManager.getInstance().error(getLogTag(), Util.concatenate("Exception (62): ", e.getMessage()));
							}
						}
					}
					File cacheDir = new File(this.getCacheDirectory(playerId, contentId));
					while( cacheDir.exists() ) {
						Util.deleteDirectory(cacheDir);
						Util.delay(100);
						if( UVPAPI.getInstance().isDebugMode() )
							LogManager.getInstance().debug(getLogTag(), "Waiting for Directory Delete");
					}
					// Removes the content entry and the two subtitle entries that
					// downloadSubtitles writes under the same suffixes. After this,
					// getCacheDirectory no longer maps the id to its own folder.
					PersistedOfflineKeyStore.getInstance().remove(dataFile, contentId);
					PersistedOfflineKeyStore.getInstance().remove(dataFile, Util.concatenate(contentId, ".UVP.offlineCCLang"));
					PersistedOfflineKeyStore.getInstance().remove(dataFile, Util.concatenate(contentId, ".UVP.offlineCCUrl"));
					Util.removeCachedMedia(playerId, cache);
					Util.sendEventNotification(new UVPEvent(playerId, 30, 24));					
				}
			}
		}
	}
	
	public void renew(String playerId, String mContentId) throws OfflineException {
		String dataFile = Util.concatenate(this.getIndexPath(playerId), "OfflineKeys.uvp");
		PersistedOfflineKeyStore.getInstance().loadDataStore(playerId, dataFile);
		PersistedOfflineKeyStore.Value cacheKey = PersistedOfflineKeyStore.getInstance().get(mContentId);
		// renew rebuilds the VideoData the same way remove does and fetches a new licence through
		// mode 1. Content missing from the offline key store returns silently; a missing stored
		// DRM key or a failed fetch throws OfflineException.
		if( cacheKey != null ) {
			byte[] drmKey = PersistedDrmKeyStore.getInstance().get(mContentId);
			if( drmKey == null ) {
				throw new OfflineException("Offline Error", new PlaybackDRMException("Cannot Renew License", null));
			}
			final int drmType = PersistedDrmKeyStore.getInstance().getDrmType(drmKey);
			final String drmUrl = PersistedDrmKeyStore.getInstance().getDrmUri(drmKey);
			final String url = cacheKey.getValue();
			VideoData videoData = new VideoData(0L);
			videoData.setContentId(Util.getInternalMethodKeyTag(), mContentId);
			videoData.setContentUri(Util.getInternalMethodKeyTag(), url);
			videoData.getDrm().setType(Util.getInternalMethodKeyTag(), drmType);
			videoData.getDrm().setUri(Util.getInternalMethodKeyTag(), drmUrl);
			boolean success = this.acquireDrmKeys(1, playerId, videoData);
			if( !success )
				throw new OfflineException("Offline Error", new PlaybackDRMException("Cannot Renew License", null));
		}
	}
	
	public List<String> getDownloadIds(String playerId) {
		List<String> contentKeys = null;
		String dataFile = Util.concatenate(this.getIndexPath(playerId), "OfflineKeys.uvp");
		PersistedOfflineKeyStore.getInstance().loadDataStore(playerId, dataFile);
		contentKeys = PersistedOfflineKeyStore.getInstance().getContentKeys();
		return contentKeys;
	}
	
	public f.j.b.a.q0.d0.a getCache(String playerId, String mContentId) {
		// The folder is chosen only when the cache is first created. The key-store entry must
		// therefore exist before the first call for the id to get its own subfolder.
		if( this.cacheByContentId.get(mContentId) == null ) {
			f.j.b.a.q0.d0.k_2 mEvictor = new f.j.b.a.q0.d0.k_2();
			f.j.b.a.q0.d0.a cache = new m_2(new File(getCacheDirectory(playerId, mContentId)), mEvictor);
			this.cacheByContentId.put(mContentId, cache);
			return cache;
		}
		return this.cacheByContentId.get(mContentId);
	}
	
	public final String getCacheDirectory(String playerId, String mContentId ) {
		String cachePath = null;
		DownloaderSettings settings = (DownloaderSettings)ObjectStore.getInstance().get(
				Util.concatenate("UVP.downloaderSettings_", playerId));
		if( settings == null)	settings = new DownloaderSettings();
		cachePath = settings.getDownloadPath();
		if( cachePath == null )
			cachePath = Util.getDownloadDirectory(playerId).getAbsolutePath();
		if( !cachePath.endsWith(File.separator) )
			cachePath = Util.concatenate(cachePath, File.separator);
		// The key store is not loaded here, so the lookup uses whatever store was loaded last.
		// Example: with path /sdcard/dl and an entry whose id is 7, the result is
		// /sdcard/dl/UVP_Offline/Data/7/. With a null id or no entry, it is
		// /sdcard/dl/UVP_Offline/Data/, the folder remove wipes for a whole player.
		if( mContentId != null ) {
			PersistedOfflineKeyStore.Value cacheKey = PersistedOfflineKeyStore.getInstance().get(mContentId);
			if( cacheKey != null )
				return Util.concatenate(cachePath, DATA_DIRECTORY, File.separator, cacheKey.getId(), File.separator);
		}
		return Util.concatenate(cachePath, DATA_DIRECTORY, File.separator);
	}
	
	public synchronized void download(String playerId, final VideoData videoData) {
		// Synchronized, so two calls cannot both pass this queue check for the same id. An already
		// queued id or a reserved id returns with no event at all.
		if( pendingContentIds.get(playerId) != null ) {
			if( pendingContentIds.get(playerId).contains(videoData.getContentId() )) {
				// already queued
				return;
			}
		}
		if( InternalIDs.isReservedIdTag(videoData.getContentId(), false) ) {
			return;
		}
		// Add to our list of queued downloads to prevent double downloads
		if ( pendingContentIds.get(playerId) ==null )
		{
			pendingContentIds.put(playerId, new ArrayList<String>());
		}
		// The id is added before the live and settings checks. Each rejection below removes it
		// again, reports the error and sends the done event.
		pendingContentIds.get(playerId).add(videoData.getContentId());

		if( videoData.getLiveFlag() ) {
			PlayListManager.getInstance().setException(playerId, "Offline Error", "Live content not allowed for Offline Download", 
					new OfflineException("Live content not allowed for Offline Download", null));
			Util.sendEventNotification(new UVPEvent(playerId, 10, Util.getEventDoneSubType(playerId)));
			// clear this download id in the download list
			pendingContentIds.get(playerId).remove(videoData.getContentId());
			return;		
		}
		
		DownloaderSettings settings = (DownloaderSettings)ObjectStore.getInstance().get(
				Util.concatenate("UVP.downloaderSettings_", playerId));
		if( settings == null)	settings = new DownloaderSettings();
		boolean meetsRequirements = this.meetsDownloadSettings(playerId, videoData, settings);
		if( !meetsRequirements ) {
			PlayListManager.getInstance().setException(playerId, "Offline Error", "Downloader Settings criteria Not met", 
					new OfflineException("Downloader Settings criteria Not met", null));
			Util.sendEventNotification(new UVPEvent(playerId, 10, Util.getEventDoneSubType(playerId)));
			// clear this download id in the download list
			pendingContentIds.get(playerId).remove(videoData.getContentId());
			return;
		}

		// The progress listeners remove this key once a download reaches 100 percent.
		ObjectStore.getInstance().put(
				Util.concatenate("UVP.currentDownloadId_", playerId), videoData.getContentId());
		DownloadTask task = new DownloadTask(this, playerId, videoData, settings);
		String name = Util.concatenate("UVP.", "downloader_", playerId);
		// The thread is built by PlayListManager at background priority. The task removes itself
		// from that manager and from downloadThreads when run ends.
		CustomThread customThread = PlayListManager.getInstance().newCustomThread( playerId, task, Process.THREAD_PRIORITY_BACKGROUND, false, name );
		downloadThreads.put(playerId, customThread);
	}
	
	public void stop(String playerId) {
		try {
			// A null currentTask makes this a no-op. Any exception is logged and swallowed, so
			// DownloadTask's failure handlers always reach their own done event.
			if( this.currentTask != null ) {
				cancelTask(playerId,currentTask);					
			}
		} catch (Exception e) {
		if( UVPAPI.getInstance().isDebugMode() )
			LogManager.getInstance().error(getLogTag(), Util.concatenate("Exception (63): ", e.getMessage()));
		}
	}
	
	/**
	 * Do the actual Downloader task cancel
	 *
	 * @param playerId the player id
	 * @param task the task
	 */
	public final void cancelTask(String playerId, b task) {
		try {
			// Order matters: if task.remove throws, nothing after it runs. The pending ids stay,
			// the thread is not interrupted, no events are sent and currentTask keeps its value.
			task.remove();
			pendingContentIds.remove(playerId);
			CustomThread dl = downloadThreads.get(playerId);
			if( dl!= null )
				dl.interrupt();
			Util.sendEventNotification(new UVPEvent(playerId, 30, 2));
			Util.sendEventNotification(new UVPEvent(playerId, 10, Util.getEventDoneSubType(playerId)));
			this.currentTask = null;
		} catch (Exception e) {
			if( UVPAPI.getInstance().isDebugMode() )
				LogManager.getInstance().error(getLogTag(), Util.concatenate("Exception (64): ", e.getMessage()));
		}
	}
		
	/**
	 * Determine if this downloader meets the current downloader settings requirements
	 *
	 * @param playerId the player id
	 * @param videoData the video data
	 * @return true, if successful
	 */
	public final boolean meetsDownloadSettings(String playerId, VideoData videoData, DownloaderSettings settings ) {
			// Checks run in order and the first failure returns false. The index folder must exist
			// or be creatable, its usable space must reach settings.getHeadroom(), a connected
			// network is required, and an optional battery minimum applies.
			File f = new File(this.getIndexPath(playerId));
			if( !f.exists() ) {
				if( !f.mkdirs() )
					return false;
			}
			if( f.getUsableSpace() < settings.getHeadroom() )
				return false;
  	        ConnectivityManager cm = (ConnectivityManager) videoData.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
  	        NetworkInfo netInfo = cm.getActiveNetworkInfo();
  	        if (netInfo != null && netInfo.isConnected()) {
  	        	// Connection type 0 accepts any network. Otherwise mobile needs 1; Wi-Fi, WiMAX
  	        	// and Bluetooth accept 2 or 3; Ethernet needs 2; other network types pass. For
  	        	// example, a setting of 3 allows Wi-Fi but rejects Ethernet.
  	        	if(settings.getConnectionType() != 0) {
  	        		switch(netInfo.getType()) {
					case ConnectivityManager.TYPE_MOBILE:
					case ConnectivityManager.TYPE_MOBILE_DUN:
						if( settings.getConnectionType() != 1 )
    	        			return false;
						break;
					case ConnectivityManager.TYPE_WIFI:
					case ConnectivityManager.TYPE_WIMAX:
					case ConnectivityManager.TYPE_BLUETOOTH:
    	        		if( settings.getConnectionType() != 2 &&
    	        			settings.getConnectionType() != 3	)
    	        			return false;
						break;
    				case ConnectivityManager.TYPE_ETHERNET:
						if( settings.getConnectionType() != 2 )
	    	        		return false;
						break;
					}
  	        	}
  	        }
  	        else
  	        	return false;

  	        // A negative minimum skips the check, and a battery status of -1 passes as well. With
  	        // a minimum of 20, a status of 15 fails and 20 passes.
  	        if (settings.getMinimumBatteryState() >= 0) {
  	        	int state = Util.getBatteryStatus(videoData);
  	        	if( state != -1 && state < settings.getMinimumBatteryState())
  	        		return false;
  	        }
  	        return true;
	}

	/**
	 * Static entry for the progress listeners, which reach the Downloader through their
	 * DownloadTask.
	 */
	public static void downloadSubtitlesFor(Downloader downloader, VideoData videoData, f.j.b.a.q0.d0.a cache, h_2.a dataSourceFactory, String path) {
		downloader.downloadSubtitles(videoData, cache, dataSourceFactory, path);
	}
	
	public final void downloadSubtitles(VideoData videoData, f.j.b.a.q0.d0.a cache, h_2.a dataSourceFactory, String path) {
		// A null cache or an empty or missing language list makes this a no-op.
		if( cache == null ) return;
		if( videoData.getSubtitleLanguages() != null && videoData.getSubtitleLanguages().size() > 0 ) {
			try {
				// only the first language is downloaded
				for( String lang: videoData.getSubtitleLanguages() ) {
					String subtitleUri = videoData.getSubtitleUri(lang); 
					m_2 dataCache = (m_2)cache;
					// When the set returned by the cache already contains the first language's
					// URI, the loop stops without fetching or writing key-store entries.
					if( dataCache.a().contains(subtitleUri) )
						break;
					k_2 dataSpec = new k_2(Uri.parse(subtitleUri), 0);
					f.j.b.a.q0.d0.h_2 segments = new f.j.b.a.q0.d0.h_2();
					final byte[] temporaryBuffer = new byte[1024 * 128];
					h_2 dataSource = dataSourceFactory.createDataSource();
					q_2.a(dataSpec, cache, 
							new d(cache, 
						dataSource,
						new t(),
						new f.j.b.a.q0.d0.b(cache, 2097152L),
						0
						), temporaryBuffer, null, 0, segments, false);
					if( UVPAPI.getInstance().isDebugMode() )
						LogManager.getInstance().debug(getLogTag(), Util.concatenate("Downloaded Sideloaded CC: ",
							subtitleUri, " for '", lang, "'"));
					// Language and URI are stored under the content id with the .UVP.offlineCCLang
					// and .UVP.offlineCCUrl suffixes, the same keys that remove deletes.
					PersistedOfflineKeyStore.getInstance().put(
							path, 
							Util.concatenate(videoData.getContentId(), ".UVP.offlineCCLang"), 
							lang);
					PersistedOfflineKeyStore.getInstance().put(
							path, 
							Util.concatenate(videoData.getContentId(), ".UVP.offlineCCUrl"), 
							subtitleUri);
					break;
				}
			} catch (Exception e) {
				// Any failure is only logged in debug mode, so the caller's completion sequence
				// continues without subtitles.
				if( UVPAPI.getInstance().isDebugMode() )
					LogManager.getInstance().error(getLogTag(), 
					Util.concatenate("Exception (129): ", e.getMessage()));
			}				
		}
	}

	/**
	 * Acquire or renew drm keys
	 *
	 * @param mode - 0 get keys, 1, renew keys, 2 remove keys
	 * @param playerId the player id
	 * @param videoData the video data
	 * @return true, if successful
	 */
	public final boolean acquireDrmKeys(int mode, String playerId, VideoData videoData) {
		// Content with online keys or DRM type 0 returns true in every mode without any work, so
		// callers treat clear content as success.
		if( videoData == null ) return false;
		if( videoData.isOnlineDrmKeys() )
			return true;
		if( videoData.getDrm().getType() == 0 )
			return true;
		// Mode 0 sends a subtype-26 event first, and each return in this block follows a
		// subtype-27 event.
		if( mode == 0 ) {
				Util.sendEventNotification(new UVPEvent(playerId, 30, 26));
				try {
					r_2 offlineLicenseHelper = Util.getOfflineLicenseHelper(playerId, videoData);
					if (offlineLicenseHelper == null) {
						PlayListManager.getInstance().setException(playerId, 
								"DRM Session Manager Error", 
								"Offline DRM Key", 
								new PlaybackDRMException("DRM Session Manager Error", null));
						Util.sendEventNotification(new UVPEvent(playerId, 30, 27));
						return false;
					}
					UUID uuid = Util.getDrmUUID(videoData);
					// Licences are kept in OfflineDrmKeys.uvp, next to OfflineKeys.uvp in the
					// index folder.
					String dataFile = Util.concatenate(Downloader.getInstance().getIndexPath(playerId), "OfflineDrmKeys.uvp");
					
					List<f_2.b> requests = null;
					String userAgent = Util.getUserAgent(videoData.getContext());
					f.j.b.a.q0.q_2 factory = new f.j.b.a.q0.q_2(userAgent, null,null, 8000, 8000,false, null);
					f.j.b.a.m0.b0.l.b manifest = q_2.a(factory, Uri.parse(videoData.getContentUri()));
					// Periods are tried in order. The first one whose licence request yields a
					// non-empty key is stored and ends the search. A DRM error or interrupt in one
					// period is logged and the next period is tried.
					for(int j=0; j<manifest.a(); j++) {
						try {
							// Rebuilt for each period and holds only scheme data whose UUID
							// matches this content's DRM scheme.
							requests = new ArrayList<f_2.b>();
							f.j.b.a.m0.b0.l.f_2 period = manifest.a(j);
							f_2 initialDrmInitData = q_2.a(factory, period);
							for(int i = 0; i<initialDrmInitData.d; i++) {
								if( !initialDrmInitData.a_4[i].a(uuid) )
									continue;
								f_2.b schemeData = initialDrmInitData.a_4[i];
								byte[] data = schemeData.d;
								// Scheme data without init data takes it from the first
								// representation, in period order, whose URL loads. A failing
								// representation is logged and the next is tried. If none loads,
								// data stays null and the request is still added.
								if (data == null) {
									// build the init data from the first loadable representation of an adaptation set
									for(f.j.b.a.m0.b0.l.a adaptiveSet : period.c){
										for(f.j.b.a.m0.b0.l.h_2 representation : adaptiveSet.c ) {
											try {
												data = q_2.a(uuid,null, Util.loadByteContentFromUrl(playerId, videoData.getContext(),
														representation.e.b(representation.b)));
											} catch (Exception e) {
												if( UVPAPI.getInstance().isDebugMode() )
													LogManager.getInstance().error(getLogTag(), Util.concatenate("Exception (59): ", e.getMessage()));
												continue;
											}
											break;
										}
										if(data != null) break;
									}
								}
								requests.add(new f_2.b(uuid, schemeData.c, data, schemeData.e));
							}
							byte[] drmKeys = offlineLicenseHelper.a(new f_2(requests));
							if( drmKeys != null && drmKeys.length > 0 ) {
								PersistedDrmKeyStore.getInstance().put(	
										dataFile,
										videoData.getContentId(), 
										videoData.getDrm().getType(),
										videoData.getDrm().getUri(),
										drmKeys);
								
								Util.sendEventNotification(new UVPEvent(playerId, 30, 27));
								return true;
							}
						} catch (g_2.a keysEx) {
							if( UVPAPI.getInstance().isDebugMode() )
								LogManager.getInstance().error(getLogTag(), Util.concatenate("Downloader - DRM Key Download Exception: ", keysEx.getMessage()));
						} catch (InterruptedException keysEx) {
							if( UVPAPI.getInstance().isDebugMode() )
								LogManager.getInstance().error(getLogTag(), Util.concatenate("Downloader - DRM Key Download Exception: ", keysEx.getMessage()));
						}
					}
					Util.sendEventNotification(new UVPEvent(playerId, 30, 27));
					return false;
				} catch (IOException e) {
					PlayListManager.getInstance().setException(playerId, 
							"DRM Session Manager Error", 
							e.getMessage(), 
							new PlaybackDRMException("DRM Session Manager Error", e));
					Util.sendEventNotification(new UVPEvent(playerId, 30, 27));
					return false;
				}
		}
		else if( mode == 1 ) {
			// Renewal is a plain mode 0 fetch, and mode 1 returns true only when that fetch
			// succeeds.
			if( !this.acquireDrmKeys(0, playerId, videoData) )
				return false;
		}
		else if( mode == 2 ) {
			String keysPath = Util.concatenate(this.getIndexPath(playerId), "OfflineDrmKeys.uvp");
			byte[] key = PersistedDrmKeyStore.getInstance().get(videoData.getContentId());
			// Only a stored key of DRM type 1 is released through a helper. Errors there are
			// logged, and the stored key is removed anyway, so mode 2 always returns true.
			if( key != null && PersistedDrmKeyStore.getInstance().getDrmType(key) == 1 ) {
				try {
					byte[] drmKey = PersistedDrmKeyStore.getInstance().getKey(key);
					r_2 helper = r_2.a(null, null);
					helper.b(drmKey);
				} catch (s_2 e) {
					if( UVPAPI.getInstance().isDebugMode() )
						LogManager.getInstance().error(getLogTag(), Util.concatenate("Exception (60): ",e.getMessage()));
				} catch (g_2.a e) {
					if( UVPAPI.getInstance().isDebugMode() )
						LogManager.getInstance().error(getLogTag(), Util.concatenate("Exception (61): ", e.getMessage()));
				}
			}
			PersistedDrmKeyStore.getInstance().remove(keysPath, videoData.getContentId());
		}
		return true;
	}
}
