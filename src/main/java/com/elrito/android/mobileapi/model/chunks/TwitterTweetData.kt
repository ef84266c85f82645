/*
 * Chunk data holding only a tweet id, a required non-null string.
 */
package com.elrito.android.mobileapi.model.chunks

data class TwitterTweetData(val tweetId:String) : ChunkData()
