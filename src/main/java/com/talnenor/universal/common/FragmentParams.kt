/*
 * Marks screen parameters as parcelable and stores them in a Bundle under one fixed key, the same
 * key SimpleWebViewFragment reads in onCreate.
 */
package com.talnenor.universal.common

import android.os.Bundle
import android.os.Parcelable

interface FragmentParams : Parcelable {
    object ParamsBundler {
        const val EXTRA_PARAMS_KEY = "fragment:params"

        fun FragmentParams.toBundle(): Bundle = Bundle().apply {
            // this@toBundle is the params object, not the new Bundle that apply makes the
            // receiver.
            putParcelable(EXTRA_PARAMS_KEY, this@toBundle)
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0

        /**
         * The arguments Bundle of a screen, holding params under ParamsBundler.EXTRA_PARAMS_KEY.
         */
        fun toBundle(params: FragmentParams): Bundle = with(ParamsBundler) { params.toBundle() }
    }
}
