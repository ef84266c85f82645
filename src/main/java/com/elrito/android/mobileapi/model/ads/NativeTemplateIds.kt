/*
 * Holds two optional native template ID strings, flex and powerbar, each null by default.
 */
package com.elrito.android.mobileapi.model.ads

data class NativeTemplateIds(val flex: String? = null, val powerbar: String? = null)
