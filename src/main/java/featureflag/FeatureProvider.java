/*
 * Answers whether a given feature is on, with the source of that answer left to implementations.
 */
package featureflag;

public interface FeatureProvider {

    boolean isFeatureEnabled(Feature feature);
}
