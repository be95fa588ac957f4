/*
 * Bundles an optional built batch JSON with the events that went into it and the events dropped
 * from it.
 */
package app.batch

import app.data.DetailsEntity
import org.json.JSONObject

internal data class BatchCreationMeta(
    val batch: JSONObject?,
    val droppedEvents: List<DetailsEntity>,
    val batchedEvents: List<DetailsEntity>
)
