package app.protocol;

public final class LegacyKeyOption implements KeyOptions {
    public interface KeyOptionConfig {} // the options type it is built from; nothing here reads it

    public LegacyKeyOption(KeyOptionConfig keyOptionConfig) {
    }
}
