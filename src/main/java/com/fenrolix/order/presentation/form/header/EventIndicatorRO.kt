/*
 * Carries the header's flags for showing the flash airdrop, loss protection and profit boost
 * indicators, plus the data shown in the loss protection sheet.
 */
package com.fenrolix.order.presentation.form.header

import com.fenrolix.core.widget.LossProtectionSheetRO

data class EventIndicatorRO (
  val showFlashPositionAirdrop: Boolean,
  val showLossProtection: Boolean,
  val lossProtectionSheetRO: LossProtectionSheetRO,
  val showProfitBoostLanding: Boolean,
  
) {
  companion object {
    val empty =  EventIndicatorRO(false, false, LossProtectionSheetRO.empty, showProfitBoostLanding = false)

    /**
     * Differs from empty only in setting showLossProtection to true.
     */
    val preview =  EventIndicatorRO(false, true, LossProtectionSheetRO.empty, showProfitBoostLanding = false)
  }
}
