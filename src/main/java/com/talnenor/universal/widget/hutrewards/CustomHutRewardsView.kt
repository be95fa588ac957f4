/*
 * Shows a rounded card that switches among guest, loading, slices and hidden looks, driven by a
 * UserState. Construction inflates the layout, checks each required child by id and builds
 * viewBinding from them, throwing if one is absent. setUiState maps a UserState to one of four
 * inner TextFieldState classes. setState records that state in currentState and then calls its
 * apply, which sets child visibility, text and click handling through viewBinding. Card taps go to
 * onOpenIntroduceRewards or onOpenRewards, read when the tap happens, so callers may assign them
 * at any time.
 */
package com.talnenor.universal.widget.hutrewards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.NotificationCardBinding
import com.talnenor.universal.R
import com.talnenor.universal.widget.CustomImageView
import app.ui.model.UserState
import app.state.TextFieldState
import app.support.getStringFromRes
import app.support.loadImageRes
import app.support.setGone
import app.support.setVisible
import app.support.startAnimationById
import androidx.viewbinding.ViewBindings

class CustomHutRewardsView : CardView {

    /**
     * Set in initViews from the inflated children. Every state's apply reads its views, so no
     * state can be applied before construction has finished.
     */
    lateinit var viewBinding: NotificationCardBinding

    /**
     * Holds the last state passed to setState. It has no initial value, so calling getState before
     * the first setState throws UninitializedPropertyAccessException.
     */
    private lateinit var currentState: TextFieldState

    /**
     * Invoked when the card is tapped in SlicesState; GuestState uses onOpenIntroduceRewards
     * instead. A null value means a tap does nothing.
     */
    var onOpenRewards: (() -> Unit)? = null
    var onOpenIntroduceRewards: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        initViews(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initViews(context, attrs)
    }

