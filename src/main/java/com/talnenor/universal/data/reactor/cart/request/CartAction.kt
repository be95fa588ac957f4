/*
 * Marker interface letting any action class fill CartItemRequest.action.
 */
package com.talnenor.universal.data.reactor.cart.request

interface CartAction
