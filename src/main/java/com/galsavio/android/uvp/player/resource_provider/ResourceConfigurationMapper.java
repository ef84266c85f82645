package com.galsavio.android.uvp.player.resource_provider;

import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.BaseResourceConfiguration;
import com.galsavio.android.uvp.player.dao.ResourceConfiguration;
import com.galsavio.android.uvp.player.dao.ResourceConfigurationInterface;

/*
 * This class maps the ResourceConfigurationInterface (base class for accepting resource configurations)
 * into the core player class ResourceConfiguration 
 */
public class ResourceConfigurationMapper {
	
	/**
	 * Shared instance, created on the first getInstance() call. The field is public, so any caller
	 * can replace it.
	 */
	public static ResourceConfigurationMapper instance;
	
	/**
	 * Returns the same mapper on every call after the first, until someone reassigns instance.
	 */
	public static ResourceConfigurationMapper getInstance() {
		if (instance == null)
			instance = new ResourceConfigurationMapper();
		return instance;
	}
	
	/**
	 * This method maps the BaseResourceConfiguration into the Core player class ResourceConfiguration
	 * Note, this method mutates the rci by clearing its meta data once it has been passed on.
	 * @param rci ResourceConfigurationInterface (BaseResourceConfiguration) instance
	 * @return core player instance of ResourceConfiguration
	 */
	public final ResourceConfiguration convert(BaseResourceConfiguration rci) {
		ResourceConfiguration rc = new ResourceConfiguration(rci.getContext());
		// set the played flag false
		rc.setPlayedFlag(false);
		
		// Map the VR360, localAsset, and resource provider from the rci to the view
		rc.setVR360Flag(rci.isVr360());
		rc.setLocalAssetFlag(rci.isLocalAsset());
		rc.setProvider(rci.getProvider());
		
		// pass the video surface instance
		rc.setVideoSurface(rci.getVideoSurface());

		// map the metadata from the mutable RCI to the view
		for (Integer key : rci.getMetadataKeys()) {
			// Each value is read before its key is set to null in rci, so it reaches rc before
			// being dropped from the source.
			Object o = rci.getMetadata(key);
			rc.setMetadata(key, o);
			// clear the metadata from the RCI instance since has been passed to the new view
			rci.setMetadata(key, null);
		}
		
		// If a content URI is present, determine the local asset flag by the asset path
		if (rc.getMetadata(103) != null) {
			// Overrides the flag copied from rci.isLocalAsset(), so it must run after both the
			// flag copy and the metadata copy. A non-String value under this key fails the cast.
			rc.setLocalAssetFlag(Util.isLocalAsset((String)rc.getMetadata(103)));
		}
		
		// clear the resources from the RCI instance since has been passed to the new view
		rci.clear();
		// rci is cleared only after every read above, so nothing is lost to the clear.
		return rc;
	}

	/**
	 * Mapping method for accepting the player core level resource configuration for player setup.
	 * A ResourceConfiguration is returned as is; a BaseResourceConfiguration is converted into a new
	 * ResourceConfiguration instance.
	 * Note, resources set in the incoming are cleared by the conversion
	 * @param rci ResourceConfigurationInterface instance holding resources 
	 * @return ResourceConfiguration instance, or null if unable to map
	 */
	public ResourceConfiguration map(ResourceConfigurationInterface rci) {
		// Stays null for a null argument or for any other interface implementation.
		ResourceConfiguration rc = null;
		if (rci instanceof ResourceConfiguration)
			rc = (ResourceConfiguration) rci;
		else if (rci instanceof BaseResourceConfiguration)
			rc = convert((BaseResourceConfiguration)rci);
		// A ResourceConfiguration is returned as the same object: it is not copied and not
		// cleared.
		return rc;
	}
}
