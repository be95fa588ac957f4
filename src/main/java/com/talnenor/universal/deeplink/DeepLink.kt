/*
 * Defines the parcelable deep-link targets that the app navigates to. Each subclass holds a
 * navigation resource ID, which defaults to that subclass's own action, plus any parameters it
 * needs, such as a coupon code or a transaction ID. Every link reports the same graph name, so a
 * navigator can handle any DeepLink the same way.
 */
package com.talnenor.universal.deeplink

import android.os.Parcelable
import androidx.annotation.Keep
import com.talnenor.universal.R
import kotlinx.parcelize.Parcelize
import app.navigation.actions.NavigationAction

sealed class DeepLink : Parcelable, NavigationAction {
    /**
     * Every subclass returns its destination property, so a caller can replace the default action
     * by passing another ID.
     */
    abstract fun getDestinationId(): Int
    /**
     * This is declared once in the sealed base, so every subclass shares this graph name.
     */
    override val graphName: String = "MainNavGraph"

    @Parcelize
    @Keep
    data class Home(
        val destination: Int = R.id.global_action_to_home,
    ): DeepLink() {
        override fun getDestinationId(): Int {
            return destination
        }
    }

    @Parcelize
    @Keep
    data class Menu(
        val category: String?,
        val productId: String?,
        val destination: Int = R.id.global_action_to_menu
    ): DeepLink() {
        override fun getDestinationId(): Int {
            return destination
        }
    }

    @Parcelize
    @Keep
    data class ElveTo(
        val destination: Int = R.id.action_to_coupon_wallet
    ): DeepLink() {
        override fun getDestinationId(): Int {
            return destination
        }
    }

    @Parcelize
    @Keep
    data class Coupon(
        val code: String?,
        val destination: Int = R.id.action_to_add_coupon
    ): DeepLink() {
        override fun getDestinationId(): Int {
            return destination
        }
    }

    @Parcelize
    @Keep
    data class Cart(
        val destination: Int = R.id.action_to_CartFragment
    ): DeepLink() {
        override fun getDestinationId(): Int {
            return destination
        }
    }

    @Parcelize
    @Keep
    data class TrackOrder(
        val transactionId: String?,
        val destination: Int = R.id.action_to_trackOrder
    ): DeepLink() {
        override fun getDestinationId(): Int {
            return destination
        }
    }
}
