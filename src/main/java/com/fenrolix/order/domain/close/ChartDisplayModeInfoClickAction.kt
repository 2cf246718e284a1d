/*
 * Public close action holding a symbol, a price type and an optional event location.
 */
package com.fenrolix.order.domain.close

data class ChartDisplayModeInfoClickAction(
    val symbol: String,
    val priceType: String,
    val eventLocation: String?,
) : CloseAction()
