/*
 * Static setters that write a video factory and a user session into the matching fields of a
 * VideoPlayerViewDelegate, one field per call.
 */
package app.di;

import app.session.UserSession;

import app.video.VideoFactory;

public final class TrackingFieldsInjector {

    public static void injectVideoFactory(VideoPlayerViewDelegate _player, VideoFactory _videoFactory) {
        _player.videoFactory = _videoFactory;
    }

    public static void injectUserSession(VideoPlayerViewDelegate _player, UserSession _userSession) {
        _player.userSession = _userSession;
    }

}
