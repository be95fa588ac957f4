/*
 * Holds a callback that receives the clicked menu row and its position.
 */
package app.home.viewholder

import app.ui.model.HomeMenuRow

class MenuClickHandler(val onItemClick: Function2<HomeMenuRow, Int, Unit>)
