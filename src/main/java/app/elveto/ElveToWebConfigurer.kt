/*
 * Writes the URL given at construction into a web view configuration and sets its back action to
 * navigate the fragment up.
 */
package app.elveto

import com.talnenor.universal.feature.elveto.ElveToFragment
import us.WebViewConfig

class ElveToWebConfigurer(
    private val url: String,
    private val fragment: ElveToFragment
) : Function1<WebViewConfig, Unit> {

    override fun invoke(config: WebViewConfig) {
        config.setUrl(url)
        config.onNavigateBack = ElveToNavigateBack(fragment)
    }
}
