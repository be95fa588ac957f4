/*
 * Stateless UiModel with no properties or constructor arguments.
 */
package app.ui.model

class EmptyUi : UiModel
