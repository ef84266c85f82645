/*
 * Contract for a consent store: a page script yields consent text, saveConsent persists it, and
 * getName labels the store.
 */
package consent;

public interface ConsentStorage {
    String getScript();

    void saveConsent(String json);

    String getName();
}
