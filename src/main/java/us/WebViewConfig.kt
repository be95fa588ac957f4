package us

/**
 * What a web screen loads and what it does when the page has no history left to go back through.
 */
class WebViewConfig {
    var url: String? = null
        private set

    var onNavigateBack: (() -> Unit)? = null

    fun setUrl(url: String) {
        this.url = url
    }
}
