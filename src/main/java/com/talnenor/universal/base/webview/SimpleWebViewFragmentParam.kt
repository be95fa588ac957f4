/*
 * Holds the title and URL passed to SimpleWebViewFragment as its parcelable arguments.
 */
package com.talnenor.universal.base.webview

import com.talnenor.universal.common.FragmentParams
import kotlinx.parcelize.Parcelize

@Parcelize
data class SimpleWebViewFragmentParam(
    val title: String,
    val url: String
) : FragmentParams
