/*
 * Creates the inbox handler by reflection when InboxManager is first used, leaving handler null
 * and logging if the class cannot be loaded or cast.
 */
package inbox2

import app.logger.Logger2

object InboxManager {

    var handler: InboxHandler? = null

    init {
        try {
            handler = Class.forName("com.moengage.inbox.core.internal.InboxHandlerImpl").newInstance() as InboxHandler
        } catch (t: Throwable) {
            Logger2.print(message = InboxModuleMissingLog)
        }
    }
}
