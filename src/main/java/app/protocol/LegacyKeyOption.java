package app.protocol;

public final class LegacyKeyOption implements KeyOptions {
    public LegacyKeyOption(KeyOptionConfig keyOptionConfig) {
    }
}
