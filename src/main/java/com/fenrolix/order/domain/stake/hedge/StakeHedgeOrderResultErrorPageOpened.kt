package com.fenrolix.order.domain.stake.hedge

import com.fenrolix.android.entities.order.OrderResultVO

/**
 * 주문 결과 에러 페이지가 열렸다.
 */
data class StakeHedgeOrderResultErrorPageOpened(
    val error: OrderResultVO.Error,
) : StakeHedgeAction()
