/*
 * Single-method listener that is handed an optional Bundle through onState.
 */
package app.web

import android.os.Bundle

interface WebStateCallback {
    fun onState(bundle: Bundle?)
}
