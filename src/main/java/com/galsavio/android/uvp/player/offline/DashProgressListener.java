/*
 * Turns progress callbacks from a DashDownloader into player events. Each change in the
 * whole-number percent is sent once as a subtype-23 event, and reaching 100 runs the completion
 * sequence. That sequence reports 100, fetches sideloaded subtitles, sends the subtype-2 event,
 * raises an error if the download is invalid, sends the done event and clears the
 * currentDownloadId_ entry that Downloader.download stored.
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
public class DashProgressListener implements b.a {
	public final DownloadTask downloadTask;
	/**
	 * The same cache the DASH download writes to, so subtitles fetched at completion land in this
	 * content's own cache folder.
	 */
	public final f.j.b.a.q0.d0.a cache;
	public final h_2.a dataSourceFactory;
	/**
	 * Path of the OfflineKeys.uvp store, where downloadSubtitles records the subtitle language and
	 * URL for this content id.
	 */
	public final String keysPath;
	public final DashDownloader downloader;
	/**
	 * Starts at -1 so the first value from 0 to 99 is always sent. A NaN reading is also mapped to
	 * -1, so it is dropped until a real value arrives.
	 */
	public int lastPercent;

	public DashProgressListener(DownloadTask downloadTask,
			a cache,
			h_2.a dataSourceFactory, String keysPath, DashDownloader downloader) {
		this.downloadTask = downloadTask;
		this.cache = cache;
		this.dataSourceFactory = dataSourceFactory;
		this.keysPath = keysPath;
		this.downloader = downloader;
		lastPercent=-1;
	}
	
	@Override
	public void a(b json, float percentDownloaded, long downloadKbps) {
		// The cast truncates, so 99.9 becomes 99 and stays in the progress branch. Only readings
		// from 100.0 up to below 101 take the completion branch.
		int percent=Float.isNaN(percentDownloaded)? -1 : (int)percentDownloaded;
		if (percent == 100) {// done
			if( UVPAPI.getInstance().isDebugMode() ) {
				LogManager.getInstance().debug(Downloader.getLogTag(),Util.concatenate("Download: " + percent + "%"));
			}
			final UVPEvent event = new UVPEvent(this.downloadTask.playerId, 30, 23);
			event.setValue(Util.getInternalMethodKeyTag(), 100 );
			Util.sendEventNotification(event);
			// Runs synchronously through the task's Downloader, not the DashDownloader held here.
			// The subtype-2 and done events therefore wait until the subtitle step finishes.
			Downloader.downloadSubtitlesFor(this.downloadTask.downloader,this.downloadTask.videoData, this.cache, this.dataSourceFactory, this.keysPath );
			Util.sendEventNotification(new UVPEvent(this.downloadTask.playerId, 30, 2));
			// The validity check only adds an error event and the hadCriticalError_ flag. The done
			// event below is sent whether or not it fails.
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
			// Several callbacks that truncate to the same percent, such as 42.1 and 42.8, produce
			// one event.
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
