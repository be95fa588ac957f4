package app.provider

import fu.y_2

/**
 * Exposes one y_2 value; implementations decide where it comes from.
 */
interface ProviderHolder {
    val provider: y_2
}
