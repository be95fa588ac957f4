package toolbar

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.toolbar.ToolbarState
import app.ui.model.BasketUi
import app.ui.state.BasketStateListener
import com.talnenor.universal.R

/**
 * The home screen's toolbar (layout_toolbar_cart): a back button and a cart action with the
 * basket count; a click on the action runs onActionClick.
 */
class HomeToolbar : ToolbarState(), BasketStateListener {

    override val layoutRes: Int = R.layout.layout_toolbar_cart

    lateinit var binding: Views

    var onActionClick: (() -> Unit)? = null

    // The last basket told, drawn again whenever the toolbar renders.
    private var basket: BasketUi? = null

    override fun bindView(view: View) {
        binding = Views(
            view.findViewById<AppCompatImageView>(R.id.btnBack)!!,
            view.findViewById<View>(R.id.btnCart)!!,
            view.findViewById<TextView>(R.id.tv_basket_count)!!
        )
        binding.btnAction.setOnClickListener { onActionClick?.invoke() }
    }

    override fun render(view: View) {
        val basket = basket
        // The count shows only when the basket asks for it; with no basket yet it stays hidden.
        binding.tvBasketCount.visibility =
            if (basket != null && basket.isShowQuantity) View.VISIBLE else View.GONE
        binding.tvBasketCount.text = basket?.displayedQuantity
    }

    override fun onBasketChanged(basket: BasketUi) {
        this.basket = basket
        if (::binding.isInitialized) {
            render(binding.btnAction)
        }
    }

    override fun release() {
        binding.btnAction.setOnClickListener(null)
    }

    /** The views of layout_toolbar_cart that the home screen sets. */
    class Views(val btnBack: AppCompatImageView, val btnAction: View, val tvBasketCount: TextView)
}
