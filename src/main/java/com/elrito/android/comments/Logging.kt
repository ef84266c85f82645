package com.elrito.android.comments

import android.util.Log

/** Writes this message to the comments log. */
internal fun String.log() {
    Log.v("Comments", this)
}
