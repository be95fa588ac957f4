/*
 * Lifecycle observer whose onDestroy callback always throws a NullPointerException when the owner
 * is destroyed.
 */
package com.talnenor.universal.common.util

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleOwnerExtKtOnDestroy1 : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        throw NullPointerException()
    }
}
