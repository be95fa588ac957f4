/*
 * Lambda returning the fixed prefix used for jsonToBundle log messages.
 */
package app.utils

private val LogJsonToBundle = { "Core_Utils jsonToBundle() : " }
