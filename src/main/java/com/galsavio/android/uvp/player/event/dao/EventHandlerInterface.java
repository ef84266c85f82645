package com.galsavio.android.uvp.player.event.dao;

import com.galsavio.android.uvp.player.dao.UVPEvent;

/**
 * A subscriber to the player's events.
 */
public interface EventHandlerInterface {

    void onEvent(UVPEvent event);
}
