package startup;

/**
 * Start-up helper handed to SplashActivity (app.home.SplashActivityInjector). Nothing in the app
 * calls a member of it, so it has none.
 */
public final class AppStartupHelper {
}
