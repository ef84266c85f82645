package com.elrito.android.comments

import com.elrito.android.mobileapi.model.MetaData
import com.elrito.android.mobileapi.model.disqus.DisqusPost

/**
 * This class will adapt a  {(Throwable?) -> Unit} to a {(DisqusPost?, MetaData?, Throwable?) -> Unit}
 * so it can be used by the DisqusAPI.
 */
class ErrorCallbackAdapter(private val callback: (Throwable?) -> Unit): ((DisqusPost?, MetaData?, Throwable?) -> Unit) {
    /**
     * Post and metadata are dropped; only the error reaches the callback, null meaning success.
     */
    override fun invoke(post: DisqusPost?, data: MetaData?, error: Throwable?) =
            invoke(error)

    fun invoke(error: Throwable?) = callback(error)
}
