package com.fenrolix.order.domain.stake.hedge

/**
 * 주문 처리 중 상태.
 */
data class StakeHedgeOrderInProgressState(
    override val baseState: StakeHedgeLoadedState,
) : StakeHedgeState(), StakeHedgeOrderResultState
