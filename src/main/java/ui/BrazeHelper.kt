package ui

import com.braze.BrazeUser

interface BrazeHelper {
    fun initialize()
    /**
     * Null when no Braze user is available; the tracker then logs nothing.
     */
    fun getBrazeInstance(): BrazeUser?
}
