/*
 * Contact status row that inflates its layout into itself, requires the iv_info and
 * tv_contact_status children and wraps them in a ShimmerFrameBinding. Construction fails with the
 * missingView exception if either child is absent.
 */
package com.talnenor.universal.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import app.binding.ShimmerFrameBinding
import app.contact.ContactStatus
import app.state.CaltaDexPresenter
import androidx.viewbinding.ViewBindings
import com.talnenor.universal.R

class CustomContactView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ShimmerFrameBinding

    /**
     * Starts as the CaltaDexPresenter object and is private, so only this class can replace it.
     */
    private var status: ContactStatus = CaltaDexPresenter

    var onClickLearnMore: (() -> Unit)? = null

    /**
     * No orientation is set, so the LinearLayout keeps its default horizontal orientation.
     */
    init {
        val layoutInflater = LayoutInflater.from(context)
        layoutInflater.inflate(R.layout.view_contact_status, this)
        val ivIcon = ViewBindings.findChildViewById(this, R.id.iv_info) as CustomImageView?
            ?: throw missingView(R.id.iv_info)
        val tvContactStatus = ViewBindings.findChildViewById(this, R.id.tv_contact_status) as CustomTextView?
            ?: throw missingView(R.id.tv_contact_status)
        binding = ShimmerFrameBinding(this, ivIcon, tvContactStatus, 2)
    }

    // Error raised when the inflated layout lacks a required child view
    private fun missingView(id: Int): NullPointerException {
        val resourceName = resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: $resourceName")
    }
}
