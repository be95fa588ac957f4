/*
 * Builds the rewards information screen and wires its actions. BindingFactory turns the inflated
 * layout into FragmentHutRewardInfoBinding by locating each expected child inside its section.
 * onViewCreated then sets up the toolbar, the login and register buttons, and two text views with
 * clickable inline links. Last, it observes the view model's pricePerSlice and only then starts
 * the use case that supplies it. The view model and the other services come from Koin lazily, on
 * first access.
 */
package com.talnenor.universal.feature.dordavan

import androidx.lifecycle.viewModelScope
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import ui.base.BaseFragment
import ui.color.ColorValue
import com.talnenor.universal.R
import com.talnenor.universal.widget.CustomButton
import com.talnenor.universal.widget.CustomImageView
import com.talnenor.universal.widget.CustomTextView
import com.talnenor.universal.widget.toolbar.AppToolbar
import app.binding.ConstraintLabelBinding
import databinding.FragmentHutRewardInfoBinding
import databinding.HutRewardFooterBinding
import databinding.HutRewardHeaderBinding
import databinding.HutRewardIntroductionBinding
import app.dradeza.BindRewardTextAction
import app.dradeza.ConfigureInfoToolbarAction
import hutrewards.FooterLoginAction
import hutrewards.FooterRegisterAction
import hutrewards.HeaderLoginAction
import hutrewards.HeaderRegisterAction
import app.dradeza.DordaVanNavigator
import androidx.viewbinding.ViewBindings
import app.loyalty2.PricePerSliceHandler
import app.loyalty2.PricePerSliceViewModel
import ui.span.ClickableSpanFactory
import ui.span.SpanSource
import ui.span.SpannableBuilder
import app.store.MarketConfigStore
import app.support.fragmentViewBinding
import app.support.getThemeColor
import app.support.loadImageRes
import app.toolbar.TitleToolbarState as HutRewardToolbarState
import org.koin.android.ext.android.getKoin
import app.usecase.UseCase

/**
 * Every view lookup goes through the binding, so views are touched only from onViewCreated, after
 * the layout exists.
 */
class DordaVanInfoFragment : BaseFragment(R.layout.fragment_hut_reward_info) {

    /**
     * BindingFactory builds this from the fragment's root view and throws as soon as any expected
     * child is missing.
     */
    val binding by fragmentViewBinding(BindingFactory)

