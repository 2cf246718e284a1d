/*
 * Builds the identifier strings for the parts of a position card, keyed by which symbol and which
 * slot the card occupies. Most functions join "open_", a 1-based symbol tag, an element name and a
 * 1-based slot tag with underscores, so equal indexes always give equal strings and nothing is
 * kept between calls.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card

import com.fenrolix.android.prex.presentations.ui.positionV2.list.PositionCardItemIndex
import com.fenrolix.core.ext.PositionDisplaySide

internal object Accessibility {
    /**
     * Turns the zero-based symbolIndex into a 1-based tag: symbolIndex 0 gives "no1".
     */
    private fun PositionCardItemIndex.getSymbolAid() = "no${this.symbolIndex + 1}"
    /**
     * Same shift for slots: slotIndex 2 gives "slot3"; every index-based string except the boost
     * badge ends with this tag.
     */
    private fun PositionCardItemIndex.getSlotAid() = "slot${this.slotIndex + 1}"
    /**
     * The ticker text is inserted as given between the fixed middle part and the slot tag:
     * symbolIndex 0, slotIndex 1 and ticker "BTC" give "open_no1_ticker_no1_BTC_slot2".
     */
    fun openTickerNo2(index: PositionCardItemIndex, ticker: String) = "open_${index.getSymbolAid()}_ticker_no1_${ticker}_${index.getSlotAid()}"
    fun openQuantityValue(index: PositionCardItemIndex) = "open_${index.getSymbolAid()}_quantity_value_${index.getSlotAid()}"
    /**
     * Uses the enum constant name of side as written, so renaming a PositionDisplaySide constant
     * changes this string.
     */
    fun openMarkPositionType(index: PositionCardItemIndex, side: PositionDisplaySide) = "open_${index.getSymbolAid()}_mark_${side.name}_${index.getSlotAid()}"
    fun openOpenClose(index: PositionCardItemIndex) = "open_${index.getSymbolAid()}_open_close_${index.getSlotAid()}"
    fun openLvgValue(index: PositionCardItemIndex) = "open_${index.getSymbolAid()}_lvg_value_${index.getSlotAid()}"
    fun openPnlValueNo1(index: PositionCardItemIndex) = "open_${index.getSymbolAid()}_pnl_value_no1_${index.getSlotAid()}"
    fun openPnlValueNo2(index: PositionCardItemIndex) = "open_${index.getSymbolAid()}_pnl_value_no2_${index.getSlotAid()}"
    fun openShareIcon(index: PositionCardItemIndex) = "open_${index.getSymbolAid()}_share_icon_${index.getSlotAid()}"

    fun openEntryPriceValue(index: PositionCardItemIndex) = "open_${index.getSymbolAid()}_entry_price_value_${index.getSlotAid()}"
    fun openMarkPriceValue(index: PositionCardItemIndex) = "open_${index.getSymbolAid()}_mark_price_value_${index.getSlotAid()}"
    fun openLiqPriceValue(index: PositionCardItemIndex) = "open_${index.getSymbolAid()}_liq_price_value_${index.getSlotAid()}"
    fun openMoreActions(index: PositionCardItemIndex) = "open_${index.getSymbolAid()}_more_actions_${index.getSlotAid()}"

    fun openTpValue(index: PositionCardItemIndex) = "open_${index.getSymbolAid()}_tp_value_${index.getSlotAid()}"
    fun openSlValue(index: PositionCardItemIndex) = "open_${index.getSymbolAid()}_sl_value_${index.getSlotAid()}"
    fun openPsValue(index: PositionCardItemIndex) = "open_${index.getSymbolAid()}_ps_value_${index.getSlotAid()}"
    fun openFiValue(index: PositionCardItemIndex) = "open_${index.getSymbolAid()}_fi_value_${index.getSlotAid()}"
    fun openAlValue(index: PositionCardItemIndex) = "open_${index.getSymbolAid()}_al_value_${index.getSlotAid()}"

    /**
     * Carries no index, so the same string is used wherever this constant appears.
     */
    const val XIcon = "x_icon"

    /**
     * flipTo is inserted verbatim between the element name and the slot tag.
     */
    fun openFlipTo(index: PositionCardItemIndex, flipTo: String) = "open_${index.getSymbolAid()}_flip_to_${flipTo}_${index.getSlotAid()}"
    fun openTpRemove(index: PositionCardItemIndex) = "open_${index.getSymbolAid()}_tp_remove_${index.getSlotAid()}"
    fun openSlRemove(index: PositionCardItemIndex) = "open_${index.getSymbolAid()}_sl_remove_${index.getSlotAid()}"
    fun openOpenTradeableValue(index: PositionCardItemIndex) = "open_${index.getSymbolAid()}_open_tradeable_value_${index.getSlotAid()}"

    /**
     * Unlike the other functions, ends with the badge text and has no slot tag, so the result
     * depends only on the symbol index and the badge.
     */
    fun openBoostBadge(index: PositionCardItemIndex, badge: String) = "open_${index.getSymbolAid()}_boost_badge_${badge}"

}
