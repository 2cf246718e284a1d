package com.fenrolix.order.domain.stake.hedge

/**
 * Stake Hedge 주문 결과 상태. [baseState]로 Loaded 데이터 접근.
 *
 * [StakeHedgeOrderInProgressState]   — 주문 처리 중
 * [StakeHedgeOrderSubmittedState]    — 주문 성공
 * [StakeHedgeOrderFailedState]       — 주문 실패
 */
sealed interface StakeHedgeOrderResultState {
    val baseState: StakeHedgeLoadedState
    /**
     * Taken from baseState, so it matches the instrument loaded before ordering.
     */
    val symbol: String get() = baseState.instrumentVO.symbol
}
