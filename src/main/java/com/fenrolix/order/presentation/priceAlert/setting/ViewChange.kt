/*
 * Groups the view changes the setting page emits: swap data, price direction and raw input text.
 */
package com.fenrolix.order.presentation.priceAlert.setting

import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.order.entities.AlertPriceDirectionTypeVO

object ViewChange {
    data class ChangePSwapVO(val pSwapVO: PSwapVO)
    data class DirectionChange(val direction: AlertPriceDirectionTypeVO)
    data class InputChange(val input: String)
}
