package com.elrito.android.mobileapi;

import com.elrito.android.mobileapi.model.Ad;
import com.elrito.android.mobileapi.model.Bootstrap;
import com.elrito.android.mobileapi.model.NewsLetter;
import com.elrito.android.mobileapi.model.bootstrap.ContentUrlMapping;
import com.elrito.android.mobileapi.model.bootstrap.DictionaryCode;
import com.elrito.android.mobileapi.model.bootstrap.FilterValue;
import com.elrito.android.mobileapi.model.bootstrap.ListUrlMapping;
import com.elrito.android.mobileapi.model.bootstrap.NewsFilter;

import io.realm.annotations.RealmModule;

 /**
 * A {@see RealmModule} to serialize the {@see Bootstrap} class and its dependencies.
 */
@RealmModule(classes = {
   Bootstrap.class,
   Ad.class,
   ContentUrlMapping.class,
   ListUrlMapping.class,
   NewsFilter.class,
   FilterValue.class,
   NewsLetter.class,
   DictionaryCode.class
}, library = true)
public class BootstrapRealmModule {
}
