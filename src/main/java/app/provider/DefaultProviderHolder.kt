package app.provider

import fu.p0_2
import mu.b_2

class DefaultProviderHolder : ProviderHolder {
    /**
     * Narrows the type to b_2, read from p0_2.b once at construction.
     */
    override val provider: b_2 = p0_2.b
}
