/*
 * Callback that receives a set of perpetual order warnings to handle.
 */
package com.fenrolix.order.presentation.open.perp.amount

import com.fenrolix.order.entities.open.perp.base.PerpetualOrderWarningVO

interface AmountConfirmWarningUserAction {
    fun onWarningOccured(warnings: Set<PerpetualOrderWarningVO>)
}
