/*
 * Single callback run when the user picks a buy or sell side.
 */
package com.fenrolix.order.presentation.holding.spot.header

import com.fenrolix.order.entities.open.spot.base.SpotBuySellType

interface SpotBuySellButtonUserAction {
    fun onClickBuySellButtonSelect(value: SpotBuySellType)
}
