package com.galsavio.android.uvp.player.offline;

import android.net.Uri;

import com.galsavio.android.uvp.player.core.PlayListManager;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;

import f.h.j0.q_2;
import f.j.b.a.l0.b;
import f.j.b.a.l0.c;
import f.j.b.a.q0.d0.d;
import f.j.b.a.q0.d0.h_2;
import f.j.b.a.q0.d0.m_2;
import f.j.b.a.q0.k_2;
import f.j.b.a.r0.p_2;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Handles a single progressive (non ABR) offline download.
 */
public class ProgressiveDownloader implements b {
	/**
	 * The field is final and never reassigned, so the counters stay the same instance while the
	 * progress thread reads them during download().
	 */
	public final d dataSource;
	public final k_2 dataSpec;
	public final p_2 priorityTaskManager;
	public final f.j.b.a.q0.d0.a cache;
	public final h_2 counters;
	public final String playerId;


	/**
	 * @param playerId the player ID
	 * @param url the URL to download
	 * @param cacheKey the cache key
	 * @param dataSourceFactory the data source factory to use for downloading
	 * @param cache the cache to save the media
	 */
	public ProgressiveDownloader(String playerId, String url, String cacheKey, c dataSourceFactory, f.j.b.a.q0.d0.a cache) {
		this.playerId = playerId;
		dataSpec = new k_2(Uri.parse(url), 0L, -1L, cacheKey, 0);
		this.cache = cache;
		dataSource = dataSourceFactory.a(false);
		p_2 dsfPtm = dataSourceFactory.e;
		// Falls back to a new instance when the factory has none, so priorityTaskManager is never
		// null.
		priorityTaskManager = dsfPtm != null ? dsfPtm : new p_2();
		counters = new h_2();
	}


	/**
	 * Gets the percent of the media downloaded
	 *
	 * @return a percent, or NaN if the total length is unknown
	 */
	public float getDownloadPercentage() {
		final float percent;
		final long totalLength = counters.c;
		// An unknown total length reports NaN instead of dividing by -1.
		if (totalLength == -1) {
			percent = Float.NaN;
		} else {
			long downloadedLength = counters.a + counters.b;
			// Example: 512 bytes done of 2048 gives 512 * 100 / 2048 = 25.0.
			percent = (downloadedLength * 100f) / totalLength;
		}
		return percent;
	}

	/**
	 * Gets the bytes downloaded
	 *
	 * @return bytes
	 */
	public long getDownloadedBytes() {
		return counters.a + counters.b;
	}

	/**
	 * Starts downloading the media saving to cache. This blocks until the download is done.
	 *
	 * @param listener object that will receive progress updates
	 */
	public void download(final b.a listener) throws InterruptedException, IOException {
		// The same -1000 is passed again in the finally block, so the two calls stay paired even
		// when the download throws.
		priorityTaskManager.a(-1000);
		final AtomicBoolean finished = new AtomicBoolean(false);
		try {
			if (listener != null) {
				// Inside the Runnable, "this" is the Runnable itself, so the downloader is
				// captured here for the listener calls.
				final ProgressiveDownloader downloader = this;
				// reports progress until the download reaches 100 percent or ends
				Runnable task = new Runnable(){

					@Override
					public void run() {
						try {
							float percent = 0f;
							// Math.ceil rounds up, so 99.2 already counts as 100 and ends the
							// loop. NaN never equals 100, so polling continues every 100 ms while
							// the length is unknown.
							while (!finished.get() && (percent = (float)Math.ceil(getDownloadPercentage())) != 100f) {
								listener.a(downloader, percent, counters.c);
								Util.delay(100L);
								if (UVPAPI.getInstance().isDebugMode()) {
									LogManager.getInstance().debug(ProgressiveDownloader.class.getName(), "Waiting for Download");
								}
							}
						} finally {
							// Runs even if the loop is interrupted, so the listener always gets a
							// final 100 and the thread is unregistered.
							listener.a(downloader, 100f, counters.c);
							// "this" is the Runnable registered below as the custom thread.
							PlayListManager.getInstance().removeCustomThread(playerId, this);							
						}
					}};
				PlayListManager.getInstance().newCustomThread(playerId, task, 10, false, Util.concatenate("UVP.", "progressiveDownloader_", playerId));
			}
			Util.delay(1000L);
			byte[] temp = new byte[1024];
			// Uses the same -1000 value as the calls around it.
			q_2.a(dataSpec, cache, dataSource, temp, priorityTaskManager, -1000, counters, true);
		} finally {
			finished.set(true);
			priorityTaskManager.d(-1000);
		}
	}

	/**
	 * Initializes the download counters from the cached content.
	 */
	public void init() {
		q_2.a(dataSpec, cache, counters);
	}

	/**
	 * Determines the validity of this downloaded content.
	 *
	 * @return true if the cache holds content for this download
	 */
	public boolean isValid() {
		// Looks up by the cache key of this download. True when that lookup returns anything.
		return ((m_2) cache).a(q_2.a(dataSpec)).size() != 0;
	}

	/**
	 * Removes the downloaded content from the cache
	 */
	@Override
	public void remove() {
		q_2.a(cache, q_2.a(dataSpec));
	}
}
