package com.fenrolix.android.domain.data.models.websocket

import com.fenrolix.android.entities.currency.CurrencyDetailVO
import com.fenrolix.android.kotlinUtils.number.toPrexNumberOrNull

// Updates the rates from the DTO, keeping the current values where the DTO has none.
internal fun CurrencyDetailVO.copyWith(dto: CurrencyDetailDto) =
    copy(
        quoteCurrencyRate = dto.usdtRate?.toPrexNumberOrNull() ?: dto.usdRate?.toPrexNumberOrNull() ?: this.quoteCurrencyRate,
        buyQuoteCurrencyRate = dto.buyUsdtRate?.toPrexNumberOrNull() ?: dto.buyUsdRate?.toPrexNumberOrNull() ?: this.buyQuoteCurrencyRate,
        sellQuoteCurrencyRate = dto.sellUsdtRate?.toPrexNumberOrNull() ?: dto.sellUsdRate?.toPrexNumberOrNull() ?: this.sellQuoteCurrencyRate,
    )
