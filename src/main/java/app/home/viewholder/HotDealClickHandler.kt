/*
 * Holds a callback that receives the clicked hot-deal row and its position.
 */
package app.home.viewholder

import app.ui.model.HotDealRow

class HotDealClickHandler(val onItemClick: Function2<HotDealRow, Int, Unit>)
