package com.elrito.android.mobileapi.model.bootstrap;

/**
 * Regex, slug and edition id each have a getter and a setter. Map type is read-only.
 */
public interface UrlMapping {

    MappableType getMapType();

    String getRegex();

    void setRegex(String mapping);

    String getSlug();

    void setSlug(String slug);

    String getEditionId();

    void setEditionId(String editionId);

    interface MappableType {
    }
}
