/*
 * Gson hook that flattens a tracking JSON object into a string-to-string map wrapped in Tracking.
 * Seven structural keys are dropped first, then every remaining value becomes text via
 * getAsString, with JSON nulls replaced by a marker. A null element gives a Tracking from its
 * no-argument constructor.
 */
package com.elrito.android.mobileapi.deserializers;

import android.util.Log;

import com.elrito.android.mobileapi.model.Tracking;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class TrackingDeserializer implements JsonDeserializer<Tracking> {

    private static final String TAG = "TrackingDeserializer";

    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    @Override
    public Tracking deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // The else branch is reached only for null json, because getAsJsonObject throws for
        // non-objects instead of returning null.
        if ((json != null ? json.getAsJsonObject() : null) != null) {
            JsonObject jsonObject = json.getAsJsonObject();
            String[] keysToRemove = new String[]{"section", "primaryTopicId", "primaryTopicSlug", "hierarchy", "primaryCollectionId", "primaryCollectionSlug", "tags"};

            int i = 0;

            for(int length = keysToRemove.length; i < length; ++i) {
                String key = keysToRemove[i];
                // remove edits the object in place, so the caller's parsed tree also loses these
                // keys.
                jsonObject.remove(key);
            }

            Log.v(TAG, "deserialize -> jsonObject: " + jsonObject);

            Iterable iterable = jsonObject.entrySet();
            Intrinsics.checkNotNullExpressionValue(iterable, "jsonObject.entrySet()");
            Collection destination = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10)));
            Iterator tracking = iterable.iterator();

            // JSON nulls are stored as the "-null-" marker string
            while(tracking.hasNext()) {
                Map.Entry entry = (Map.Entry)tracking.next();
                // Numbers become their text, e.g. {"section":"x","count":3,"ref":null} ends as
                // count="3" and ref="-null-". A nested object value makes getAsString throw.
                destination.add(TuplesKt.to(entry.getKey(), ((JsonElement)entry.getValue()).isJsonNull() ? "-null-" : ((JsonElement)entry.getValue()).getAsString()));
            }

            // Keys in a JsonObject are unique, so no pair overwrites another when the list becomes
            // a map.
            Map map = MapsKt.toMap(destination);
            return new Tracking(map);
        } else {
            return new Tracking();
        }
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
