/*
 * A CloseAction subtype that holds two trigger price strings as plain data.
 */
package com.fenrolix.order.domain.close

data class TpSlTriggerInputChangedAction(
    val triggerPriceInput: String,
    val triggerPriceUserInput: String,
) : CloseAction()
