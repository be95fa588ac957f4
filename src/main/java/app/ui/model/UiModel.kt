/*
 * Marker interface that declares no members of its own.
 */
package app.ui.model

interface UiModel
