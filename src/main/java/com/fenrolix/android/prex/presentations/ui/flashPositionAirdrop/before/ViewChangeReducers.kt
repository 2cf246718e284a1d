/*
 * Maps each supported change class to a suspend reducer that builds the next VO from the current
 * one.
 */
package com.fenrolix.android.prex.presentations.ui.flashPositionAirdrop.before

import com.fenrolix.android.entities.flashPositionAirdrop.FlashPositionAirdorpDescriptionBeforeJoinedVO
import com.fenrolix.trade.domain.home.TradeHomeListLoadedState
import kotlin.reflect.KClass

object ViewChangeReducers {

    /**
     * Casts the change to TradeHomeListLoadedState, so it must only receive that type, then copies
     * only its join request status into the VO.
     */
    private val reduceTradeHomeListLoadedState: suspend (state: Any?, vo: FlashPositionAirdorpDescriptionBeforeJoinedVO) -> FlashPositionAirdorpDescriptionBeforeJoinedVO = { state, vo ->
        vo.copy(requestJoinStatus = (state as TradeHomeListLoadedState).flashPositionAirdropRequestJoinStatus)
    }

    val changeReducers: Map<KClass<*>, suspend (Any?, FlashPositionAirdorpDescriptionBeforeJoinedVO) -> FlashPositionAirdorpDescriptionBeforeJoinedVO> =
        mapOf(
            TradeHomeListLoadedState::class to reduceTradeHomeListLoadedState,
        )
}
