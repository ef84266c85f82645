/*
 * Declares two string getters, a comments forum id and a thread id, which each implementer must
 * supply.
 */
package com.elrito.android.mobileapi.model;

public interface Commentable {

    String getCommentsForumId();

    String getCommentsThreadId();
}
