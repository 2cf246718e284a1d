/*
 * Supplies string identifiers for the accessibility tags of the position sheets. Fixed constants
 * cover the close and adjust-margin sheet elements, and functions build per-slot or per-ticker
 * identifiers from a PositionCardItemIndex or a label.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.sheet

import com.fenrolix.android.prex.presentations.ui.positionV2.list.PositionCardItemIndex

object Accessibility {
    const val XIcon = "x_icon"
    const val TabCloseNow = "tab_close_now"
    const val TabCloseCustomQuantity = "tab_close_custom_quantity"
    const val ClosePreviewTitleNo1 = "close_preview_title_no1"
    const val ClosePreviewDescriptionNo1 = "close_preview_description_no1"
    const val ClosePreviewTitleNo2 = "close_preview_title_no2"
    const val ClosePreviewDescriptionNo2 = "close_preview_description_no2"
    const val ClosePreviewQuantity = "close_preview_quantity"
    const val ClosePreviewEstPrice = "close_preview_est_price"
    const val ClosePreviewPnlValueNo1 = "close_preview_pnl_value_no1"
    const val ClosePreviewPnlValueNo2 = "close_preview_pnl_value_no2"
    const val AdjustMarginBottomSheetTitle = "adjust_margin_bottom_sheet_title"
    const val TabAdjustMarginBtmSheetAdd = "tab_adjust_margin_btm_sheet_add"
    const val AdjustMarginBtmSheetAddDescription = "adjust_margin_btm_sheet_add_description"
    const val TabAdjustMarginBtmSheetAddAssets = "tab_adjust_margin_btm_sheet_add_assets"
    const val TabAdjustMarginBtmSheetRemove = "tab_adjust_margin_btm_sheet_remove"
    const val AdjustMarginBtmSheetRemoveDescription = "adjust_margin_btm_sheet_remove_description"

    /**
     * Both helpers turn a zero-based index into a one-based suffix, so symbolIndex 0 gives "no1"
     * and slotIndex 2 gives "slot3".
     */
    private fun PositionCardItemIndex.getSymbolAid() = "no${symbolIndex+1}"
    private fun PositionCardItemIndex.getSlotAid() = "slot${slotIndex+1}"

    /**
     * Arrow identifiers use only the slot index, not the symbol index. For slotIndex 0 this
     * returns "more_actions_tp_slot1", and the sibling functions differ only in their two-letter
     * segment.
     */
    fun openTpArrow(index: PositionCardItemIndex) = "more_actions_tp_${index.getSlotAid()}"
    fun openSlArrow(index: PositionCardItemIndex) = "more_actions_sl_${index.getSlotAid()}"
    fun openPsArrow(index: PositionCardItemIndex) = "more_actions_ps_${index.getSlotAid()}"
    fun openFiArrow(index: PositionCardItemIndex) = "more_actions_fi_${index.getSlotAid()}"
    fun openAlArrow(index: PositionCardItemIndex) = "more_actions_al_${index.getSlotAid()}"

    /**
     * The label is appended unchanged, so "ABC" yields "close_preview_ticker_ABC".
     */
    fun closePreviewTicker(tickerLabel: String) = "close_preview_ticker_$tickerLabel"
}
