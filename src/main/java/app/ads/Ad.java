package app.ads;

/**
 * An ad slot request. Loaders keep one buffer per id, so two requests with the same id share
 * their fetched results.
 */
public interface Ad {

    String getId();
}
