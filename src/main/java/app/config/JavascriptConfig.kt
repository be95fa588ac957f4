package app.config

/**
 * JavaScript settings.
 *
 * @property [isJavascriptEnabled] whether JavaScript is enabled.
 */
class JavascriptConfig {
    /**
     * Fixed at true, with no constructor parameter, so every instance reports JavaScript as
     * enabled.
     */
    val isJavascriptEnabled = true

    override fun toString() = "JavascriptConfig(isJavascriptEnabled=$isJavascriptEnabled)"
}
