/*
 * Runs one offline download on the background thread that Downloader.download creates. It records
 * the content id and URI in the OfflineKeys.uvp store and builds a per-content cache with an HTTP
 * data source behind it. Then it picks an HLS, DASH or progressive downloader from the content
 * type and blocks in its download call while the matching progress listener reports back. Failures
 * stop the shared Downloader and send a done event. Whatever the outcome, the finally block
 * removes this task's thread, cache and pending-id entries from the Downloader's maps.
 */
package com.galsavio.android.uvp.player.offline;

import android.net.Uri;

import com.galsavio.android.uvp.player.core.PlayListManager;
import com.galsavio.android.uvp.player.core.util.UVPBandwidthMeter;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.dao.VideoData;
import com.galsavio.android.uvp.player.exception.OfflineException;
import com.galsavio.android.uvp.player.extensions.UVPHttpDataSourceFactory;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.offline.dao.DownloaderSettings;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;

import f.j.b.a.l0.c;
import f.j.b.a.q0.d0.a;

/**
 * A runnable task that does the actual downloading (runs in a separate custom thread)
 */
public class DownloadTask implements Runnable {
	public final Downloader downloader;
	public final String	playerId;
	public final VideoData videoData;
	public final DownloaderSettings settings;
	
	public DownloadTask( Downloader downloader, String playerId, VideoData videoData, DownloaderSettings settings ) {
		this.downloader = downloader;
		this.playerId = playerId;
		this.videoData = videoData;
		this.settings = settings;
	}

