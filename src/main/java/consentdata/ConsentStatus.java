package consentdata;

/**
 * What the consent check at start-up found: whether the user still has a consent choice to make.
 */
public enum ConsentStatus {
    Required,
    NotRequired
}
