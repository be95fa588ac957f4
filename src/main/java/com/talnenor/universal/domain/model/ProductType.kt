/*
 * An empty object with no members, used only as a named singleton.
 */
package com.talnenor.universal.domain.model

object ProductType