    /**
     * Each constructor calls this right after super, so the radius, the children and the binding
     * exist before any caller can set a state. attrs is not read here.
     */
    fun initViews(context: Context, attrs: AttributeSet?) {
        radius = resources.getDimension(R.dimen.radius_medium)
        // Inflating with this as the root attaches the layout's children directly to the card, and
        // those children are what the id lookups below search.
        LayoutInflater.from(context).inflate(R.layout.layout_custom_hutrewards_view, this)
        // Every required child must exist; the first missing id is reported.
        var missingId = R.id.ic_hut_reward
        // ic_hut_reward must be present, but it is not passed to the binding.
        if (ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.ic_hut_reward) != null) {
            missingId = R.id.ic_hut_reward_slice
            val icDordaVanSlice = ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.ic_hut_reward_slice)
            if (icDordaVanSlice != null) {
                missingId = R.id.iv_arrow
                val ivArrow = ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.iv_arrow)
                if (ivArrow != null) {
                    missingId = R.id.iv_loading
                    val ivLoading = ViewBindings.findChildViewById<CustomImageView>(this, R.id.iv_loading)
                    if (ivLoading != null) {
                        missingId = R.id.tv_action
                        val tvAction = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.tv_action)
                        if (tvAction != null) {
                            missingId = R.id.tv_hut_reward_description
                            val tvDordaVanDescription =
                                ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.tv_hut_reward_description)
                            if (tvDordaVanDescription != null) {
                                missingId = R.id.tv_hut_reward_slice_title
                                if (ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.tv_hut_reward_slice_title) != null) {
                                    missingId = R.id.tv_hut_reward_slices_number
                                    val tvDordaVanSlicesNumber =
                                        ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.tv_hut_reward_slices_number)
                                    if (tvDordaVanSlicesNumber != null) {
                                        missingId = R.id.tv_hut_reward_title
                                        val tvDordaVanTitle =
                                            ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.tv_hut_reward_title)
                                        if (tvDordaVanTitle != null) {
                                            missingId = R.id.v_hut_reward_guest
                                            val vDordaVanGuest =
                                                ViewBindings.findChildViewById<ConstraintLayout>(this, R.id.v_hut_reward_guest)
                                            if (vDordaVanGuest != null) {
                                                missingId = R.id.v_hut_reward_logged_in
                                                val vDordaVanLoggedIn =
                                                    ViewBindings.findChildViewById<ConstraintLayout>(this, R.id.v_hut_reward_logged_in)
                                                if (vDordaVanLoggedIn != null) {
                                                    // Reached only after every lookup above has found
                                                    // its view.
                                                    viewBinding = NotificationCardBinding(
                                                        this, icDordaVanSlice, ivArrow, ivLoading, tvAction,
                                                        tvDordaVanDescription, tvDordaVanSlicesNumber, tvDordaVanTitle,
                                                        vDordaVanGuest, vDordaVanLoggedIn
                                                    )
                                                    // Returning here skips the throw below, so the throw
                                                    // runs only when some lookup returned null.
                                                    return
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId was set just before the lookup that failed, so it names that view. For
        // example, if iv_arrow is absent, missingId is R.id.iv_arrow and the message carries its
        // resource name.
        val resourceName = resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    fun getState(): TextFieldState = currentState

    /**
     * currentState is assigned before apply runs, so getState called from inside apply or from its
     * listeners already returns the new state.
     */
    fun setState(state: TextFieldState) {
        this.currentState = state
        state.apply() }

    /**
     * Each call builds a new state object. GuestUser and LoadingUser are matched by equality and
     * LoggedInUser and ErrorUser by type. Only LoggedInUser supplies data: its slicesText and
     * textRedeemOrSeeReward.
     */
    fun setUiState(dordaVanState: UserState) {
        when (dordaVanState) {
            UserState.GuestUser -> setState(GuestState())
            is UserState.LoggedInUser -> setState(
                SlicesState(
                    slicesText = dordaVanState.slicesText,
                    textRedeemOrSeeReward = dordaVanState.textRedeemOrSeeReward
                )
            )
            is UserState.ErrorUser -> setState(HiddenState())
            UserState.LoadingUser -> setState(LoadingState())
        }
    }

    /**
     * Shows only the content layout, with the footer and image gone, and sends taps to
     * onOpenIntroduceRewards.
     */
    inner class GuestState : TextFieldState {
        override fun apply() {
            viewBinding.contentLayout.setVisible()
            viewBinding.footerLayout.setGone()
            viewBinding.image.setGone()
            // Root is made visible again because HiddenState may have hidden it.
            viewBinding.root.setVisible()
            // The lambda reads onOpenIntroduceRewards when the tap happens. It replaces any
            // listener that an earlier SlicesState set.
            viewBinding.root.setOnClickListener { onOpenIntroduceRewards?.invoke() }
        }
    }

    /**
     * Shows the footer with the loading icon and the text_slices string. It sets no click
     * listener, so a listener from a previous state stays attached.
     */
    inner class LoadingState : TextFieldState {
        override fun apply() {
            viewBinding.contentLayout.setGone()
            viewBinding.footerLayout.setVisible()
            viewBinding.image.loadImageRes(R.drawable.icon_loading)
            viewBinding.image.setVisible()
            viewBinding.timeText.text = getStringFromRes(R.string.text_slices)
            viewBinding.timeText.setVisible()
            viewBinding.root.setVisible()

        }
    }

    /**
     * Carries the two texts from LoggedInUser. apply puts slicesText in timeText, starts
     * anim_bouncing on it every time it runs, and puts textRedeemOrSeeReward in titleText.
     */
    inner class SlicesState(val slicesText: CharSequence, val textRedeemOrSeeReward: CharSequence) : TextFieldState {
        override fun apply() {
            viewBinding.contentLayout.setGone()
            viewBinding.footerLayout.setVisible()
            viewBinding.image.setGone()
            viewBinding.timeText.text = slicesText
            startAnimationById(viewBinding.timeText, R.anim.anim_bouncing)
            viewBinding.titleText.text = textRedeemOrSeeReward
            viewBinding.root.setVisible()
            // Taps go to onOpenRewards, which is read when the tap happens.
            viewBinding.root.setOnClickListener { onOpenRewards?.invoke() }
        }
    }

    /**
     * Hides only the root, so the children keep the visibility the previous state gave them. Every
     * other state sets root visible again.
     */
    inner class HiddenState : TextFieldState {
        override fun apply() {
            viewBinding.root.setGone()
        }
    }
}
