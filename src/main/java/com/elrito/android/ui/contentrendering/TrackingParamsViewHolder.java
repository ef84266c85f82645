package com.elrito.android.ui.contentrendering;

import java.util.Map;

/**
 * Exposes tracking parameters as a map; the setter accepts values of any type.
 */
public interface TrackingParamsViewHolder {
    Map<String, Object> getTrackingParams();

    void setTrackingParams(Map<String, ? extends Object> map);
}
