/*
 * Carries the tab index, trade type and airdrop-visibility flag for a tab selection.
 */
package com.fenrolix.trade.domain.home

internal data class TradeHomeSelectTabAction(
    val tabIndex: Int,
    val tradeType: String,
    val isFlashPositionAirdropVisible: Boolean,
) : TradeHomeAction()
