/*
 * Shows a header whose slices count is either a shimmer placeholder or the given text.
 * Construction inflates the layout, confirms each required child by id and builds viewBinding from
 * the slices layout, the shimmer and the slices text view. If a child is missing, it throws with
 * that child's resource name. setSlices picks LoadingState for null or blank text and SlicesState
 * otherwise. setState stores the choice in currentState before calling its apply, which toggles
 * the two views through viewBinding.
 */
package com.talnenor.universal.widget.hutrewards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.talnenor.universal.databinding.UserLevelHeaderBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.talnenor.universal.R
import com.talnenor.universal.widget.CustomImageView
import app.state.TextFieldState
import app.support.setGone
import app.support.setInvisible
import app.support.setVisible
import androidx.viewbinding.ViewBindings

class CustomUserLevelHutRewardsHeader : ConstraintLayout {

    lateinit var viewBinding: UserLevelHeaderBinding

    /**
     * Has no initial value, so calling getState before the first setSlices or setState throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentState: TextFieldState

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
        // Inflating with this as the root attaches the children directly to the header, and the
        // lookups below search those children.
        LayoutInflater.from(context).inflate(R.layout.layout_custom_user_level_hutrewards_header, this)
        // Every required child must exist; the first missing id is reported.
        var missingId = R.id.iv_hut_reward_slice
        // iv_hut_reward_slice, iv_tier, shimmer_title and tv_hut_reward_slice_title must exist,
        // but they are not stored in the binding.
        if (ViewBindings.findChildViewById<CustomImageView>(this, R.id.iv_hut_reward_slice) != null) {
            missingId = R.id.iv_tier
            if (ViewBindings.findChildViewById<CustomImageView>(this, R.id.iv_tier) != null) {
                missingId = R.id.layout_slices
                val layoutSlices = ViewBindings.findChildViewById<ConstraintLayout>(this, R.id.layout_slices)
                if (layoutSlices != null) {
                    missingId = R.id.shimmer_hut_rewards
                    val shimmerHutRewards = ViewBindings.findChildViewById<ShimmerFrameLayout>(this, R.id.shimmer_hut_rewards)
                    if (shimmerHutRewards != null) {
                        missingId = R.id.shimmer_title
                        if (ViewBindings.findChildViewById<View>(this, R.id.shimmer_title) != null) {
                            missingId = R.id.tv_hut_reward_slice_title
                            if (ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.tv_hut_reward_slice_title) != null) {
                                missingId = R.id.tv_slices
                                val tvSlices = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.tv_slices)
                                if (tvSlices != null) {
                                    viewBinding = UserLevelHeaderBinding(this, layoutSlices, shimmerHutRewards, tvSlices)
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. missingId then holds that lookup's id, for
        // example R.id.tv_slices if only the text view is absent.
        val resourceName = resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    fun setSlices(text: CharSequence?) {
        // isNullOrBlank treats null, empty and whitespace-only text the same way. So "  " shows
        // the shimmer, while "12" shows the slices layout with that text.
        setState(if (text.isNullOrBlank()) LoadingState() else SlicesState(text))
    }

    fun getState(): TextFieldState = currentState

    fun setState(state: TextFieldState) {
        // currentState is assigned before apply runs, so getState already returns the new state
        // while apply is running.
        this.currentState = state
        state.apply()
    }

    /**
     * Hides the slices layout and shows the shimmer. It does not start or stop the shimmer
     * animation itself.
     */
    inner class LoadingState : TextFieldState {
        override fun apply() {
            viewBinding.layoutSlices.setInvisible()
            viewBinding.shimmerHutRewards.setVisible()
        }
    }

    inner class SlicesState(val slicesString: CharSequence) : TextFieldState {
        /**
         * Reverses LoadingState: it removes the shimmer, writes the text and shows the slices
         * layout again.
         */
        override fun apply() {
            viewBinding.shimmerHutRewards.setGone()
            viewBinding.tvSlices.text = slicesString
            viewBinding.layoutSlices.setVisible()
        }
    }
}
