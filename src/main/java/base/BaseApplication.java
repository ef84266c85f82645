package base;

import app.inject.InjectingApplication;

/**
 * The app's Application base: its object graph is injected through applicationInjector() in
 * onCreate (InjectingApplication), and it hands out the injector screens use.
 */
public abstract class BaseApplication extends InjectingApplication {
}
