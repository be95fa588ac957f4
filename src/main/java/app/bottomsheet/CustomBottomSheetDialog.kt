/*
 * Dialog that puts its content in a Material BottomSheetBehavior sheet. It opens expanded, and it
 * cancels when the sheet collapses or the area outside it is tapped. Every setContentView overload
 * replaces the sheet's single child and registers the shared callback as a layout listener. The
 * callback notes layout changes made while the sheet is not expanded, and lays the content out
 * again once the sheet is expanded. Back presses are ignored while cancelableCondition is false.
 */
package app.bottomsheet

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnenor.universal.R
import com.talnenor.universal.databinding.CustomBottomSheetDialogBinding

class CustomBottomSheetDialog(context: Context) : AppCompatDialog(context, R.style.BottomSheetDialogTheme) {
    private val binding = CustomBottomSheetDialogBinding.inflate(LayoutInflater.from(this.context)).apply {
        // Window features must be requested before content is set. super.setContentView is used
        // because the overrides below would put the root inside the sheet.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.setContentView(root)
    }

    private lateinit var mBehavior: BottomSheetBehavior<FrameLayout>
    private lateinit var mContent: View
    private val behaviorCallback = BottomSheetCallback()
    var cancelableCondition = { true }
    private var onShowListener: DialogInterface.OnShowListener? = null

    init {
        // This runs after the property initialisers above, so behaviorCallback already exists when
        // it is registered.
        mBehavior = BottomSheetBehavior.from(binding.designBottomSheet).apply {
            // With a peek height of 0, the collapsed sheet is fully hidden, and onStateChanged
            // treats that state as a cancel.
            peekHeight = DEFAULT_STYLE
            addBottomSheetCallback(behaviorCallback)
        }
        binding.touchOutside.setOnClickListener { cancel() }
        // This listener stays fixed and forwards to whatever setOnShowListener last stored; null
        // means nothing runs.
        super.setOnShowListener {
            onShowListener?.onShow(this)
        }
    }

    override fun onStart() {
        super.onStart()
        // Opens expanded: collapsed, at peek height 0, the sheet would sit below the window.
        mBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun dismiss() {
        super.dismiss()
        mBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override  fun onBackPressed() {
        if (cancelableCondition()) {
            super.onBackPressed()
        }
    }

    override fun setContentView(layoutResID: Int) {
        setContentView(LayoutInflater.from(context).inflate(layoutResID, binding.designBottomSheet, false))
    }

    override fun setContentView(view: View) {
        setContentView(view, null)
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        binding.designBottomSheet.removeAllViews()
        params?.let {
            binding.designBottomSheet.addView(view, it)
        } ?: run {
            binding.designBottomSheet.addView(view)
        }
        mContent = view
        // Removing first stops repeated calls with the same view from registering the callback
        // twice.
        view.removeOnLayoutChangeListener(behaviorCallback as View.OnLayoutChangeListener?)
        view.addOnLayoutChangeListener(behaviorCallback as View.OnLayoutChangeListener?)
    }

    override fun setOnShowListener(listener: DialogInterface.OnShowListener?) {
        onShowListener = listener
    }

    private inner class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback(), View.OnLayoutChangeListener {
        private var wasLayoutChanged = false
        private var lastState = BottomSheetBehavior.STATE_COLLAPSED
        private var slideOffset = -1F

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                cancel()
            }
            if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                // Example: the content resizes while the sheet settles, which sets
                // wasLayoutChanged. The sheet then reaches expanded with a last slideOffset of
                // 0.97, so the content is laid out again. mContent is set by then, because only
                // setContentView registers the layout listener.
                if (slideOffset < 1F && wasLayoutChanged) {
                    mContent.requestLayout()
                }
                wasLayoutChanged = false
            }
            lastState = newState
        }

        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            if (lastState != BottomSheetBehavior.STATE_EXPANDED) {
                wasLayoutChanged = true
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            this.slideOffset = slideOffset
        }
    }

    companion object {
        private const val DEFAULT_STYLE = 0
    }
}
