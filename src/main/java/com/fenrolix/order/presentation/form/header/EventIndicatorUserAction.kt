package com.fenrolix.order.presentation.form.header

import com.fenrolix.core.widget.LossProtectionSheetRO

interface EventIndicatorUserAction {
    fun onClickFlashPositionAirdrop()

    /**
     * Takes the sheet data so the handler can show it unchanged.
     */
    fun onClickLossProtection(lossProtectionSheetRO: LossProtectionSheetRO)

    fun onClickProfitBoostLanding()
}
