/*
 * Empty hut type with no members, used as an Order field.
 */
package com.talnenor.universal.domain.model.order

class Hut {
}
