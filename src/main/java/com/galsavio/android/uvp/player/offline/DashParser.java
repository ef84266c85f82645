/*
 * Parses a DASH manifest and, when the cache already holds the chunked URL of some
 * representations, narrows the manifest to those. It also records per-player values in
 * ObjectStore: a start position before the live edge for live manifests, or a flag for non-live
 * manifests with type 3 sets. Parse failures are reported to PlayListManager and rethrown.
 */
package com.galsavio.android.uvp.player.offline;

import android.net.Uri;

import com.galsavio.android.uvp.player.core.PlayListManager;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.VideoData;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;

import f.j.b.a.m0.b0.l.b;
import f.j.b.a.m0.b0.l.c;
import f.j.b.a.m0.b0.l.f_2;
import f.j.b.a.m0.b0.l.i_2;
import f.j.b.a.q0.d0.m_2;
import f.j.b.a.q0.y;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.helpers.DefaultHandler;

public class DashParser extends DefaultHandler implements y.a<b> {

	public final String TAG = DashParser.class.getName();

	public final c parser;

	public final String playerId;
	public final f.j.b.a.q0.d0.a cache;
	public final List<i_2> selectedKeys;
	/**
	 * Never reset inside parse, so once true it stays true for later calls on this instance.
	 */
	public boolean hasEmbeddedCaptions;

	public DashParser(String playerId, String cachePath) {
		this.playerId = playerId;
		this.parser = new c(null);
		this.cache = Downloader.getInstance().getCache(playerId, cachePath);
		this.selectedKeys = new ArrayList<>();
		this.hasEmbeddedCaptions = false;
	}

	@Override
	public b parse(Uri uri, InputStream inputStream) throws IOException {

		try {

			b manifest = parser.parse(uri, inputStream);

			selectedKeys.clear();
			for (int i = 0; i < manifest.a(); i++) {
				f_2 period = manifest.a(i);
				List<f.j.b.a.m0.b0.l.a> adaptationSets = period.c;
				int adaptationIndex = 0;
				for (f.j.b.a.m0.b0.l.a adaptationSet : adaptationSets) {
					if ( adaptationSet.b == 3 ) {
						hasEmbeddedCaptions = true;
					}
					List<f.j.b.a.m0.b0.l.h_2> representations = adaptationSet.c;
					int representationIndex = 0;
					for (f.j.b.a.m0.b0.l.h_2 representation : representations) {
						// Representations without an e field are never selected.
						String chunkedUrl = representation.e != null ? representation.e.b(representation.b) : null;
						if ( chunkedUrl != null && ((m_2) cache).a().contains(chunkedUrl) ) {
							selectedKeys.add(new i_2(i, adaptationIndex, representationIndex));
						}
						representationIndex++;
					}
					adaptationIndex++;
				}
			}

			// With no cached match, the full manifest is returned.
			if ( selectedKeys.size() > 0 ) {
				manifest = manifest.a(selectedKeys);
			}

			if ( manifest.d ) {
				long edge = manifest.b_3;
				// Stores a position 20000 before b_3, and only when b_3 exceeds 20000. For
				// example, 95000 is stored as 75000, while 15000 stores nothing.
				if ( edge > 20000L ) {
					edge = edge - 20000L;
					ObjectStore.getInstance().put(Util.concatenate("UVP.liveManifestSeekPosition_", playerId), edge);
					if (UVPAPI.getInstance().isDebugMode()) {
						LogManager.getInstance().debug(TAG, Util.concatenate("Live Edge: ", edge));
					}
				}
			} else if ( hasEmbeddedCaptions ) {
				ObjectStore.getInstance().put(Util.concatenate("UVP.enabledEmbeddedCCForNonLive_", playerId), true);
			}

			return manifest;
		} catch (Exception e) {
			VideoData videoData = Util.getVideoData(playerId);
			// Missing video data counts as non-live, so the failure is raised as an exception
			// rather than a warning.
			boolean isVOD = (videoData == null || !videoData.getLiveFlag());
			if ( isVOD ) {
				PlayListManager.getInstance().setException(playerId, "Manifest Error", e.getMessage(), e, true);
			} else {
				PlayListManager.getInstance().setWarning(playerId, "Manifest Error", e.getMessage(), e, true);
			}
			throw e;
		}
	}
}
