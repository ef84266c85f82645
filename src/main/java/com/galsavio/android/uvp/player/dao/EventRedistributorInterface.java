package com.galsavio.android.uvp.player.dao;

/**
 * Decides, per player, which custom events the event redistributor passes on.
 */
public interface EventRedistributorInterface {

    boolean isValidCustomEvent(UVPEvent uvpEvent);
}
