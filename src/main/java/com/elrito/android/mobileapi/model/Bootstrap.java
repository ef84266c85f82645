/*
 * Holds start-up configuration as one Realm object: content and list URL mappings, news filters,
 * newsletters, country and state code lists, and an optional splash ad. Each public getter and
 * setter calls the matching realmGet$ or realmSet$ method rather than the field, so a subclass
 * that overrides those accessors decides where the values come from. The six list fields are
 * non-null from construction, and their setters keep them that way; the splash ad may be null.
 */
package com.elrito.android.mobileapi.model;

import com.elrito.android.mobileapi.model.bootstrap.ContentUrlMapping;
import com.elrito.android.mobileapi.model.bootstrap.DictionaryCode;
import com.elrito.android.mobileapi.model.bootstrap.ListUrlMapping;
import com.elrito.android.mobileapi.model.bootstrap.NewsFilter;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_elrito_android_mobileapi_model_BootstrapRealmProxyInterface;

import kotlin.jvm.internal.Intrinsics;

public class Bootstrap extends RealmObject implements com_elrito_android_mobileapi_model_BootstrapRealmProxyInterface {
    public final RealmList<ContentUrlMapping> getUrlMappings() {
        return realmGet$urlMappings();
    }

    public final void setUrlMappings(RealmList<ContentUrlMapping> urlMappings) {
        // checkNotNullParameter throws on null. Every list setter here has the same guard, but
        // setSplashAd does not.
        Intrinsics.checkNotNullParameter(urlMappings, "<set-?>");
        realmSet$urlMappings(urlMappings);
    }

    private RealmList<ContentUrlMapping> urlMappings;

    public final RealmList<ListUrlMapping> getListUrlMappings() {
        return realmGet$listUrlMappings();
    }

    public final void setListUrlMappings(RealmList<ListUrlMapping> listUrlMappings) {
        Intrinsics.checkNotNullParameter(listUrlMappings, "<set-?>");
        realmSet$listUrlMappings(listUrlMappings);
    }

    private RealmList<ListUrlMapping> listUrlMappings;

    public final RealmList<NewsFilter> getNewsFilters() {
        return realmGet$newsFilters();
    }

    public final void setNewsFilters(RealmList<NewsFilter> newsFilters) {
        Intrinsics.checkNotNullParameter(newsFilters, "<set-?>");
        realmSet$newsFilters(newsFilters);
    }

    private RealmList<NewsFilter> newsFilters;

    public final RealmList<NewsLetter> getNewsletters() {
        return realmGet$newsletters();
    }

    public final void setNewsletters(RealmList<NewsLetter> newsletters) {
        Intrinsics.checkNotNullParameter(newsletters, "<set-?>");
        realmSet$newsletters(newsletters);
    }

    private RealmList<NewsLetter> newsletters;

    public final Ad getSplashAd() {
        return realmGet$splashAd();
    }

    /**
     * Accepts null, which leaves the configuration without a splash ad; getSplashAd then returns
     * null.
     */
    public final void setSplashAd(Ad splashAd) {
        realmSet$splashAd(splashAd);
    }

    private Ad splashAd;

    /**
     * Countries and states share the DictionaryCode element type but are kept in separate fields,
     * and each setter replaces only its own list.
     */
    public final RealmList<DictionaryCode> getCountries() {
        return realmGet$countries();
    }

    public final void setCountries(RealmList<DictionaryCode> countries) {
        Intrinsics.checkNotNullParameter(countries, "<set-?>");
        realmSet$countries(countries);
    }

    private RealmList<DictionaryCode> countries;

    public final RealmList<DictionaryCode> getStates() {
        return realmGet$states();
    }

    public final void setStates(RealmList<DictionaryCode> states) {
        Intrinsics.checkNotNullParameter(states, "<set-?>");
        realmSet$states(states);
    }

    private RealmList<DictionaryCode> states;

    /**
     * Seeds every list through its realmSet$ accessor rather than the field, so a subclass that
     * overrides the accessors also receives the empty lists; splashAd stays null.
     */
    public Bootstrap() {
        realmSet$urlMappings(new RealmList());
        realmSet$listUrlMappings(new RealmList());
        realmSet$newsFilters(new RealmList());
        realmSet$newsletters(new RealmList());
        realmSet$countries(new RealmList());
        realmSet$states(new RealmList());
    }

    /**
     * Within this class, the realmGet$/realmSet$ pairs below are the only direct readers and
     * writers of the fields. They use raw RealmList types, so element types are checked only at
     * compile time, through the typed public methods.
     */
    public RealmList realmGet$urlMappings() {
        return this.urlMappings;
    }

    public void realmSet$urlMappings(RealmList realmList) {
        this.urlMappings = realmList;
    }

    public RealmList realmGet$listUrlMappings() {
        return this.listUrlMappings;
    }

    public void realmSet$listUrlMappings(RealmList realmList) {
        this.listUrlMappings = realmList;
    }

    public RealmList realmGet$newsFilters() {
        return this.newsFilters;
    }

    public void realmSet$newsFilters(RealmList realmList) {
        this.newsFilters = realmList;
    }

    public RealmList realmGet$newsletters() {
        return this.newsletters;
    }

    public void realmSet$newsletters(RealmList realmList) {
        this.newsletters = realmList;
    }

    public Ad realmGet$splashAd() {
        return this.splashAd;
    }

    public void realmSet$splashAd(Ad ad) {
        this.splashAd = ad;
    }

    public RealmList realmGet$countries() {
        return this.countries;
    }

    public void realmSet$countries(RealmList realmList) {
        this.countries = realmList;
    }

    public RealmList realmGet$states() {
        return this.states;
    }

    public void realmSet$states(RealmList realmList) {
        this.states = realmList;
    }
}
