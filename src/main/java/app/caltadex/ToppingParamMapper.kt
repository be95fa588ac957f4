/*
 * Declares the conversion of selected topping options, which may be null, into a
 * CustomiseToppingParam.
 */
package app.caltadex

import com.talnenor.universal.domain.model.menu.ToppingOptionsSelected
import com.talnenor.universal.presentation.fragmentparam.CustomiseToppingParam

internal interface ToppingParamMapper {
    fun toParam(toppingOptions: ToppingOptionsSelected?): CustomiseToppingParam
}
