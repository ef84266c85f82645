/*
 * Holds the integer ids of the bindable properties this module's layouts and view models use. Data
 * binding passes one of these ids to report a change to a single property.
 */
package com.elrito.android.comments;

/**
 * Binding property ids of this module: ids as the comments mapper
 * (com.elrito.android.comments.DataBinderMapperImpl) names them.
 */
public class BR {
    /**
     * Id 0 is reserved: a change reported with _all refreshes every bound expression at once.
     */
    public static final int _all = 0;
    public static final int authenticated = 1;
    public static final int likedByUser = 2;
    public static final int parentUserName = 3;
    public static final int label = 4;
    public static final int message = 5;
    public static final int isLoading = 6;
    public static final int waitingForRemoteData = 7;
    public static final int createdAt = 8;
    public static final int deleted = 9;
    public static final int isThreadClosed = 10;
    public static final int authorName = 11;
    public static final int viewModel = 12;
    public static final int closed = 13;
    public static final int likes = 14;
}
