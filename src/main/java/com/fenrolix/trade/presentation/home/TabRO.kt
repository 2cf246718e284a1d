/*
 * Holds the tab bar state: the tabs on offer, the selected tab, and the placeholder and visibility
 * flags.
 */
package com.fenrolix.trade.presentation.home

data class TabRO(
    val tradeHomeTabs: List<TradeHomeTab>,
    val selected: TradeHomeTab,
    val showPlaceholder: Boolean,
    val isShow: Boolean,
) {
    companion object {
        /**
         * Default: every tab, with PSwap selected, the placeholder on and the tab bar hidden.
         */
        val empty = TabRO(TradeHomeTab.entries.toList(), TradeHomeTab.PSwap, showPlaceholder = true, isShow = false)
    }
}
