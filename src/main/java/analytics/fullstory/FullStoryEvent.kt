/*
 * Models the converter's output: either one named event with attributes, or an ordered list of
 * named events that are sent one by one.
 */
package analytics.fullstory

internal sealed class FullStoryEvent {
    data class FullStoryCustomEvent(
        val eventName: String,
        val eventAttributes: HashMap<String, Any>
    ) : FullStoryEvent()

    data class FullStoryArrayOfCustomEvents(val items: List<Item>) : FullStoryEvent() {
        data class Item(
            val eventName: String,
            val eventAttributes: HashMap<String, Any>
        )
    }
}
