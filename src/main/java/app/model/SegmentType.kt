/*
 * Enum with a single SEGMENT value; Kotlin permits the trailing comma.
 */
package app.model

enum class SegmentType {
    SEGMENT,
}
