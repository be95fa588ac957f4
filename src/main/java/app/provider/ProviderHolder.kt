package app.provider

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Exposes one CoroutineDispatcher value; implementations decide where it comes from.
 */
interface ProviderHolder {
    val provider: CoroutineDispatcher
}
