/*
 * Camera settings that default to zoom level 16 with no animation.
 */
package app.map

data class CameraOptions(
    val zoomLevel: Float = 16f,
    val animate: Boolean = false
)