	@Override
	public void run() {
		try {
			// Sent before any key-store work, so listeners get this event even when the put below
			// fails and the task returns early.
			Util.sendEventNotification(new UVPEvent(playerId, 30, 1));
			String dataFile = Util.concatenate(this.downloader.getIndexPath(playerId), "OfflineKeys.uvp");
			// The store must be loaded and the id assigned before getCache runs.
			// Downloader.getCacheDirectory reads that entry's id to name the per-content data
			// folder. Without the entry, the cache would be placed in the shared Data folder.
			PersistedOfflineKeyStore.getInstance().loadDataStore(playerId, dataFile);
			PersistedOfflineKeyStore.getInstance().assignId(this.videoData.getContentId());
			// A failed put ends the task with only the finally cleanup; no done event is sent.
			if(!PersistedOfflineKeyStore.getInstance().put(dataFile, this.videoData.getContentId(), this.videoData.getContentUri()) )
				return;
			
			final a cache = this.downloader.getCache(playerId, this.videoData.getContentId());
			final f.j.b.a.q0.d0.e cacheSource = new f.j.b.a.q0.d0.e(cache,
					new UVPHttpDataSourceFactory(playerId,
							Util.getHttpClientForOffline(playerId, false),
							Util.getUserAgent(videoData.getContext()),
							new UVPBandwidthMeter(playerId, videoData, null, null )));
			// One cache serves both the downloader and its listener. The listener later reuses
			// cacheSource to write subtitles into the same cache.
			final c dataSource = new c(cache, cacheSource);
			final int adaptiveType = this.videoData.getContentType();
			// A content type other than 0, 1 or 2 matches no case, so only the cleanup in finally
			// runs.
			switch(adaptiveType) {
			case 1: // HLS
				final HlsDownloader downloader = new HlsDownloader(playerId, Uri.parse(this.videoData.getContentUri()), dataSource, cache);
				// Stored before init so that Downloader.stop, which cancels through currentTask,
				// can reach this download while download is running.
				this.downloader.currentTask = downloader;
				try {
					downloader.setSelectedBitrate(this.settings.getBitrate());
					downloader.setHeadroom(this.settings.getHeadroom());
					downloader.init();
					downloader.download(new HlsProgressListener(this, cache, cacheSource, dataFile, downloader));
				}
				catch (Exception e) {
					// stop runs first for every failure. InterruptedException,
					// IllegalStateException and IllegalArgumentException then only lead to the
					// done event. Other exceptions are also logged and passed to
					// PlayListManager.setException first.
					this.downloader.stop(playerId);
					if( e instanceof InterruptedException || e instanceof IllegalStateException || e instanceof IllegalArgumentException ) {
						escapeDownload();
					}
					else {
						if( UVPAPI.getInstance().isDebugMode() )
							LogManager.getInstance().error(Downloader.getLogTag(), Util.concatenate("Exception (56): ", e.getMessage()));
						PlayListManager.getInstance().setException(playerId, 
								"Offline Error", 
								e.getMessage(), 
								new OfflineException(e.getMessage(), e));
						escapeDownload();
					}
				}
				break;
			case 0: // DASH
				// DASH announces 0 percent, then fetches offline DRM keys in mode 0 before any
				// media. A key failure reports an error and returns without a done event from this
				// task.
				final UVPEvent startEvent = new UVPEvent(playerId, 30, 23);
				startEvent.setValue(Util.getInternalMethodKeyTag(), 0);
				Util.sendEventNotification(startEvent);
				final boolean keyStatus = this.downloader.acquireDrmKeys
						(0, playerId, this.videoData);
				if( !keyStatus ) {
					PlayListManager.getInstance().setException(playerId, 
							"Offline Error", 
							"DRM Key Error", 
							new OfflineException("DRM Session Manager Error", null));
					return;
				}
				final DashDownloader dashDownloader = new DashDownloader(playerId, this.videoData, Uri.parse(this.videoData.getContentUri()), dataSource, cache);
				// As in the HLS case, the downloader is published for stop before init and
				// download.
				this.downloader.currentTask = dashDownloader;
				try {
					dashDownloader.setSelectedBitrate(this.settings.getBitrate());
					dashDownloader.setHeadroom(this.settings.getHeadroom());
					dashDownloader.init();
					dashDownloader.download(new DashProgressListener(this, cache, cacheSource, dataFile, dashDownloader));
				}
				catch (Exception e) {
					// Same failure handling as the HLS case: stop, then a done event, with other
					// exception types also reported as an offline error.
					this.downloader.stop(playerId);
					if( e instanceof InterruptedException || e instanceof IllegalStateException || e instanceof IllegalArgumentException ) {
						escapeDownload();
					}
					else {
						if( UVPAPI.getInstance().isDebugMode() )
							LogManager.getInstance().error(Downloader.getLogTag(), Util.concatenate("Exception (57): ", e.getMessage()));
						PlayListManager.getInstance().setException(playerId, 
								"Offline Error", 
								e.getMessage(), 
								new OfflineException(e.getMessage(), e));
						escapeDownload();
					}
				}
				break;
			case 2: // progressive
				final ProgressiveDownloader progressiveDownloader = new ProgressiveDownloader(playerId, this.videoData.getContentUri(), this.videoData.getContentUri(), dataSource, cache);
				this.downloader.currentTask = progressiveDownloader;
				try {
					// Unlike the two adaptive cases, the progressive downloader gets no bitrate or
					// headroom from the settings.
					progressiveDownloader.init();
					progressiveDownloader.download(new ProgressiveProgressListener(this, cache, cacheSource, dataFile, progressiveDownloader));
				}
				catch (Exception e) {
					this.downloader.stop(playerId);
					if( e instanceof InterruptedException || e instanceof IllegalStateException || e instanceof IllegalArgumentException ) {
						escapeDownload();
					}
					else {
						if( UVPAPI.getInstance().isDebugMode() )
							LogManager.getInstance().error(Downloader.getLogTag(), Util.concatenate("Exception (58): ", e.getMessage()));
						PlayListManager.getInstance().setException(playerId, 
								"Offline Error", 
								e.getMessage(), 
								new OfflineException(e.getMessage(), e));
						escapeDownload();
					}
				}
				break;
			}

		} finally {
			// Runs on every exit, including the early returns. The Downloader forgets this thread
			// and cached instance and drops the id from the pending list, so download accepts the
			// same content again.
			PlayListManager.getInstance().removeCustomThread(playerId, this);
			this.downloader.downloadThreads.remove(playerId);
			this.downloader.cacheByContentId.remove(this.videoData.getContentId());
			// cancelTask removes the whole pending list for the player, so the list may already be
			// gone here.
			if( this.downloader.pendingContentIds.get(playerId) != null ) {
				this.downloader.pendingContentIds.get(playerId).remove(this.videoData.getContentId());
			}
		}
	}
	/**
	 * Used by each failure path after stop so that listeners still see the download end, whether
	 * or not an error was reported.
	 */
	private void escapeDownload() {				
		Util.sendEventNotification(new UVPEvent(playerId, 10, Util.getEventDoneSubType(playerId)));
	}
}
