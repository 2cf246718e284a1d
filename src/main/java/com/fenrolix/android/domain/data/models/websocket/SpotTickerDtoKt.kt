/*
 * Converts a ticker update into SpotTickerVO, tagging it with an id the caller supplies.
 */
package com.fenrolix.android.domain.data.models.websocket

import com.fenrolix.android.entities.instrument.SpotTickerVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber

/**
 * Every field uses PrexNumber.ZERO as its fallback, so a missing price or volume shows as zero,
 * unlike the NAN some wallet fields use.
 */
internal fun SpotTickerDto.toVO(id: String) =
    SpotTickerVO(
        id,
        midPrice.toPrexNumber(PrexNumber.ZERO),
        priceChange24h.toPrexNumber(PrexNumber.ZERO),
        priceChangePct24h.toPrexNumber(PrexNumber.ZERO),
        high24h.toPrexNumber(PrexNumber.ZERO),
        low24h.toPrexNumber(PrexNumber.ZERO),
        volume24h.toPrexNumber(PrexNumber.ZERO),
        turnover24h.toPrexNumber(PrexNumber.ZERO)
    )
