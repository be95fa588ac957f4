/*
 * Declares a Timber debug tree subclass that adds no behaviour of its own.
 */
package app.security

import timber.log.Timber

class LegacyBase : Timber.DebugTree()
