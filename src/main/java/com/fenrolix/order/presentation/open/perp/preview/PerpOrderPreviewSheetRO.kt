/*
 * Holds everything the perpetual order preview sheet renders: a visibility flag plus one render
 * object per section, from symbol info and badges through the stop-loss option and confirm button
 * to the time-trigger margin warning.
 */
package com.fenrolix.order.presentation.open.perp.preview

import com.fenrolix.order.presentation.open.perp.preview.autoSl.AutoStopLossOptionRO

data class PerpOrderPreviewSheetRO(
  val visible: Boolean,
  val symbolInfoRO: SymbolInfoRO,
  val orderInfoBadgesRO: OrderInfoBadgesRO,
  val orderInfoCardRO: OrderInfoCardRO,
  val autoStopLossOptionRO: AutoStopLossOptionRO,
  val previewConfirmButtonRO: PreviewConfirmButtonRO,
  val timeTriggerMarginWarningRO: TimeTriggerMarginWarningRO,
) {
  companion object {
    /**
     * Hidden sheet built from each section's own empty value.
     */
    val empty: PerpOrderPreviewSheetRO = PerpOrderPreviewSheetRO(false, SymbolInfoRO.empty, OrderInfoBadgesRO.empty, OrderInfoCardRO.empty, AutoStopLossOptionRO.empty, PreviewConfirmButtonRO.empty, TimeTriggerMarginWarningRO.empty)
  }
}
