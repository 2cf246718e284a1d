/*
 * A CloseAction that carries the chart and keyboard open flags, the symbol, the trigger-price
 * input text and an optional event location.
 */
package com.fenrolix.order.domain.close

data class TpSlChartButtonClickAction(
    val isChartOpened: Boolean,
    val isKeyboardOpened: Boolean,
    val symbol: String,
    val triggerPriceInput: String,
    val eventLocation: String?,
) : CloseAction()
