/*
 * Bundles the selection limits, removal cap, default offers, free settings and optional count and
 * type for an option group.
 */
package com.talnenor.universal.domain.model

data class OptionConfig(val max: Int,
                        val min: Int,
                        val repeats: Int,
                        val maxRemovals: Int,
                        val defaults: List<OptionOffer>,
                        val free: Free,
                        val count: Int?,
                        val type: String?)
