package com.galsavio.android.uvp.player.ui.dao;

/**
 * The player's own control skin, as the UI configuration refers to it.
 */
public interface UIHandlerInterface {

    boolean isFullScreen();
}
