/*
 * Registers every Realm model class of this library in one library module, rather than a fixed
 * list.
 */
package com.elrito.android.mobileapi;

import io.realm.annotations.RealmModule;

@RealmModule(allClasses = true, library = true)
public class DefaultRealmModule  {
}
