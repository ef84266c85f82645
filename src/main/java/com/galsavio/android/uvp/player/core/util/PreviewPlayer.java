package com.galsavio.android.uvp.player.core.util;

import com.galsavio.android.uvp.player.dao.PreviewInterface;

import ja.b1_2;

/**
 * Preview Player Helper class to store the context of <br>
 * the views and the preview, plus the actual callback
 *
 */
public class PreviewPlayer {
    // The callback
    public PreviewInterface callback;

    // The player
    public final b1_2 player;

    // The player id
    public final String playerId;

    // Was it rendered?
    public boolean rendered;

    // The URL
    public String url;

    /**
     * Constructor
     * @param id The player id
     * @param player The player
     *
     * @param callback The callback
     * @param url The url being shown
     */
    public PreviewPlayer(String id, b1_2 player,  PreviewInterface callback, String url) {
        // The player and id are fixed for the life of this object. The callback and url may be
        // replaced later through their setters.
        this.playerId = id;
        this.player = player;
        this.callback = callback;
        this.url = url;

        // A new preview starts as not rendered, and only setRendered changes that.
        rendered = false;
    }

    /**
     * Get the callback
     * @return the callback
     */
    public PreviewInterface getCallback() {
        return callback;
    }

    /**
     * Get the player
     * @return the player
     */
    public b1_2 getPlayer() {
        return player;
    }

    /**
     * Get the player id
     * @return the player id
     */
    public String getPlayerId() {
        return playerId;
    }

    /**
     * Get the url being played
     * @return the url being played
     */
    public String getUrl() {
        return url;
    }

    /**
     * See if rendered
     * @return true if rendered previously
     */
    public boolean isRendered() {
        return rendered;
    }

    /**
     * Set the callback
     * @param callback the callback to set
     */
    public void setCallback(PreviewInterface callback) {
        this.callback = callback;
    }

    /**
     * @param rendered the rendered to set
     */
    public void setRendered(boolean rendered) {
        this.rendered = rendered;
    }

    /**
     * @param url the url to set
     */
    public void setUrl(String url) {
        this.url = url;
    }
 
}
