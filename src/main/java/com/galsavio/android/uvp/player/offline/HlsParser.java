/*
 * Parses a downloaded HLS playlist and narrows it to the tracks held in the offline cache for one
 * content id. A playlist of type f.j.b.a.m0.c0.p.a has its entries in lists c, e and d filtered
 * against the cache's a() set, and the playlist is rebuilt from the ids that remain. A playlist of
 * type b either stores the embedded-caption flag or, when b.l is false, stores a seek position and
 * may raise a target-duration warning. hasEmbeddedCc is set by the first kind of parse and read by
 * a later one on the same instance, so parse order matters.
 */
package com.galsavio.android.uvp.player.offline;

import android.net.Uri;

import com.galsavio.android.uvp.player.core.PlayListManager;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.VideoData;
import com.galsavio.android.uvp.player.exception.PlaybackException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.galsavio.android.uvp.player.uvp_api.UVPAPIException;

import f.j.b.a.m0.c0.p.b;
import f.j.b.a.m0.c0.p.c;
import f.j.b.a.m0.c0.p.d;
import f.j.b.a.q0.d0.a;
import f.j.b.a.q0.d0.m_2;
import f.j.b.a.q0.y;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class HlsParser implements y.a<c> {

	public final String logTag = HlsParser.class.getName();

	public final String contentId;
	public final d playlistParser;
	public final a drmCache;
	public final List<String> selectedTrackIds;
	/**
	 * Becomes true once any entry of list e is found in the cache; nothing resets it, so it stays
	 * true for later parses on this instance.
	 */
	public boolean hasEmbeddedCc;
	
	
	public HlsParser(String contentId, String path) {
		this.contentId = contentId;
		this.playlistParser = new d();
	    // The cache is looked up once per instance, so every parse filters against the same
	    // content id and path.
	    this.drmCache = Downloader.getInstance().getCache(contentId, path);
		this.selectedTrackIds = new ArrayList<String>();
		this.hasEmbeddedCc = false;
	}

	@Override
	public c parse(Uri uri, InputStream inputStream) throws IOException {
		try {
			c manifest = this.playlistParser.parse(uri, inputStream);
			
			if (manifest instanceof f.j.b.a.m0.c0.p.a) {
				f.j.b.a.m0.c0.p.a hlsManifest = (f.j.b.a.m0.c0.p.a) manifest;
				
				// Keep only the variant streams that are present in the cache.
				this.selectedTrackIds.clear();
				// Ids collect across the three loops in c, e, d order, and the list was just
				// cleared so ids from an earlier parse are not carried over.
				for (f.j.b.a.m0.c0.p.a.a_2 variant : hlsManifest.c) {
					// If cached, include this variant stream.
					if (((m_2) drmCache).a().contains(variant.a)) {
						this.selectedTrackIds.add(variant.a);
					}		
				}
				
				// A cached rendition from this list also marks embedded captions as available.
				for (f.j.b.a.m0.c0.p.a.a_2 audioRendition : hlsManifest.e) {
					// If cached, include this rendition.
					if (((m_2) drmCache).a().contains(audioRendition.a)) {
						this.selectedTrackIds.add(audioRendition.a);
						this.hasEmbeddedCc = true;
					}		
				}
				
				// Keep only the renditions from this list that are present in the cache.
				for (f.j.b.a.m0.c0.p.a.a_2 subtitle : hlsManifest.d) {
					// If cached, include this rendition.
					if (((m_2) drmCache).a().contains(subtitle.a)) {
						this.selectedTrackIds.add(subtitle.a);
					}
				}

				// build resulting playlist
        		return hlsManifest.a(this.selectedTrackIds);
			}
			else if (manifest instanceof b) {
				b mediaPlaylist = (b) manifest;
				// When l is set, only the caption flag is stored; the seek position and duration
				// check run only when l is false.
				if (mediaPlaylist.l) {
					if (this.hasEmbeddedCc) {
						ObjectStore.getInstance().put(Util.concatenate("UVP.", "enabledEmbeddedCCForNonLive_", this.contentId), true);
					}
				}
				else {
					// The stored position is q/1000 minus 20000, kept only when the quotient
					// exceeds 20000; e.g. q = 65,000,000 gives 65000, stored as 45000, while q =
					// 15,000,000 gives 15000 and stores nothing.
					long liveEdge = mediaPlaylist.q / 1000;
					if (liveEdge > 20000) {
						liveEdge = liveEdge - 20000;
					
						// Store in local datastore.
						ObjectStore.getInstance().put(Util.concatenate("UVP.", "liveManifestSeekPosition_", this.contentId), liveEdge);
	
						if (UVPAPI.getInstance().isDebugMode()) {
			            	LogManager.getInstance().debug(this.logTag, Util.concatenate("Live Edge: ", liveEdge));
			            }
					}
					
					// isBackgrounded can throw UVPAPIException; catching it here means a failed
					// check only skips the warning and the playlist is still returned.
					try {
					if (!UVPAPI.getInstance().isBackgrounded(this.contentId)) {
						// Starting at -1 means an empty segment list leaves the value at -1, so
						// the guard below skips the warning.
						long maxSegmentDuration = -1;
						for (b.a segDuration : mediaPlaylist.p) {
							if (segDuration.b > maxSegmentDuration) {
								maxSegmentDuration = segDuration.b;
							}
						}

						// Warns when j exceeds the largest segment b by more than 2000000; e.g.
						// largest 6,000,000 and j 10,000,000 gives 10,000,000 > 8,000,000,
						// reported as "10000 > 6000".
						if (maxSegmentDuration > -1 && mediaPlaylist.j > (maxSegmentDuration + 2000000)) {
							PlayListManager.getInstance().setWarning(this.contentId, "Manifest Target Duration too Large", Util.concatenate(mediaPlaylist.j/1000, " > ", maxSegmentDuration/1000), new PlaybackException("Manifest Target Duration too Large", null));
						}
					}
					}
					catch (UVPAPIException upe) {
						if (UVPAPI.getInstance().isDebugMode()) {
							LogManager.getInstance().debug(this.logTag, Util.concatenate("Exception (159): ", upe.getMessage()));
						}
					}
				}
				
			}
			return manifest;
		}
		catch (Exception e) {
			// Any failure, including one from the parser itself, is reported as an exception when
			// no video data exists or it is not live, otherwise only as a warning; either way it
			// is rethrown to the caller.
			VideoData videoData = Util.getVideoData(this.contentId);
			boolean isFatal = videoData == null || !videoData.getLiveFlag();
			if (isFatal) {
				PlayListManager.getInstance().setException(this.contentId, "Manifest Error", e.getMessage(), e, true);
			}
			else {
				PlayListManager.getInstance().setWarning(this.contentId, "Manifest Error", e.getMessage(), e, true);
			}
			throw (e);
		}
	}
}
