package topping

import com.talnenor.universal.domain.model.OptionConfig
import com.talnenor.universal.domain.model.OptionOffer
import com.talnenor.universal.domain.model.PizzaOption.CheeseOption
import com.talnenor.universal.domain.model.PizzaOption.DipOption
import com.talnenor.universal.domain.model.PizzaOption.SauceOption
import com.talnenor.universal.domain.model.PizzaOption.ToppingOption
import com.talnenor.universal.domain.model.menu.ToppingOptionItem

/*
 * The names the topping mapper gives each option kind's offers and config: the option's own
 * optionOffers and optionConfig.
 */
internal val ToppingOption.toppingOffers: List<OptionOffer> get() = optionOffers
internal val ToppingOption.toppingConfig: OptionConfig get() = optionConfig
internal val CheeseOption.cheeseOffers: List<OptionOffer> get() = optionOffers
internal val CheeseOption.cheeseConfig: OptionConfig get() = optionConfig
internal val SauceOption.sauceOffers: List<OptionOffer> get() = optionOffers
internal val SauceOption.sauceConfig: OptionConfig get() = optionConfig
internal val DipOption.dipOffers: List<OptionOffer> get() = optionOffers
internal val DipOption.dipConfig: OptionConfig get() = optionConfig

/** The offer a chosen item stands for. */
internal val ToppingOptionItem.offer: OptionOffer get() = optionOffer
