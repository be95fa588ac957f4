/*
 * Holds an Emarsys event name with its string attributes.
 */
package app.analytics4

data class EmarsysCustomEvent(
    val eventName: String,
    val eventAttributes: HashMap<String, String>
)
