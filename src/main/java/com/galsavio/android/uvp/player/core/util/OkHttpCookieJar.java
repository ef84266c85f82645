package com.galsavio.android.uvp.player.core.util;

import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Manage a set of cookies from the SDK<br>
 * Supports domain, name based caching
 *
 */
public final class OkHttpCookieJar implements CookieJar {

    /** The log tag */
    public static final String logTag = OkHttpCookieJar.class.getName();

    /** The name of the instance of this jar */
    public final String jarName;

    /** Cookies mapped by domain */
    public final Map<String, Map<String,Cookie>> cookiesByDomain;

    /** Returned when no cookies are stored */
    public final List<Cookie> noCookies = new ArrayList<Cookie>();
    /** Matched cookies */
    public final List<Cookie> matchedCookies = new ArrayList<Cookie>();

    /**
     * Constructor.
     * Pass in name for debugging
     * @param name The name of the instance of this cookie jar (for debugging)
     */
    public OkHttpCookieJar(String name) {
        // One jar per name is expected; create jars through getInstance so that callers with the
        // same name share the stored instance.
        this.jarName = name;
        cookiesByDomain = new HashMap<String, Map<String,Cookie>>();
    }

    /**
     * Get a cookie jar by name
     * @param name The name of the instance of this cookie jar (for debugging)
     * @return The cookie jar for the specified name, creating a new one if none exists and assigning to the specified name
     */
    public static OkHttpCookieJar getInstance(String name) {
        OkHttpCookieJar jar = null;

        // Block allocations to the same cookie jar
        synchronized(OkHttpCookieJar.class) {
            // Query for pre-existing
            jar = (OkHttpCookieJar)ObjectStore.getInstance().get(Util.concatenate("UVP.cookieJar_", name));

            if (jar == null) {
                // Create new
                jar = new OkHttpCookieJar(name);
                ObjectStore.getInstance().put(Util.concatenate("UVP.cookieJar_", name), jar);
            }
        }

        // Logging runs outside the lock, so it does not hold up other callers.
        if (UVPAPI.getInstance().isDebugMode()) {
            LogManager.getInstance().debug(logTag, Util.concatenate("CookieJar for '", name, "'"));
        }
        return jar;
    }

    /**
     * Remove all cookies stored in this jar
     */
    public synchronized void cleanup() {
        cookiesByDomain.clear();
    }

    /**
     * On a request, find Cookies we have that matches the URL and return them to be added to the request
     */
    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = null;

        // With nothing stored, the shared noCookies list is returned and no walk or pruning
        // happens.
        if (cookiesByDomain.size() > 0) {
            // matchedCookies is reused as scratch space; each caller receives its own copy.
            matchedCookies.clear();
            String httpDomain = url.host();
            // Store now to compare to cookie expiration time
            long now = System.currentTimeMillis();

            // See if there are any matches
            for (String domain : cookiesByDomain.keySet()) {
                // Does the host match this domain
                if (domainMatches(httpDomain, domain) && cookiesByDomain.get(domain) != null) {
                    Map<String,Cookie> cookieMap = cookiesByDomain.get(domain);

                    if (cookieMap != null) {
                        // Get the cookies stored for the domain
                        // Prune time expired cookies from the list
                        Iterator<String> keysIterator = cookieMap.keySet().iterator();
                        // Removal goes through the iterator so that pruning while walking the key
                        // set does not throw ConcurrentModificationException.
                        while (keysIterator.hasNext()) {
                            Cookie cookie = cookieMap.get(keysIterator.next());
                            if (cookie != null) {
                                long expiresAt = cookie.expiresAt();
                                // A negative expiry is kept as never expiring, and an expiry equal
                                // to now still counts as live. For example, with now at 5000,
                                // cookies expiring at 5000 or 6000 are returned and one expiring
                                // at 4999 is removed.
                                if (expiresAt < 0 || expiresAt >= now) {
                                    if (cookie.matches(url)) {
                                        matchedCookies.add(cookie);
                                    }
                                }
                                else {
                                    // Remove expired cookie
                                    keysIterator.remove();
                                }
                            }
                        }
                    }
                }
            }

            cookies = new ArrayList<Cookie>(matchedCookies); // unexpired cookies that match the URL
        }
        else {
            cookies = noCookies;  // nothing stored in the cookie jar so return none
        }

        return cookies;
    }

    /**
     * Check whether a host is the given cookie domain or one of its subdomains
     * @param host The request host
     * @param domain The cookie domain
     * @return true if the host matches the domain
     */
    private static boolean domainMatches(String host, String domain) {
        if (host.equals(domain)) {
            return true;
        }
        // Suffix match on a label boundary: host "a.example.com" matches domain "example.com", but
        // "badexample.com" does not, because the character before the suffix must be '.'. An empty
        // domain only matches an empty host.
        return domain.length() > 0
            && host.length() > domain.length()
            && host.endsWith(domain)
            && host.charAt(host.length() - domain.length() - 1) == '.';
    }

    /**
     *
     * On response, store any cookies included
     */
    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // An empty list stores nothing.
        if (cookies.size() > 0) {
            for (Cookie cookie : cookies) {
                if (cookie.domain() != null && cookie.name() != null) {
                    // Store/replace into Domain cookie map, by name
                    Map<String,Cookie> cookieMap = cookiesByDomain.get(cookie.domain());
                    if (cookieMap == null) {
                        // Create
                        cookieMap = new HashMap<String, Cookie>();
                        cookiesByDomain.put(cookie.domain(), cookieMap);
                    }
                    // Cookies are keyed by name only, so a later cookie with the same domain and
                    // name replaces the earlier one whatever its path.
                    cookieMap.put(cookie.name(), cookie);
                }
            }
        }
    }

}
