/*
 * Order action bundling a symbol, a timestamp kept as a String, a PrexNumber unit price and an
 * analytics event location.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class SendReceiveFirstOrderDataEvent(val symbol: String, val timestamp: String, val unitPrice: PrexNumber, val analyticsEventLocation: String) : OrderAction()
