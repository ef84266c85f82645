package com.elrito.android.comments

import com.elrito.android.mobileapi.model.disqus.DisqusPost
import com.elrito.android.mobileapi.model.disqus.DisqusThreadPosts
import io.realm.Realm

/**
 * This class implements a {Realm.Transaction} in order to add a new post
 * to the DisqusThreadPosts of a thread
 */
class InsertPostTransaction(
        private val forum: String?,
        private val threadId: String?,
        private val post: DisqusPost
) : Realm.Transaction {

    override fun execute(backgroundRealm: Realm) {
        // Does nothing when no DisqusThreadPosts row matches both the forum and the thread.
        backgroundRealm.where(DisqusThreadPosts::class.java)
            .equalTo("forum", forum)
            .equalTo("thread", threadId)
            .findFirst()
            ?.let { threadPosts ->
                val sourceItems: List<DisqusPost> = backgroundRealm.copyFromRealm(threadPosts.posts)
                val parentId = post.parentId
                // We will calculate the insert index by finding the parentId index
                // and adding one.
                // If there is not any parent with the parentId id we will just insert the
                // new post at the beginning (with index equals to 0)
                val insertionIndex = parentId?.let { id ->
                    sourceItems.map { sourceItem -> sourceItem.id }.indexOfFirst { id == it }.takeIf { it >= 0 }?.plus(1)
                } ?: 0
                "saveInRealm -> insertionIndex: $insertionIndex".let {
                }
                // Example: a parent at index 2 gives index 3, so a reply lands right after its
                // parent; a missing or unknown parent puts the post first.
                sourceItems.toMutableList().let { newItems ->
                    newItems
                        .add(insertionIndex, post)
                    newItems.toList()
                }.let { newItems ->
                    threadPosts.posts.let { posts ->
                        posts.deleteAllFromRealm()
                        // The items were copied out of Realm above, so deleting the stored posts
                        // keeps the list being re-added.
                        posts.addAll(newItems)
                    }
                }
                backgroundRealm.copyToRealmOrUpdate(threadPosts)
            }
    }

}
