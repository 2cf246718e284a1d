/*
 * Zero-argument callable bound to a receiver that must be an OrderResultBaseUserAction; invoking
 * it casts that receiver and returns the result of its onSetPriceButtonClicked.
 */
package com.fenrolix.android.prex.presentations.ui.order.result

import kotlin.jvm.internal.FunctionReferenceImpl

internal class MarketOrderSuccessSetPriceAction(
    boundReceiver: Any?
) : FunctionReferenceImpl(0, boundReceiver, OrderResultBaseUserAction::class.java, "onSetPriceButtonClicked", "onSetPriceButtonClicked()V", 0),
    () -> Any? {

    override fun invoke(): Any? {
        return (receiver as OrderResultBaseUserAction).onSetPriceButtonClicked()
    }
}
