/*
 * Turns progress callbacks from a ProgressiveDownloader into player events. Every change of the
 * truncated percent is reported once as a subtype-23 event, and 100 triggers completion.
 * Completion reports 100, fetches the first subtitle language into the same cache, and sends the
 * subtype-2 event. If the progressive download is invalid, it raises an error and sets
 * hadCriticalError_. It ends with the done event and removal of the currentDownloadId_ key.
 */
package com.galsavio.android.uvp.player.offline;

import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.UVPError;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;

import f.j.b.a.l0.b;
import f.j.b.a.q0.d0.a;
import f.j.b.a.q0.h_2;

/**
 * The listener for progress during a download operation
 */
public class ProgressiveProgressListener implements b.a {
	public final DownloadTask downloadTask;
	/**
	 * The cache the progressive download writes to, reused so subtitles are stored next to the
	 * media for this content id.
	 */
	public final a cache;
	public final h_2.a dataSourceFactory;
	/**
	 * Path of OfflineKeys.uvp, where the subtitle language and URL are recorded on completion.
	 */
	public final String keysPath;
	public final ProgressiveDownloader downloader;
	/**
	 * Initialised to -1, so the first reading from 0 to 99 is always reported. A NaN reading maps
	 * to -1 as well and is dropped while nothing has been reported.
	 */
	public int lastPercent;

	public ProgressiveProgressListener(DownloadTask downloadTask,
			a cache,
			h_2.a dataSourceFactory, String keysPath, ProgressiveDownloader downloader) {
		this.downloadTask = downloadTask;
		this.cache = cache;
		this.dataSourceFactory = dataSourceFactory;
		this.keysPath = keysPath;
		this.downloader = downloader;
		lastPercent=-1;
	}
	
	@Override
	public void a(b json, float percentDownloaded, long downloadKbps) {
		// (int) truncates toward zero: 99.7 gives 99, so completion needs a reading of at least
		// 100.0 and below 101.
		int percent=Float.isNaN(percentDownloaded)? -1 : (int)percentDownloaded;
		if (percent == 100) {// done
			if( UVPAPI.getInstance().isDebugMode() ) {
				LogManager.getInstance().debug(Downloader.getLogTag(),Util.concatenate("Download: " + percent + "%"));
			}
			final UVPEvent event = new UVPEvent(this.downloadTask.playerId, 30, 23);
			event.setValue(Util.getInternalMethodKeyTag(), 100 );
			Util.sendEventNotification(event);
			// Called through the task's Downloader, not the ProgressiveDownloader held here. The
			// events after it are sent only once the subtitle step returns.
			Downloader.downloadSubtitlesFor(this.downloadTask.downloader,this.downloadTask.videoData, this.cache, this.dataSourceFactory, this.keysPath );
			Util.sendEventNotification(new UVPEvent(this.downloadTask.playerId, 30, 2));
			// A failed validity check only adds an error event and flag. The done event below
			// still follows.
			if( !this.downloader.isValid() ) {
				final UVPEvent errorEvent = new UVPEvent(this.downloadTask.playerId, 9);
				final UVPError eventError = new UVPError(100, "Offline Error", "Invalid Download", new f.j.b.a.l0.a("Offline Error"));
				errorEvent.setValue(Util.getInternalMethodKeyTag(),eventError);
				Util.sendEventNotification(errorEvent);
				ObjectStore.getInstance().put(Util.concatenate("UVP.hadCriticalError_", this.downloadTask.playerId), true);
			}
			final UVPEvent doneEvent = new UVPEvent(this.downloadTask.playerId, 10, Util.getEventDoneSubType(this.downloadTask.playerId));
			Util.sendEventNotification(doneEvent);
			ObjectStore.getInstance().remove(Util.concatenate("UVP.currentDownloadId_", this.downloadTask.playerId));
		}
		else {
			// Only a change in the whole number is sent; 55.1 then 55.6 yields one event.
			if( percent != this.lastPercent ) {
				this.lastPercent = percent;
				final UVPEvent event = new UVPEvent(this.downloadTask.playerId, 30, 23);
				event.setValue(Util.getInternalMethodKeyTag(), this.lastPercent );
				Util.sendEventNotification(event);
				if( UVPAPI.getInstance().isDebugMode() )
					LogManager.getInstance().debug(Downloader.getLogTag(),Util.concatenate("Download: " + this.lastPercent + "%"));
			}
		}
	}
}
