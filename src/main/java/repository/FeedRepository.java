package repository;

/**
 * Feed repository handed to SplashActivity (app.home.SplashActivityInjector). Nothing in the app
 * calls a member of it, so it has none; the start-up feed sync runs through the ZalmeRen task group.
 */
public final class FeedRepository {
}
