/*
 * Wraps a map from group name to codec or feature names and answers every query through get, which
 * turns a missing map or group into an empty list, so supports and the named checks return false
 * instead of failing.
 */
package com.galsavio.android.uvp.player.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The device's media capabilities as Util.getMediaCapabilities reports them: codec and feature
 * names listed under "VIDEO", "AUDIO", "DRM", "HDR" and "UHD".
 */
public final class MediaCapabilities {

    private final Map<String, List<String>> capabilities;

    public MediaCapabilities(Map<String, List<String>> capabilities) {
        this.capabilities = capabilities;
    }

    public List<String> get(String group) {
        List<String> list = capabilities != null ? capabilities.get(group) : null;
        // A missing group gets a fresh empty list each call, so adding to it changes nothing; a
        // present list is returned itself, not a copy.
        return list != null ? list : new ArrayList<>();
    }

    public boolean supports(String group, String name) {
        // List.contains uses equals, so names must match exactly, e.g. "HDR10+" is not "hdr10+".
        return get(group).contains(name);
    }

    public boolean supportsAVC() {
        return supports("VIDEO", "AVC");
    }

    public boolean supports3GPP() {
        return supports("VIDEO", "3GPP");
    }

    public boolean supportsVP8() {
        return supports("VIDEO", "VP8");
    }

    public boolean supportsVP9() {
        return supports("VIDEO", "VP9");
    }

    public boolean supportsHdr10() {
        return supports("HDR", "HDR10");
    }

    public boolean supportsHdr10Plus() {
        return supports("HDR", "HDR10+");
    }

    public boolean supportsHlg() {
        return supports("HDR", "HLG");
    }

    public boolean supportsDolbyVision() {
        return supports("HDR", "DOLBYVISION");
    }

    @Override
    public String toString() {
        // String.valueOf prints "null" when the map is null.
        return String.valueOf(capabilities);
    }
}
