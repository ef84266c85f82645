package com.elrito.cnet.glide;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Final, and isManifestParsingEnabled() always answers false here.
 */
public final class ApplicationGlideModule extends AppGlideModule {
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
