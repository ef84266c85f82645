/*
 * Dagger members injector that sets the videoFactory and userSession fields of an already
 * constructed VideoViewHolder. Each injectMembers call asks both providers for a value, the video
 * factory first and then the user session. The static inject methods set one field each and can be
 * called without an injector instance, and create simply calls the constructor.
 */
package com.elrito.cnet.contentrendering.viewholder;

import app.session.UserSession;

import dagger.MembersInjector;

import app.video.VideoFactory;

import javax.inject.Provider;

public final class VideoViewHolder_MembersInjector implements MembersInjector<VideoViewHolder> {
  private final Provider<UserSession> userSessionProvider;

  private final Provider<VideoFactory> videoFactoryProvider;

  public VideoViewHolder_MembersInjector(Provider<VideoFactory> videoFactoryProvider,
      Provider<UserSession> userSessionProvider) {
    this.videoFactoryProvider = videoFactoryProvider;
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<VideoViewHolder> create(Provider<VideoFactory> videoFactoryProvider,
      Provider<UserSession> userSessionProvider) {
    return new VideoViewHolder_MembersInjector(videoFactoryProvider, userSessionProvider);
  }

  public static void injectUserSession(VideoViewHolder instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  public static void injectVideoFactory(VideoViewHolder instance, VideoFactory videoFactory) {
    instance.videoFactory = videoFactory;
  }

  @Override
  public void injectMembers(VideoViewHolder instance) {
    injectVideoFactory(instance, videoFactoryProvider.get());
    injectUserSession(instance, userSessionProvider.get());
  }
}
