package com.fenrolix.order.presentation.open.perp

import com.fenrolix.android.kotlinUtils.number.PrexNumber

/**
 * 심볼과 매수/매도 호가를 담는 데이터 (로그용)
 */
internal data class LogSnapshot(
    val symbol: String,
    val askPrice: PrexNumber,
    val bidPrice: PrexNumber,
)
