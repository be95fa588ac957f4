/*
 * Describes a catalogue product with its image, type, kind, group, attributes and optional
 * category.
 */
package com.talnenor.universal.domain.model

/**
 * servingCalories is the only var, so it can change after construction.
 */
data class Product(val id: String,
                   val name: String,
                   val image: Image,
                   val type: String,
                   val kind: String,
                   val groupId: String,
                   val description: String,
                   var servingCalories: String?,
                   val attributes: List<Attribute>,
                   val category: Category?)
