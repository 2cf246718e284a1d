/*
 * Carries the airdrop event id, symbol and detail-page flag for a join request.
 */
package com.fenrolix.trade.domain.home

internal data class TradeHomeRequestFlashPositionAirdropEventJoinAction(
    val id : Long,
    val symbol : String,
    val showEventDetailPage: Boolean
) : TradeHomeAction()
