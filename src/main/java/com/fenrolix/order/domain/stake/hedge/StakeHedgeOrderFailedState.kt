package com.fenrolix.order.domain.stake.hedge

import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.common.error.OrderV2ErrorType

/**
 * 주문 실패 상태.
 *
 * - [requestId]  — 주문 추적 ID
 * - [type]       — 에러 분류 (없으면 null)
 * - [errorCodeMsg] — 서버 에러 코드/메시지
 * - [side]       — 주문 방향
 * - [httpErrorCode] — HTTP 에러 코드 (없으면 null)
 */
data class StakeHedgeOrderFailedState(
    val requestId: String,
    val type: OrderV2ErrorType?,
    val errorCodeMsg: String,
    val side: OrderSide,
    val httpErrorCode: Int? = null,
    override val baseState: StakeHedgeLoadedState,
) : StakeHedgeState(), StakeHedgeOrderResultState
