/*
 * Shows or clears an error on a TextInputLayout. A null message turns the error off, and any other
 * message is shown, inserted into messageFormat when one is given.
 */
@file:JvmName("TextInputLayoutKt")

package com.elrito.android.ui.extensions.android.support.design.widget

import com.google.android.material.textfield.TextInputLayout

fun TextInputLayout.setErrorMessage(message: String?, messageFormat: String? = null) {

    isErrorEnabled = (message != null)

    message?.let {

        val errorText =
            messageFormat?.let { format -> String.format(format, message) } ?: message

        error = errorText
    }
}
