/*
 * Connects a fragment's loading, error and message states to observers scoped to its view
 * lifecycle, and disposes the held disposable when that view lifecycle ends. observeState looks up
 * the floating top message view, registers this handler on the view lifecycle, then subscribes the
 * three state observers, each handed this handler.
 */
package com.talnenor.universal.base.handler

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.talnenor.universal.widget.floatingtopmessage.FloatingTopMessageView

import disposal.UiDisposable

import state.UiStateOwner

import stateui.ErrorStateObserver
import stateui.LoadingStateObserver
import stateui.MessageStateObserver
import stateui.StateUiHandler

open class DefaultStateUiHandler : StateUiHandler, DefaultLifecycleObserver {

    var disposable: UiDisposable? = null
    var floatingTopMessageView: FloatingTopMessageView? = null

    final override fun observeState(fragment: Fragment, owner: UiStateOwner) {
        floatingTopMessageView = FloatingTopMessageView.from(fragment)
        fragment.viewLifecycleOwner.lifecycle.addObserver(this)

        owner.loadingState.observe(fragment.viewLifecycleOwner, LoadingStateObserver(this, fragment, 0))
        owner.errorState.observe(fragment.viewLifecycleOwner, ErrorStateObserver(this, fragment, 0))
        owner.messageState.observe(fragment.viewLifecycleOwner, MessageStateObserver(fragment, this, 0))
    }

    final override fun onDestroy(owner: LifecycleOwner) {
        // Does nothing when no disposable has been assigned.
        disposable?.dispose()
    }
}
