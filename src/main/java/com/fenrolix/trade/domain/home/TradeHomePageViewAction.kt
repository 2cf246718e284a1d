/*
 * Page-view action recording airdrop visibility and a trade type kept as a free string.
 */
package com.fenrolix.trade.domain.home

data class TradeHomePageViewAction(
    val isFlashPositionAirdropVisible: Boolean,
    val tradeType: String,
) : TradeHomeAction()
