package com.fenrolix.android.prex.presentations.ui.positionV2.card

import com.fenrolix.android.prex.presentations.ui.positionV2.list.PositionCardItemIndex
import com.fenrolix.core.ext.PositionDisplaySide

/**
 * Builds element ids for position cards. Every id carries the symbol index and, except the boost
 * badge, the slot index, so the same element in different cards gets a different id.
 */
internal object Accessibility {
    /**
     * The indexes are zero-based and shifted by one, so symbolIndex 0 with slotIndex 2 gives
     * "open_no1_..._slot3".
     */
    private fun PositionCardItemIndex.getSymbolAid() = "no${this.symbolIndex + 1}"
    private fun PositionCardItemIndex.getSlotAid() = "slot${this.slotIndex + 1}"
    /**
     * The ticker is inserted verbatim, so any spaces or underscores in it become part of the id.
     */
    fun PositionCardItemIndex.openTickerNo2(ticker: String) = "open_${this.getSymbolAid()}_ticker_no1_${ticker}_${this.getSlotAid()}"
    fun PositionCardItemIndex.openQuantityValue() = "open_${this.getSymbolAid()}_quantity_value_${this.getSlotAid()}"
    /**
     * Uses the enum constant's name, so renaming a PositionDisplaySide constant changes this id.
     */
    fun PositionCardItemIndex.openMarkPositionType(side: PositionDisplaySide) = "open_${this.getSymbolAid()}_mark_${side.name}_${this.getSlotAid()}"
    fun PositionCardItemIndex.openOpenClose() = "open_${this.getSymbolAid()}_open_close_${this.getSlotAid()}"
    fun PositionCardItemIndex.openLvgValue() = "open_${this.getSymbolAid()}_lvg_value_${this.getSlotAid()}"
    fun PositionCardItemIndex.openPnlValueNo1() = "open_${this.getSymbolAid()}_pnl_value_no1_${this.getSlotAid()}"
    fun PositionCardItemIndex.openPnlValueNo2() = "open_${this.getSymbolAid()}_pnl_value_no2_${this.getSlotAid()}"
    fun PositionCardItemIndex.openShareIcon() = "open_${this.getSymbolAid()}_share_icon_${this.getSlotAid()}"

    fun PositionCardItemIndex.openEntryPriceValue() = "open_${this.getSymbolAid()}_entry_price_value_${this.getSlotAid()}"
    fun PositionCardItemIndex.openMarkPriceValue() = "open_${this.getSymbolAid()}_mark_price_value_${this.getSlotAid()}"
    fun PositionCardItemIndex.openLiqPriceValue() = "open_${this.getSymbolAid()}_liq_price_value_${this.getSlotAid()}"
    fun PositionCardItemIndex.openMoreActions() = "open_${this.getSymbolAid()}_more_actions_${this.getSlotAid()}"

    fun PositionCardItemIndex.openTpValue() = "open_${this.getSymbolAid()}_tp_value_${this.getSlotAid()}"
    fun PositionCardItemIndex.openSlValue() = "open_${this.getSymbolAid()}_sl_value_${this.getSlotAid()}"
    fun PositionCardItemIndex.openPsValue() = "open_${this.getSymbolAid()}_ps_value_${this.getSlotAid()}"
    fun PositionCardItemIndex.openFiValue() = "open_${this.getSymbolAid()}_fi_value_${this.getSlotAid()}"
    fun PositionCardItemIndex.openAlValue() = "open_${this.getSymbolAid()}_al_value_${this.getSlotAid()}"

    /**
     * A fixed id, not scoped to any symbol or slot.
     */
    const val XIcon = "x_icon"

    fun PositionCardItemIndex.openFlipTo(flipTo: String) = "open_${this.getSymbolAid()}_flip_to_${flipTo}_${this.getSlotAid()}"
    fun PositionCardItemIndex.openTpRemove() = "open_${this.getSymbolAid()}_tp_remove_${this.getSlotAid()}"
    fun PositionCardItemIndex.openSlRemove() = "open_${this.getSymbolAid()}_sl_remove_${this.getSlotAid()}"
    fun PositionCardItemIndex.openOpenTradeableValue() = "open_${this.getSymbolAid()}_open_tradeable_value_${this.getSlotAid()}"

    /**
     * Has no slot suffix, so badges with the same text on the same symbol share one id across
     * slots.
     */
    fun PositionCardItemIndex.openBoostBadge(badge: String) = "open_${this.getSymbolAid()}_boost_badge_${badge}"

}
