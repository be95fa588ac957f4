/*
 * Implements DebuggerApi by passing every call unchanged to the wrapped delegate and returning its
 * result. It keeps no state of its own, so its behaviour is entirely the delegate's.
 */
package pelrotro.delegate

import debug.DebuggerApi
import logging.DebuggerLogConfig

class DelegatingStore(private val delegate: DebuggerApi) : DebuggerApi {

    override fun trackDebuggerOpen() {
        delegate.trackDebuggerOpen()
    }

    override fun enableDebugger() {
        delegate.enableDebugger()
    }

    override fun getDebuggerToken(): String {
        return delegate.getDebuggerToken()
    }

    override fun setDebuggerListener(config: DebuggerLogConfig) {
        delegate.setDebuggerListener(config)
    }

    override fun getDebuggerListener(): DebuggerLogConfig {
        return delegate.getDebuggerListener()
    }

    override fun getDebuggerUrl(): String {
        return delegate.getDebuggerUrl()
    }
}
