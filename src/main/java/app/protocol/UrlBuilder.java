/*
 * Joins a fixed base URL, a path and a key parameter into one URL string.
 */
package app.protocol;

public class UrlBuilder {
    public interface AppConfig {} // the config type it holds; nothing here reads it

    public final String baseUrl;
    public final AppConfig config;

    public UrlBuilder(String baseUrl, AppConfig config) {
        this.baseUrl = baseUrl;
        this.config = config;
    }

    public final String buildUrl(String path, String params) {
        StringBuilder sb = new StringBuilder();
        // Parts are appended exactly as given, with no encoding: base "b", path "/p" and params
        // "k" give "b/p?key=k".
        sb.append(baseUrl).append(path).append("?key=").append(params);
        return sb.toString();
    }
}
