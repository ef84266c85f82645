/*
 * Declares no members, so implementing it adds no methods to a class.
 */
package com.galsavio.android.uvp.player.core.dao;

public interface VideoPlayerInterface {
}
