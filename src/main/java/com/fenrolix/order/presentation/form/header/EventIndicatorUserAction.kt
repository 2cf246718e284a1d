/*
 * Declares the click callbacks for the header's three event indicators, with a no-op
 * implementation in emptyImpl.
 */
package com.fenrolix.order.presentation.form.header

import com.fenrolix.core.widget.LossProtectionSheetRO

interface EventIndicatorUserAction {
    fun onClickFlashPositionAirdrop()

    /**
     * The caller passes the sheet data, so an implementation shows whatever render object it is
     * given instead of reading it from order state.
     */
    fun onClickLossProtection(lossProtectionSheetRO: LossProtectionSheetRO)

    fun onClickProfitBoostLanding()

    companion object {
        // Does nothing on any click (for previews).
        val emptyImpl: EventIndicatorUserAction = object : EventIndicatorUserAction {
            override fun onClickFlashPositionAirdrop() {}
            override fun onClickLossProtection(lossProtectionSheetRO: LossProtectionSheetRO) {}
            override fun onClickProfitBoostLanding() {}
        }
    }
}
