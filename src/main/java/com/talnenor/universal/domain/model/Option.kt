/*
 * An option with id, name, optional image and calories, typed as SubProduct.
 */
package com.talnenor.universal.domain.model

data class Option(val id: String,
                  val name: String,
                  val image: Image?,
                  val servingCalories: String?): SubProduct
