package com.fenrolix.android.domain.data.models.websocket

import com.fenrolix.android.entities.margin.MarginVO
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumberOrNull

/**
 * Partial update: values absent from dto keep their current values, and usdt still wins over usd
 * for the reserved amount, as in MarginDto.toVO.
 */
internal fun MarginVO.copyWith(dto: MarginDto) = copy(
    isolatedMarginAvailable = dto.isolatedMarginAvailable.toPrexNumber(isolatedMarginAvailable),
    unrealizedPnl = dto.unrealizedPnl.toPrexNumber(unrealizedPnl),
    quoteCurrencyReservedForIsolatedMargin =
    // if there is a usdt value, use it
    (dto.usdtReservedForIsolatedMargin?.toPrexNumberOrNull()
        // otherwise, if there is a usd value, use it
        ?: dto.usdReservedForIsolatedMargin?.toPrexNumberOrNull())
        // finally, if we were not able to obtain a usd or a usdt, keep the existing value
        ?: quoteCurrencyReservedForIsolatedMargin,
)
