/*
 * Shows a slices count next to a loading icon, with a tap handler that opens rewards once slices
 * are known. Construction inflates the layout, builds viewBinding from three required children and
 * throws, naming the missing id, if one is absent. setSlices chooses LoadingState for null or
 * blank text and SlicesState otherwise. SlicesState bounces the text only when the previous state
 * was not already a SlicesState. setState records the choice and applies it.
 */
package com.talnenor.universal.widget.hutrewards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ToolbarCartBinding
import com.talnenor.universal.R
import com.talnenor.universal.widget.CustomButton
import com.talnenor.universal.widget.CustomImageView
import com.talnenor.universal.widget.CustomTextView
import app.state.TextFieldState
import app.support.getStringFromRes
import app.support.loadImageRes
import app.support.setGone
import app.support.setVisible
import app.support.startAnimationById
import androidx.viewbinding.ViewBindings

class CustomUserLevelHutRewardsView : ConstraintLayout {

    lateinit var viewBinding: ToolbarCartBinding

    var onOpenRewards: (() -> Unit)? = null
    /**
     * The initializer only creates a LoadingState and never applies it, so it does not touch
     * viewBinding before initViews runs. getState works before the first setSlices, and the first
     * non-blank text counts as a change and animates.
     */
    private var currentState: TextFieldState = LoadingState()

    constructor(context: Context) : super(context) {
        initViews(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initViews(context, attrs)
    }

    fun initViews(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.layout_custom_user_level_hutrewards_view, this)
        // Every required child must exist; the first missing id is reported.
        var missingId = R.id.btn_view_rewards
        val btnViewRewards = ViewBindings.findChildViewById<CustomButton>(this, R.id.btn_view_rewards)
        if (btnViewRewards != null) {
            missingId = R.id.iv_loading
            val ivLoading = ViewBindings.findChildViewById<CustomImageView>(this, R.id.iv_loading)
            if (ivLoading != null) {
                missingId = R.id.tv_slices
                val tvSlices = ViewBindings.findChildViewById<CustomTextView>(this, R.id.tv_slices)
                if (tvSlices != null) {
                    viewBinding = ToolbarCartBinding(this, btnViewRewards, ivLoading, tvSlices, 0)
                    return
                }
            }
        }
        // Reached only when a lookup returned null. missingId then names the view that was not
        // found.
        val resourceName = resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * If setSlices gets "5" and then "7", the first call animates and the second does not. A null
     * or blank value in between switches back to LoadingState, so the next text animates again.
     */
    fun setSlices(text: CharSequence?) {
        setState(
            if (text.isNullOrBlank())
                LoadingState() else
                SlicesState(text, shouldAnimate = currentState !is SlicesState)
        )
    }

    fun getState(): TextFieldState = currentState

    fun setState(state: TextFieldState) {
        this.currentState = state
        state.apply()
    }

    inner class LoadingState : TextFieldState {
        override fun apply() {
            viewBinding.apply {
                (cartButton as CustomImageView).loadImageRes(R.drawable.icon_loading)
                // The qualified this makes the view the receiver of getStringFromRes, because
                // inside viewBinding.apply the plain receiver is the binding.
                basketCountText.text = this@CustomUserLevelHutRewardsView.getStringFromRes(R.string.text_slices)
                basketCountText.setVisible()
                cartButton.setVisible()
            }
        }
    }

    /**
     * shouldAnimate is fixed when setSlices builds the state, based on the state that was current
     * at that moment.
     */
    inner class SlicesState(val slicesString: CharSequence, val shouldAnimate: Boolean) : TextFieldState {
        override fun apply() {
            viewBinding.apply {
                cartButton.setGone()
                // The lambda reads onOpenRewards when backButton is tapped, so assigning the
                // callback later still takes effect.
                backButton.setOnClickListener { onOpenRewards?.invoke() }
                basketCountText.text = slicesString
                // When no bounce is wanted, null is passed as the animation id instead of
                // R.anim.anim_bouncing.
                val shouldAnimationId = if (shouldAnimate) R.anim.anim_bouncing else null
                startAnimationById(basketCountText, shouldAnimationId)
            }
        }
    }
}
