/*
 * Home action carrying a flash position airdrop value as its single field.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.entities.flashPositionAirdrop.FlashPositionAirdropVO

data class TradeHomeFlashPositionAirdropEventJoinSuccessAction(
    val flashPositionAirdrop: FlashPositionAirdropVO,
) : TradeHomeAction()
