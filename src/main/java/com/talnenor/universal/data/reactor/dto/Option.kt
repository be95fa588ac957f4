/*
 * Holds an option group's count, default values, entities and type string, all non-null.
 */
package com.talnenor.universal.data.reactor.dto

data class Option (
  val count    : Int,
  val defaults : List<Any>,
  val entities : List<Entity>,
  val type     : String
)
