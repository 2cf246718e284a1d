package com.fenrolix.order.domain.stake.hedge

import com.fenrolix.android.entities.position.OpenPositionVO

/**
 * 주문 성공 상태.
 * [openPosition] — 포지션 정보
 * [baseState]    — 주문 전 화면 데이터
 */
data class StakeHedgeOrderSubmittedState(
    val openPosition: OpenPositionVO,
    override val baseState: StakeHedgeLoadedState,
) : StakeHedgeState(), StakeHedgeOrderResultState
