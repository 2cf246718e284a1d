/*
 * Callbacks for taps on the amount chip or the leverage chip, each receiving a perpetual order
 * error.
 */
package com.fenrolix.order.presentation.open.perp.amount.error

import com.fenrolix.order.entities.open.perp.base.PerpetualOrderErrorVO

interface MaxInputErrorChipsUserAction {

    fun onClickAmountChip(error: PerpetualOrderErrorVO)

    fun onClickLeverageChip(error: PerpetualOrderErrorVO)
}
