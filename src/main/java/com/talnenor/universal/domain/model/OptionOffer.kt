/*
 * Pairs one option with the price it is offered at.
 */
package com.talnenor.universal.domain.model

data class OptionOffer(val option: Option, val price: Price)
