package com.belreren.services.firebase;

import com.belreren.services.firebase.base.FirebaseCollectionRepository;

import json.serialization.a_2;
import json.serialization.b_2;
import json.serialization.c_2;
import json.serialization.j_2;

import gq.l_2;

import hm.e_2;
import hm.h_2;

import ip.g0_2;

import zo.d_2;

/**
 * Reads bookmark documents under the current user's path. getAll, getFirestore and getUid are
 * delegated to DefaultImpls.
 */
public final class FirebaseBookmarkRepository implements FirebaseCollectionRepository {

    @Override
    public Object getAll(d_2 continuation) throws Exception {
        return FirebaseCollectionRepository.DefaultImpls.getAll(this, continuation);
    }

    @Override
    public c_2 getApp() {
        return j_2.b(b_2.a);
    }

    @Override
    public String getCollectionPath() {
        // The path is rebuilt on every call from getUid(), so it follows the current uid. For
        // example, uid "u1" gives /users/u1/bookmarks/us/items.
        return "/users/" + getUid() + "/bookmarks/us/items";
    }

    @Override
    public e_2 getFirestore() {
        return FirebaseCollectionRepository.DefaultImpls.getFirestore(this);
    }

    @Override
    public String getUid() {
        return FirebaseCollectionRepository.DefaultImpls.getUid(this);
    }

    @Override
    public FirebaseBookmark mapToModel(hm.d_2 snapshot) {
        // This stays null unless every step in the try completes, because the constructor call is
        // the last statement.
        FirebaseBookmark bookmark = null;
        // Any failure while reading the document yields a null bookmark.
        try {
            h_2 behavior = h_2.NONE;
            Object idValue = snapshot.a().e("id", snapshot.c(behavior));
            FirebaseBookmarkRepository$1 idConverter = FirebaseBookmarkRepository$1.INSTANCE;
            String id = (String) a_2.m(l_2.d(g0_2.i(String.class)), idValue, idConverter);
            Object contentTypeValue = snapshot.a().e("contentType", snapshot.c(behavior));
            FirebaseBookmarkRepository$2 contentTypeConverter = FirebaseBookmarkRepository$2.INSTANCE;
            String contentType = (String) a_2.m(l_2.d(g0_2.i(String.class)), contentTypeValue, contentTypeConverter);
            // Falls back from createdAt to dateSaved, then to a default instant.
            eq.e_2 dateSaved;
            try {
                eq.e_2.a_2 instantCompanion = eq.e_2.c;
                Object createdAtValue = snapshot.a().e("createdAt", snapshot.c(behavior));
                FirebaseBookmarkRepository$3 createdAtConverter = FirebaseBookmarkRepository$3.INSTANCE;
                // The value is cast to long, so any fraction is dropped: 1500.7 becomes 1500.
                dateSaved = instantCompanion.b((long) ((Number) a_2.m(l_2.d(g0_2.i(double.class)), createdAtValue, createdAtConverter)).doubleValue());
            } catch (Throwable createdAtError) {
                try {
                    eq.e_2.a_2 instantCompanion = eq.e_2.c;
                    h_2 fallbackBehavior = h_2.NONE;
                    Object dateSavedValue = snapshot.a().e("dateSaved", snapshot.c(fallbackBehavior));
                    FirebaseBookmarkRepository$4 dateSavedConverter = FirebaseBookmarkRepository$4.INSTANCE;
                    dateSaved = eq.e_2.a_2.d(instantCompanion, (long) ((Number) a_2.m(l_2.d(g0_2.i(double.class)), dateSavedValue, dateSavedConverter)).doubleValue(), 0L,
                            2, null);
                } catch (Throwable dateSavedError) {
                    // This branch reads nothing from the snapshot. The date therefore gets three
                    // tries, while every other field gets one.
                    dateSaved = eq.a_2.a.a();
                }
            }
            h_2 fieldBehavior = h_2.NONE;
            Object descriptionValue = snapshot.a().e("description", snapshot.c(fieldBehavior));
            FirebaseBookmarkRepository$5 descriptionConverter = FirebaseBookmarkRepository$5.INSTANCE;
            String description = (String) a_2.m(l_2.d(g0_2.i(String.class)), descriptionValue, descriptionConverter);
            Object slugValue = snapshot.a().e("slug", snapshot.c(fieldBehavior));
            FirebaseBookmarkRepository$6 slugConverter = FirebaseBookmarkRepository$6.INSTANCE;
            String slug = (String) a_2.m(l_2.d(g0_2.i(String.class)), slugValue, slugConverter);
            Object thumbnailValue = snapshot.a().e("thumbnailImageUrl", snapshot.c(fieldBehavior));
            FirebaseBookmarkRepository$7 thumbnailConverter = FirebaseBookmarkRepository$7.INSTANCE;
            String thumbnailImageUrl = (String) a_2.m(l_2.d(g0_2.i(String.class)), thumbnailValue, thumbnailConverter);
            Object titleValue = snapshot.a().e("title", snapshot.c(fieldBehavior));
            FirebaseBookmarkRepository$8 titleConverter = FirebaseBookmarkRepository$8.INSTANCE;
            String title = (String) a_2.m(l_2.d(g0_2.i(String.class)), titleValue, titleConverter);
            Object uuidValue = snapshot.a().e("uuid", snapshot.c(fieldBehavior));
            FirebaseBookmarkRepository$9 uuidConverter = FirebaseBookmarkRepository$9.INSTANCE;
            String uuid = (String) a_2.m(l_2.d(g0_2.i(String.class)), uuidValue, uuidConverter);
            // This is reached only if id, contentType, description, slug, thumbnailImageUrl, title
            // and uuid all read and cast without throwing.
            bookmark = new FirebaseBookmark(id, contentType, dateSaved, description, slug, thumbnailImageUrl, title, uuid);
        } catch (Throwable ignored) {}
        return bookmark;
    }
}
