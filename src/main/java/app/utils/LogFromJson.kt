/*
 * Lambda returning the fixed prefix used for fromJson log messages.
 */
package app.utils

private val LogFromJson = { "Core_Mapper fromJson() : " }
