package com.galsavio.android.uvp.player.core.util;

import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.dao.ApplicationData;
import com.galsavio.android.uvp.player.dao.ResourceConfiguration;
import com.galsavio.android.uvp.player.dao.SessionData;

import java.util.Map;

/**
 * Fills an ad url's macros and parameters. A "{name}" macro takes the value of the parameter of
 * that name; a parameter the url has no macro for is added as "name=value". Session custom
 * metadata whose key starts with the ad server prefix is added the same way, under the key less
 * the prefix. A "{number}" macro left over takes the resource configuration's metadata of that
 * key.
 */
public final class UrlSubstition {

    private UrlSubstition() {
    }

    public static String applySubstitutions(String url, ApplicationData applicationData, SessionData sessionData,
                                            VideoPlayer.VideoData videoData, String prefix,
                                            ResourceConfiguration resourceConfiguration, Map<String, String> parameters) {
        if (url == null) {
            return null;
        }
        StringBuilder result = new StringBuilder(url);
        if (parameters != null) {
            for (Map.Entry<String, String> entry : parameters.entrySet()) {
                apply(result, entry.getKey(), entry.getValue());
            }
        }
        if (sessionData != null && prefix != null) {
            for (Map.Entry<String, Object> entry : sessionData.getCustomMetadata().entrySet()) {
                if (entry.getKey() != null && entry.getKey().startsWith(prefix) && entry.getValue() != null) {
                    apply(result, entry.getKey().substring(prefix.length()), Util.urlEncode(String.valueOf(entry.getValue())));
                }
            }
        }
        if (resourceConfiguration != null) {
            int open = result.indexOf("{");
            while (open >= 0) {
                int close = result.indexOf("}", open);
                if (close < 0) {
                    break;
                }
                String name = result.substring(open + 1, close);
                String value = null;
                try {
                    Object metadata = resourceConfiguration.getMetadata(Integer.valueOf(name));
                    value = metadata != null ? Util.urlEncode(String.valueOf(metadata)) : "";
                } catch (NumberFormatException e) {
                    // not a metadata key: left as it is
                }
                if (value != null) {
                    result.replace(open, close + 1, value);
                    open = result.indexOf("{", open + value.length());
                } else {
                    open = result.indexOf("{", close);
                }
            }
        }
        return result.toString();
    }

    private static void apply(StringBuilder url, String name, String value) {
        if (name == null) {
            return;
        }
        String macro = "{" + name + "}";
        String text = value != null ? value : "";
        int at = url.indexOf(macro);
        if (at >= 0) {
            while (at >= 0) {
                url.replace(at, at + macro.length(), text);
                at = url.indexOf(macro, at + text.length());
            }
            return;
        }
        char last = url.length() > 0 ? url.charAt(url.length() - 1) : '?';
        if (url.length() > 0 && url.indexOf("?") < 0) {
            url.append('?');
        } else if (last != '?' && last != '&') {
            url.append('&');
        }
        url.append(name).append('=').append(text);
    }
}