    /**
     * Resolved from Koin with no qualifier and no parameters on first access; the synchronized
     * lazy gives one shared instance even if two threads read it first at the same time.
     */
    private val viewModel: PricePerSliceViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get(PricePerSliceViewModel::class, null, null)
    }

    /**
     * Resolved the same way as viewModel, but it is public, so code outside this class can read
     * it.
     */
    val rewardService: DordaVanNavigator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get(DordaVanNavigator::class, null, null)
    }

    private val flagsService: MarketConfigStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get(MarketConfigStore::class, null, null)
    }

    companion object {
        /**
         * Checks every child of each included section, including views it then discards, so a
         * missing id fails at bind time with its resource name. Only the views that the binding
         * constructors take are kept.
         */
        private object BindingFactory : (View) -> FragmentHutRewardInfoBinding {
            override fun invoke(view: View): FragmentHutRewardInfoBinding {
                // Only the section root and its tv_title go into ConstraintLabelBinding; the other
                // ten lookups just confirm that those views exist with the expected types.
                val earnSlicesRoot = requireChild<View>(view, R.id.earn_slices)
                requireChild<CustomImageView>(earnSlicesRoot, R.id.img_large_pizza)
                requireChild<CustomImageView>(earnSlicesRoot, R.id.img_medium_pizza)
                requireChild<CustomImageView>(earnSlicesRoot, R.id.img_premium_side)
                requireChild<CustomTextView>(earnSlicesRoot, R.id.tv_large_pizza)
                requireChild<CustomTextView>(earnSlicesRoot, R.id.tv_medium_pizza)
                requireChild<CustomTextView>(earnSlicesRoot, R.id.tv_premium_side)
                requireChild<CustomTextView>(earnSlicesRoot, R.id.tv_sub_title)
                val earnSlicesTitle = requireChild<CustomTextView>(earnSlicesRoot, R.id.tv_title)
                requireChild<ConstraintLayout>(earnSlicesRoot, R.id.view_large_pizza)
                requireChild<ConstraintLayout>(earnSlicesRoot, R.id.view_medium_pizza)
                requireChild<ConstraintLayout>(earnSlicesRoot, R.id.view_premium_side)
                // The cast throws ClassCastException if the earn_slices root is not a
                // ConstraintLayout; the other section roots are cast the same way.
                val earnSlices = ConstraintLabelBinding(earnSlicesRoot as ConstraintLayout, earnSlicesTitle)

                // btn_login, btn_register, img_white_hut_rewards and tv_title also occur in the
                // header. Searching from each section's own root keeps the two sets apart. Looking
                // them up from the fragment root would return whichever match comes first.
                val footerRoot = requireChild<View>(view, R.id.footer)
                val footerBtnLogin = requireChild<CustomButton>(footerRoot, R.id.btn_login)
                val footerBtnRegister = requireChild<CustomButton>(footerRoot, R.id.btn_register)
                val footerImage = requireChild<CustomImageView>(footerRoot, R.id.img_white_hut_rewards)
                val footerBody = requireChild<CustomTextView>(footerRoot, R.id.tv_body)
                val footerTermFaqs = requireChild<CustomTextView>(footerRoot, R.id.tv_term_faqs)
                requireChild<CustomTextView>(footerRoot, R.id.tv_title)
                // Arguments are passed by position, so their order must match the constructor;
                // tv_title is checked above but not passed.
                val footer = HutRewardFooterBinding(
                    footerRoot as ConstraintLayout,
                    footerBtnLogin,
                    footerBtnRegister,
                    footerImage,
                    footerBody,
                    footerTermFaqs
                )

                // The header keeps all five of the views it looks up.
                val headerRoot = requireChild<View>(view, R.id.header)
                val headerBtnLogin = requireChild<CustomButton>(headerRoot, R.id.btn_login)
                val headerBtnRegister = requireChild<CustomButton>(headerRoot, R.id.btn_register)
                val headerImage = requireChild<CustomImageView>(headerRoot, R.id.img_white_hut_rewards)
                val headerTitle = requireChild<CustomTextView>(headerRoot, R.id.tv_title)
                val header = HutRewardHeaderBinding(
                    headerRoot as ConstraintLayout,
                    headerBtnLogin,
                    headerBtnRegister,
                    headerImage,
                    headerTitle
                )

                // Thirteen children are checked here, but only the three text views passed below
                // are kept.
                val introductionRoot = requireChild<View>(view, R.id.introduction)
                requireChild<CustomImageView>(introductionRoot, R.id.customImageView)
                requireChild<CustomTextView>(introductionRoot, R.id.tv_create_account)
                val createAccountSub = requireChild<CustomTextView>(introductionRoot, R.id.tv_create_account_sub)
                requireChild<CustomTextView>(introductionRoot, R.id.tv_earn)
                val earnSliceSub = requireChild<CustomTextView>(introductionRoot, R.id.tv_earn_slice_sub)
                requireChild<CustomTextView>(introductionRoot, R.id.tv_note)
                requireChild<CustomTextView>(introductionRoot, R.id.tv_one)
                val oneSliceForEvery = requireChild<CustomTextView>(introductionRoot, R.id.tv_one_slice_for_every)
                requireChild<CustomTextView>(introductionRoot, R.id.tv_redeem_your_rewards)
                requireChild<CustomTextView>(introductionRoot, R.id.tv_redeem_your_rewards_sub)
                requireChild<CustomTextView>(introductionRoot, R.id.tv_three)
                requireChild<CustomTextView>(introductionRoot, R.id.tv_title)
                requireChild<CustomTextView>(introductionRoot, R.id.tv_two)
                val introduction = HutRewardIntroductionBinding(
                    introductionRoot as ConstraintLayout,
                    createAccountSub,
                    earnSliceSub,
                    oneSliceForEvery
                )

                // The toolbar sits directly under the root, so it is looked up there; the final
                // cast requires the root to be a LinearLayout.
                val toolbar = requireChild<AppToolbar>(view, R.id.toolbar)
                return FragmentHutRewardInfoBinding(view as LinearLayout, earnSlices, footer, header, introduction, toolbar)
            }

            // Finds a required child view, failing with the view's resource name when it is absent
            private inline fun <reified T : View> requireChild(parent: View, id: Int): T =
                ViewBindings.findChildViewById(parent, id) as T?
                    ?: throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))
        }
    }

    /**
     * The call to super comes first, and the binding is read only after the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            toolbar.applyState(HutRewardToolbarState::class, ConfigureInfoToolbarAction(this@DordaVanInfoFragment))
            // These listeners pass 0 as the second argument, and the span click handlers below
            // pass 1 to the same action classes.
            header.btnLogin.setOnClickListener(HeaderLoginAction(this@DordaVanInfoFragment, 0))
            header.btnRegister.setOnClickListener(HeaderRegisterAction(this@DordaVanInfoFragment, 0))
            footer.btnLogin.setOnClickListener(FooterLoginAction(this@DordaVanInfoFragment, 0))
            footer.btnRegister.setOnClickListener(FooterRegisterAction(this@DordaVanInfoFragment, 0))
            footer.imgWhiteHutRewards.loadImageRes(R.drawable.img_dordavan_pizza)

            // The result reads as sign-up link, "or", login link, then the introduction text. Each
            // link is colored with the theme's colorError. The spaces are added as separate pieces
            // between the strings.
            introduction.tvCreateAccountSub.apply {
                text = SpannableBuilder().apply {
                    appendSpans(
                        getString(R.string.text_sign_up),
                        SpanSource(ClickableSpanFactory(FooterLoginAction(this@DordaVanInfoFragment, 1), true)),
                        SpanSource(ColorValue(getThemeColor(requireContext(), R.attr.colorError)))
                    )
                    appendText(" ")
                    appendText(getString(R.string.text_or))
                    appendText(" ")
                    appendSpans(
                        getString(R.string.text_login),
                        SpanSource(ClickableSpanFactory(FooterRegisterAction(this@DordaVanInfoFragment, 1), true)),
                        SpanSource(ColorValue(getThemeColor(requireContext(), R.attr.colorError)))
                    )
                    appendText(" ")
                    appendText(getString(R.string.hut_reward_create_an_account_introduction))
                }
                setHighlightColor(Color.TRANSPARENT) // prevent background color when clicked
                // Without LinkMovementMethod the ClickableSpans get no touch events, and the links
                // would show but not respond.
                movementMethod = LinkMovementMethod.getInstance()
            }

            // The same span pattern as the introduction, with terms and FAQ links. These links are
            // colored with colorOnError rather than colorError.
            footer.tvTermFaqs.apply {
                text = SpannableBuilder().apply {
                    appendText(getString(R.string.hut_reward_member_is_subject))
                    appendText(" ")
                    appendSpans(
                        getString(R.string.text_term_condition),
                        SpanSource(ClickableSpanFactory(HeaderLoginAction(this@DordaVanInfoFragment, 1), true)),
                        SpanSource(ColorValue(getThemeColor(requireContext(), R.attr.colorOnError)))
                    )
                    // No space is added between the terms link and this string, so any gap has to
                    // come from the string resource itself.
                    appendText(getString(R.string.hut_reward_for_questions_visit_our))
                    appendText(" ")
                    appendSpans(
                        getString(R.string.text_faq),
                        SpanSource(ClickableSpanFactory(HeaderRegisterAction(this@DordaVanInfoFragment, 1), true)),
                        SpanSource(ColorValue(getThemeColor(requireContext(), R.attr.colorOnError)))
                    )
                }
                setHighlightColor(Color.TRANSPARENT) // prevent background color when clicked
                movementMethod = LinkMovementMethod.getInstance()
            }
            // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed
            // and is added again if the view is recreated. Each value is passed to
            // BindRewardTextAction.
            viewModel.pricePerSlice.observe(viewLifecycleOwner, BindRewardTextAction(this@DordaVanInfoFragment)::invoke)
            // Started after the observer is registered, so that observer receives the first value.
            // This runs on every view creation, and the result comes back through
            // PricePerSliceHandler, which holds the view model.
            viewModel.getPricePerSliceUseCase.invoke(viewModel.viewModelScope, UseCase.UseCaseCompanion(), PricePerSliceHandler(viewModel))
        }

    }
}
