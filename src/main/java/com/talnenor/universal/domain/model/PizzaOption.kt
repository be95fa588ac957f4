/*
 * Sorts a pizza's option groups into topping, cheese, dip and sauce kinds, each carrying a config
 * and its offers, so callers can branch on the subtype in an exhaustive when.
 */
package com.talnenor.universal.domain.model

sealed class PizzaOption(open val optionConfig: OptionConfig,
                                  open val optionOffers: List<OptionOffer>) {

    data class ToppingOption(override val optionConfig: OptionConfig,
                             override val optionOffers: List<OptionOffer>):
        PizzaOption(optionConfig, optionOffers)

    data class CheeseOption(override val optionConfig: OptionConfig,
                            override val optionOffers: List<OptionOffer>):
        PizzaOption(optionConfig, optionOffers)

    /**
     * Not a data class, so two instances match only by identity.
     */
    class DipOption(override val optionConfig: OptionConfig,
                    override val optionOffers: List<OptionOffer>):
        PizzaOption(optionConfig, optionOffers)

    data class SauceOption(override val optionConfig: OptionConfig,
                           override val optionOffers: List<OptionOffer>):
        PizzaOption(optionConfig, optionOffers)
}
