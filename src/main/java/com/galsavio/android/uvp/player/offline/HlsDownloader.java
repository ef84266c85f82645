/*
 * Downloads an HLS stream for offline use. getManifest fetches the playlist. A master playlist is
 * narrowed to one variant near the bitrate hint plus the other listed renditions. A single media
 * playlist is wrapped with f.j.b.a.m0.c0.p.a.a after an optional disk space check. getSegments
 * then fetches each selected playlist URL and flattens it into data specs for the playlist and its
 * segments, storing them in segments for isValid.
 */
package com.galsavio.android.uvp.player.offline;

import android.net.Uri;

import com.galsavio.android.uvp.player.core.util.Util;

import f.h.j0.q_2;
import f.j.b.a.l0.d;
import f.j.b.a.m0.c0.p.b;
import f.j.b.a.m0.c0.p.c;
import f.j.b.a.q0.d0.m_2;
import f.j.b.a.q0.h_2;
import f.j.b.a.q0.j_2;
import f.j.b.a.q0.k_2;
import f.j.b.a.q0.y;
import f.j.b.a.r0.w;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class HlsDownloader extends d<f.j.b.a.m0.c0.p.a, String> {

	public long selectedBitrate;
	public final Uri uri;
	public final String cacheKey;
	/**
	 * Null until getSegments completes; isValid returns false while it is null.
	 */
	public List<d.a> segments;

	public static f.j.b.a.q0.d0.a resourceCache;
	private final f.j.b.a.q0.d0.a ownCache;
	public long headroom;


	public HlsDownloader(String cacheKey, Uri uri, f.j.b.a.l0.c dataSourceFactory, f.j.b.a.q0.d0.a resourceCache) {
		super(uri, dataSourceFactory);
		this.cacheKey = cacheKey;
		HlsDownloader.resourceCache = resourceCache;
		this.ownCache = resourceCache;
		this.selectedBitrate = -1L;
		this.uri = uri;
		this.segments = null;
	}

	/**
	 * Sets a hint for which video bitrate to download.
	 *
	 * @param bitrate The bitrate in bits/sec, or -1 to download
	 *                all video bitrates.
	 */
	public void setSelectedBitrate(long bitrate) {
		selectedBitrate = bitrate;
	}


	/**
	 * Opens the stream before parsing and hands it to w.a in finally, whether or not parsing
	 * throws. Callers cast the result to the playlist type they expect.
	 */
	public static c fetchManifest(h_2 dataSource, Uri uri)
			throws IOException {
		y.a<c> parser = new f.j.b.a.m0.c0.p.d();
		k_2 dataSpec = new k_2(uri, 3);
		j_2 inputStream = new j_2(dataSource, dataSpec);
		Object manifest;
		try {
			inputStream.a();
			manifest = (c) parser.parse(dataSource.getUri(), inputStream);
		} finally {
			w.a(inputStream);
		}
		return (c) manifest;
	}


	@Override
	public List<d.a> getSegments(h_2 dataSource, f.j.b.a.m0.c0.p.a playlist, String[] keys, boolean allowIncompleteList) throws InterruptedException, IOException {
		HashSet<Uri> seenEncryptionKeyUris = new HashSet<>();
		ArrayList<d.a> segments = new ArrayList<>();
		for (String key : keys) {
			// Each key is a playlist URL resolved against the master's a field.
			Uri uri = q_2.b(playlist.a, key);
			b variantPlaylist = null;
			try {
				variantPlaylist = (b) fetchManifest(dataSource, uri);
			} catch (IOException e) {
				if (!allowIncompleteList) {
					throw e;
				}
			}
			// The playlist entry is added even when fetching failed under allowIncompleteList,
			// with start time Long.MIN_VALUE; its segments are then skipped.
			segments.add(new d.a(variantPlaylist != null ? variantPlaylist.e : Long.MIN_VALUE, new k_2(uri, 0)));
			if (variantPlaylist != null) {
				b.a initSegment = variantPlaylist.o;
				if (initSegment != null) {
					addSegment(segments, variantPlaylist, initSegment, seenEncryptionKeyUris);
				}
				List<b.a> segList = variantPlaylist.p;
				for (int i = 0; i < segList.size(); i++) {
					addSegment(segments, variantPlaylist, segList.get(i), seenEncryptionKeyUris);
				}
			}
		}
		this.segments = segments;
		return segments;
	}

	public static void addSegment(ArrayList<d.a> out, b mediaPlaylist,
			b.a segment, HashSet<Uri> seenEncryptionKeyUris) {
		// The start time is the playlist's e plus the segment's d offset.
		long startUs = mediaPlaylist.e + segment.d;
		if (segment.e != null) {
			Uri initSegmentUri = q_2.b(mediaPlaylist.a, segment.e);
			// The set lives for one getSegments call, so a URI repeated across segments or
			// playlists is added only once.
			if (seenEncryptionKeyUris.add(initSegmentUri)) {
				out.add(new d.a(startUs, new k_2(initSegmentUri, 0)));
			}
		}
		Uri segmentUri = q_2.b(mediaPlaylist.a, segment.a);
		out.add(new d.a(startUs, new k_2(segmentUri,
				segment.g, segment.h, null)));
	}


	public static void addUrls(List<f.j.b.a.m0.c0.p.a.a_2> urls, ArrayList<String> out) {
		for (int i = 0; i < urls.size(); i++) {
			out.add(urls.get(i).a);
		}
	}

	@Override
	public String[] getAllRepresentationKeys()
			throws IOException {
		// Collects the URLs of lists c, d and e, in that order, without filtering.
		ArrayList<String> urls = new ArrayList<>();
		f.j.b.a.m0.c0.p.a masterPlaylist = getManifest();
		addUrls(masterPlaylist.c, urls);
		addUrls(masterPlaylist.d, urls);
		addUrls(masterPlaylist.e, urls);
		return urls.toArray(new String[0]);
	}

	@Override
	public f.j.b.a.m0.c0.p.a getManifest(h_2 dataSource, Uri uri)
			throws IOException {
		c playlist = fetchManifest(dataSource, uri);
		if (playlist instanceof f.j.b.a.m0.c0.p.a) {
			f.j.b.a.m0.c0.p.a masterPlaylist = (f.j.b.a.m0.c0.p.a) playlist;

			// Picks from list c the variant with the highest bitrate not above the hint, skipping
			// variants with no format. For example, a hint of 1,000,000 with 600,000, 900,000 and
			// 1,500,000 picks 900,000.
			if (selectedBitrate > -1L) {
				String variantUrl = null;
				int minDiff = Integer.MAX_VALUE;

				for (f.j.b.a.m0.c0.p.a.a_2 variant : masterPlaylist.c) {
					if ( variant.b != null && variant.b.b <= selectedBitrate && Math.abs(variant.b.b - selectedBitrate) <= minDiff) {
						variantUrl = variant.a;
						minDiff = (int) Math.abs(variant.b.b - selectedBitrate);
					}
				}

				List<String> urls = new ArrayList<>();
				if (variantUrl != null) {
					urls.add(variantUrl);
				}
				// If no variant qualifies, the master playlist is left unfiltered. Otherwise list
				// e is kept whole, and list d is kept only where the format is null or its codec
				// has a decoder.
				if (urls.size() > 0) {
					for (f.j.b.a.m0.c0.p.a.a_2 variant : masterPlaylist.e) {
						urls.add(variant.a);
					}
					for (f.j.b.a.m0.c0.p.a.a_2 variant : masterPlaylist.d) {
						if ( variant.b == null || Util.isDecoderAvailable(variant.b.f_4) ) {
							urls.add(variant.a);
						}
					}
					masterPlaylist = masterPlaylist.a(urls);
				}
			}
			return masterPlaylist;
		} else {
			// A URI already present in the cache skips the space check.
			if ( ((m_2) ownCache).a().size() > 0 && ((m_2) ownCache).a().contains(uri.toString()) ) {
				return f.j.b.a.m0.c0.p.a.a(playlist.a);
			}
			// The estimate is selectedBitrate * q / 1,000,000 / 8 bytes plus 20%. For example,
			// 2,000,000 and 60,000,000 give 15,000,000, so 18,000,000 must be usable beyond
			// headroom. Only playlists of type b are checked.
			if ( playlist instanceof b && new File(Downloader.getInstance().getIndexPath(cacheKey)).getUsableSpace() - headroom < (selectedBitrate * ((b) playlist).q / 1000 / 1000 / 8) * 1.2f ) {
				throw new IOException("Not sufficient space for Offline Download");
			}
			return f.j.b.a.m0.c0.p.a.a(playlist.a);
		}
	}

	/**
	 * Same rule as the DASH check: the manifest URI and each recorded segment URI need a cache
	 * entry, and a null list fails.
	 */
	public boolean isValid() {
		if ( uri != null ) {
			if (((m_2) ownCache).a(uri.toString()).size() == 0) {
				return false;
			}
		}
		if ( segments != null ) {
			for ( d.a segment: segments) {
				if (((m_2) ownCache).a(segment.b.a_4.toString()).size() == 0) {
					return false;
				}
			}
		} else {
			return false;
		}
		return true;
	}

	public void setHeadroom(long headroom) {
		this.headroom = headroom;
	}
}
