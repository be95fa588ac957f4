package app.login2

import androidx.lifecycle.MutableLiveData

/** Sets [value] as the live data's value, on the main thread as setValue does. */
internal fun <T> MutableLiveData<T>.emit(value: T) {
    this.value = value
}

/** Fires an event that carries no payload. */
internal fun MutableLiveData<Unit>.emit() {
    value = Unit
}
