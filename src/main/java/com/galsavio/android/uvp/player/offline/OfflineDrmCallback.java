/*
 * Answers key and provisioning requests for one content id, either by delegating to an o_2 built
 * from the video's DRM URI and an HTTP data source, or by reading a persisted entry from
 * PersistedDrmKeyStore. getInstance keeps one shared instance and builds a new one whenever the
 * requested content id or online flag differs from the held one. In offline mode the constructor
 * loads the key file from the download index path, so the store is filled before any request is
 * answered.
 */
package com.galsavio.android.uvp.player.offline;

import com.galsavio.android.uvp.player.core.util.UVPBandwidthMeter;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.VideoData;
import com.galsavio.android.uvp.player.extensions.UVPHttpDataSourceFactory;

import f.j.b.a.h0.k_2;
import f.j.b.a.h0.o_2;
import f.j.b.a.h0.q_2;

import java.util.UUID;

/**
 * Callback providing media keys and provisioning, online or from the offline key store.
 */
public class OfflineDrmCallback implements q_2 {

	/**
	 * Shared by every getInstance caller; replaced rather than updated when content or mode
	 * changes.
	 */
	public static OfflineDrmCallback instance;
    
	public final boolean useOnlineDrm;
	public final VideoData videoData;
	/**
	 * Set only in online mode with video data present; otherwise it stays null.
	 */
	public o_2 onlineCallback;
	
	/**
	 * Gets DRM callback.
	 * @param contentId                 the id of content.
	 * @param useOnlineDrm          the use of online DRM.
	 * @return the DRM callback.
	 */
	public static OfflineDrmCallback getInstance(String contentId, boolean useOnlineDrm) {
	   
		// String.valueOf makes the id comparison null-tolerant: a null held id and a null
		// requested id both become "null" and count as equal. A held instance without video data
		// is always replaced.
		if (instance == null || instance.useOnlineDrm != useOnlineDrm || instance.videoData == null
				|| !String.valueOf(instance.videoData.getContentId()).equals(String.valueOf(contentId))) {
	        instance = new OfflineDrmCallback(contentId, useOnlineDrm);
	    }
	    
		return instance;
	}
    
    /**
     * Instantiates a new OfflineDrmCallback
     * @param contentId            the content id.
     * @param useOnlineDrm         the use of online DRM.
     */
    public OfflineDrmCallback(String contentId, boolean useOnlineDrm) {
    	this.useOnlineDrm = useOnlineDrm;
    	this.videoData = Util.getVideoData(contentId);

     	// Without video data, neither the online callback nor the key file is set up.
     	if (this.videoData != null) {
    		if (useOnlineDrm) {
	          	this.onlineCallback = new o_2(this.videoData.getDrm().getUri(), false, new UVPHttpDataSourceFactory(contentId, Util.getHttpClient(contentId, true), Util.getUserAgent(this.videoData.getContext()), new UVPBandwidthMeter(contentId, this.videoData, null, null)));
	    	}
	    	else {
	    		String filename = Downloader.getInstance().getIndexPath(contentId);
	    		filename = Util.concatenate(filename, "OfflineDrmKeys.uvp");
	    		// loadDataStore skips reading when the store already holds entries loaded from
	    		// this same file name.
	    		PersistedDrmKeyStore.getInstance().loadDataStore(contentId, filename);
	    	}
    	}
    }
    
    @Override
    public byte[] executeKeyRequest(UUID uuid, k_2.c request) throws Exception {
    	// Offline, get Base64-decodes the stored entry into "type|uri|key" text and getKey
    	// Base64-decodes its third token into the returned bytes; with no entry for the content
    	// id, get returns null and so does getKey.
    	return (this.useOnlineDrm) ? this.onlineCallback.executeKeyRequest(uuid, request) : PersistedDrmKeyStore.getInstance().getKey(PersistedDrmKeyStore.getInstance().get(this.videoData.getContentId()));
    }

    @Override
    public byte[] executeProvisionRequest(UUID uuid, k_2.e request) throws Exception {
    	// Offline provisioning returns the same stored key bytes as a key request.
    	return (this.useOnlineDrm) ? this.onlineCallback.executeProvisionRequest(uuid, request) : PersistedDrmKeyStore.getInstance().getKey(PersistedDrmKeyStore.getInstance().get(this.videoData.getContentId()));
    }
}
