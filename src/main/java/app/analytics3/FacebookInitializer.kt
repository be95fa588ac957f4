package app.analytics3

import app.config.Storage
import app.facebook.FacebookHelper
import la.u_2

class FacebookInitializer(
    private val buildConfigProvider: Storage
) : FacebookHelper {
    override fun initialize() {
        buildConfigProvider.getBuildType()
        la.n_2.i = false
        u_2.APP_EVENTS.run {
            val behaviors = la.n_2.b
            // Locks the shared set while adding APP_EVENTS. If GRAPH_API_DEBUG_INFO is present,
            // GRAPH_API_DEBUG_WARNING is added with it.
            synchronized(behaviors) {
                behaviors.add(this)
                if (behaviors.contains(u_2.GRAPH_API_DEBUG_INFO)
                    && !behaviors.contains(u_2.GRAPH_API_DEBUG_WARNING)
                ) {
                    behaviors.add(u_2.GRAPH_API_DEBUG_WARNING)
                }
            }
        }
    }
}
