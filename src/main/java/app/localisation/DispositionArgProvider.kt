/*
 * Contract supplying the DispositionArg for the caller on request.
 */
package app.localisation

import com.talnenor.universal.presentation.home.DispositionArg

interface DispositionArgProvider {
    fun getDispositionArg(): DispositionArg
}
