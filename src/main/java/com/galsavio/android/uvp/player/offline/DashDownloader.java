/*
 * Downloads a DASH stream for offline use by narrowing the parsed manifest and turning it into a
 * flat list of data specs. getManifest drops adaptation sets according to the VideoData flags.
 * When a bitrate hint is set, it also keeps one type 2 representation plus the other sets, then
 * checks free disk space. getSegments expands each kept representation into initialization, index
 * and media segments and stores them in segments. isValid reads that list, so it returns false
 * until getSegments has completed.
 */
package com.galsavio.android.uvp.player.offline;

import android.net.Uri;

import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.VideoData;

import f.h.j0.q_2;
import f.j.b.a.l0.c;
import f.j.b.a.l0.d;
import f.j.b.a.m0.b0.g_2;
import f.j.b.a.m0.b0.l.b;
import f.j.b.a.m0.b0.l.f_2;
import f.j.b.a.m0.b0.l.i_2;
import f.j.b.a.n_2;
import f.j.b.a.q0.d0.m_2;
import f.j.b.a.q0.h_2;
import f.j.b.a.q0.k_2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class DashDownloader extends d<b, i_2> {

	/**
	 * -1 means no hint, and getManifest then skips the bitrate filter and the space estimate goes
	 * negative. Set it before getManifest runs for it to take effect.
	 */
	public long selectedBitrate;
	public final Uri uri;
	public final String cacheKey;

	public static f.j.b.a.q0.d0.a resourceCache;
	private final f.j.b.a.q0.d0.a instanceCache;
	/**
	 * Null until getSegments completes; isValid treats null as not downloaded.
	 */
	public List<d.a> segments;
	public final VideoData videoData;
	/**
	 * Bytes kept free beyond the estimated download size in the space check of getManifest.
	 */
	public long headroom;

	public DashDownloader(String cacheKey, VideoData videoData, Uri uri, c dataSourceFactory, f.j.b.a.q0.d0.a resourceCache) {
		super(uri, dataSourceFactory);
		this.cacheKey = cacheKey;
		this.videoData = videoData;
		// The static cache holds the latest instance's cache; this instance's checks, including
		// isValid, use its own.
		DashDownloader.resourceCache = resourceCache;
		this.instanceCache = resourceCache;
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

	@Override
	public i_2[] getAllRepresentationKeys() throws IOException {
		// Enumerates every (period, adaptation set, representation) index triple with no
		// filtering. For example, one period with sets of 3 and 2 representations yields 5 keys.
		ArrayList<i_2> keys = new ArrayList<>();
		b manifest = getManifest();
		for (int periodIndex = 0; periodIndex < manifest.a(); periodIndex++) {
			f_2 period = manifest.a(periodIndex);
			List<f.j.b.a.m0.b0.l.a> adaptationSets = period.c;
			for (int adaptationIndex = 0; adaptationIndex < adaptationSets.size(); adaptationIndex++) {
				f.j.b.a.m0.b0.l.a adaptationSet = adaptationSets.get(adaptationIndex);
				List<f.j.b.a.m0.b0.l.h_2> representations = adaptationSet.c;
				for (int i=0; i<representations.size(); i++) {
					keys.add(new i_2(periodIndex, adaptationIndex, i));
				}
			}
		}
		return keys.toArray(new i_2[0]);
	}

	@Override
	public b getManifest(h_2 dataSource, Uri uri) throws IOException {
		b manifest = q_2.a(dataSource, uri);

		// Only runs for manifests whose d flag is false. Removes type 3 sets when captions are
		// disabled and type 4 sets when metadata is disabled. Inside this branch it also drops
		// types -1 and 5.
		if ( (videoData.isDisableDashCaptions() || videoData.isDisableDashMetadata()) && !manifest.d ) { //Non-live only
			List<i_2> keys = new ArrayList<>();
			for (int periodIndex = 0; periodIndex < manifest.a(); periodIndex++) {
				f_2 period = manifest.a(periodIndex);
				List<f.j.b.a.m0.b0.l.a> adaptationSets = period.c;
				// adaptationIndex must advance on every path, including the skips, so each key
				// keeps the set's position in the unfiltered list.
				int adaptationIndex = 0;
				for (f.j.b.a.m0.b0.l.a adaptationSet : adaptationSets) {
					if ( (videoData.isDisableDashCaptions() && adaptationSet.b == 3) || (videoData.isDisableDashMetadata() && adaptationSet.b == 4) ) {
						adaptationIndex++;
						continue;
					}
					int type = adaptationSet.b;
					if ( type == -1 || type == 5 ) {
						adaptationIndex++;
						continue;
					}
					List<f.j.b.a.m0.b0.l.h_2> representations = adaptationSet.c;
					for (int i=0; i<representations.size(); i++) {
						keys.add(new i_2(periodIndex, adaptationIndex, i));
					}
					adaptationIndex++;
				}
			}
			// If nothing survives, the manifest is left unfiltered rather than emptied.
			if ( keys.size() > 0 ) {
				manifest = manifest.a(keys);
			}
		}

		// Keeps at most one type 2 representation across the whole manifest: the one with the
		// highest bitrate not above the hint. For example, a hint of 1,500,000 with 800,000,
		// 1,200,000 and 2,000,000 picks 1,200,000 (gap 300,000). On an equal gap, the later one
		// wins because of <=.
		if (selectedBitrate > -1L) {
			f_2 period;
			List<f.j.b.a.m0.b0.l.a> adaptationSets;
			int adaptationIndex;
			int adaptationIndex2;
			List<f.j.b.a.m0.b0.l.h_2> representations;
			int bitrate, minDiff;
			i_2 keyVideo;
			List<i_2> keys = new ArrayList<>();
			int i=0;
			keyVideo = null;
			minDiff = Integer.MAX_VALUE;
			for (i=0; i<manifest.a(); i++) {
				period = manifest.a(i);
				adaptationSets = period.c;
				adaptationIndex2 = 0;
				for (f.j.b.a.m0.b0.l.a adaptationSet : adaptationSets) {
					if (adaptationSet.b == 2) {
						representations = adaptationSet.c;
						// Here adaptationIndex counts representations within the set, while
						// adaptationIndex2 counts sets.
						adaptationIndex = 0;
						for (f.j.b.a.m0.b0.l.h_2 representation: representations) {
							bitrate = representation.a_4.b;
							if (bitrate <= selectedBitrate && Math.abs(bitrate - selectedBitrate) <= minDiff) {
								keyVideo = new i_2(i, adaptationIndex2, adaptationIndex);
								minDiff = (int) Math.abs(representation.a_4.b - selectedBitrate);
							}
							adaptationIndex++;
						}
					} else { //always download the non-video adaptationSet
						representations = adaptationSet.c;
						boolean isValidRepresentation;
						// Every representation of a non-type-2 set is kept, except type 1 ones
						// whose format names a codec for which Util.isDecoderAvailable is false.
						for (int m=0; m<representations.size(); m++) {
							isValidRepresentation = true;
							if ( adaptationSet.b == 1 ) { //verify audio codec
								n_2 audioFormat = representations.get(m).a_4;
								if ( audioFormat != null && !Util.isDecoderAvailable(audioFormat.f_4) ) {
									isValidRepresentation = false;
								}
							}
							if ( isValidRepresentation ) {
								keys.add(new i_2(i, adaptationIndex2, m));
							}
						}
					}
					adaptationIndex2++;
				}
			}

			// If no representation is at or below the hint, no type 2 key is added, so only the
			// other sets remain.
			if (keyVideo != null) {
				keys.add(keyVideo);
			}

			if ( keys.size() > 0 ) {
				manifest = manifest.a(keys);
			}
		}

		// When the content URI is already among the cache's entries, the space check is skipped.
		if (((m_2) instanceCache).a().size() > 0 && ((m_2) instanceCache).a().contains(videoData.getContentUri())) {
			return manifest;
		}
		// The estimated need is selectedBitrate * b_3 / 1000 / 8 bytes plus 20%. For example,
		// 2,000,000 and 60,000 give 15,000,000, so 18,000,000 must be usable beyond headroom. With
		// the hint at -1, the estimate is -8.4, so this throws only when headroom exceeds the
		// usable space by more than that.
		if ( new File(Downloader.getInstance().getIndexPath(cacheKey)).getUsableSpace() - headroom < (selectedBitrate * manifest.b_3 / 1000 / 8) * 1.2f) {
			throw new IOException("Not sufficient space for Offline Download");
		}
		return manifest;
	}

	/**
	 * Resolves the key's set and representation by index and prefers the representation's own
	 * index from d(). Otherwise it calls q_2.a and wraps the g field of its result, returning null
	 * when neither gives one.
	 */
	public final g_2 getSegmentIndex(h_2 dataSource, b manifest, i_2 representationKey) throws IOException, InterruptedException {
		f.j.b.a.m0.b0.l.a adaptationSet = manifest.a(representationKey.a).c.get(representationKey.b);
		f.j.b.a.m0.b0.l.h_2 representation = adaptationSet.c.get(representationKey.c);
		g_2 index = representation.d();
		if (index != null) {
			return index;
		}
		f.j.b.a.m0.a0.d seekMap = q_2.a(dataSource, adaptationSet.b, representation, true);
		f.j.b.a.i0.a chunkIndex = seekMap == null ? null : (f.j.b.a.i0.a) seekMap.g;
		return chunkIndex != null ? new f.j.b.a.m0.b0.h_2(chunkIndex) : null;
	}

	@Override
	public List<d.a> getSegments(h_2 dataSource, b manifest,
			i_2[] keys, boolean allowIncompleteList) throws InterruptedException, IOException {
		ArrayList<d.a> segments_ = new ArrayList<>();
		for (i_2 key : keys) {
			g_2 index;
			try {
				index = getSegmentIndex(dataSource, manifest, key);
				if (index == null) {
					// Loading succeeded but there was no index.
					throw new f.j.b.a.l0.a("No index for representation: " + key);
				}
			} catch (IOException e) {
				if (allowIncompleteList) {
					// Failure to load an index is ignored if allowIncompleteList is set true.
					continue;
				}
				throw e;
			}

			// A count of -1 is rejected because the loop below needs a finite last index.
			int segmentCount = index.c(-9223372036854775807L);
			if (segmentCount == -1) {
				throw new f.j.b.a.l0.a("Unbounded index for representation: " + key);
			}

			long first = index.b();
			// Segment numbers run from first to last inclusive; for example, first 5 and count 3
			// give 5, 6, 7.
			long last = (first + segmentCount - 1);
			f_2 period = manifest.a(key.a);
			long periodStartUs = f.j.b.a.b.a(period.b);
			f.j.b.a.m0.b0.l.h_2 representation = period.c.get(key.b).c.get(key.c);
			String baseUrl = representation.b;
			// Per representation, the order is initialization segment, then index segment, then
			// media segments, each added only if present.
			f.j.b.a.m0.b0.l.g_2 initializationSegment = representation.e;
			if (initializationSegment != null) {
				addSegment(segments_, periodStartUs, baseUrl, initializationSegment);
			}
			f.j.b.a.m0.b0.l.g_2 indexSegment = representation.e();
			if (indexSegment != null) {
				addSegment(segments_, periodStartUs, baseUrl, indexSegment);
			}
			for (long j = first; j <= last; j++) {
				// Media segment times are the period start plus each segment's offset from
				// index.a(j).
				addSegment(segments_, periodStartUs + index.a(j),
						baseUrl, index.b(j));
			}
		}
		// Stored only when every key has been handled; an exception leaves the previous list in
		// place.
		segments = segments_;
		return segments_;
	}

	/**
	 * Adds a segment defined by {@code dataSegment} to {@code out}.
	 */
	public static void addSegment(ArrayList<d.a> out, long periodStartUs, String baseUrl, f.j.b.a.m0.b0.l.g_2 dataSegment) {
		// Resolves the segment's URL string against baseUrl and tags the resulting data spec with
		// the given start time.
		k_2 dataSpec = new k_2(q_2.b(baseUrl, dataSegment.c), dataSegment.a, dataSegment.b, null);
		out.add(new d.a(periodStartUs, dataSpec));
	}


	/**
	 * Returns true only when the manifest URI (if any) and every recorded segment URI each have at
	 * least one entry in this instance's cache. A null segment list fails, while an empty one
	 * passes.
	 */
	public boolean isValid() {
		if ( uri != null ) {
			if (((m_2) instanceCache).a(uri.toString()).size() == 0) {
				return false;
			}
		}
		if ( segments != null ) {
			for ( d.a segment: segments) {
				if (((m_2) instanceCache).a(segment.b.a_4.toString()).size() == 0) {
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
