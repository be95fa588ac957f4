/*
 * Lifecycle observer whose onStop callback always throws a NullPointerException whenever the owner
 * stops.
 */
package com.talnenor.universal.common.util

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleOwnerExtKtOnStop1 : DefaultLifecycleObserver {
    override fun onStop(owner: LifecycleOwner) {
        throw NullPointerException()
    }
}
