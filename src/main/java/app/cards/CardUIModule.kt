/*
 * Marker interface for a card UI module, adding nothing beyond EvaluatorModule.
 */
package app.cards

import app.evaluator.EvaluatorModule

internal interface CardUIModule : EvaluatorModule
