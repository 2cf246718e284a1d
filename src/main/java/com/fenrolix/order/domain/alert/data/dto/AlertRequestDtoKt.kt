/*
 * Converts domain price alerts into AlertRequestDto bodies for sending. The shared symbol, price
 * type and period are mapped into the top-level fields. Each variant's own fields are copied into
 * its payload DTO, with numbers turned into text by toString. The supplied Gson then serializes
 * that DTO into the alert JsonObject. The enum mappers below translate each constant to the DTO
 * constant of the same name.
 */
package com.fenrolix.order.domain.alert.data.dto

import com.google.gson.Gson
import com.fenrolix.order.entities.AlertPeriodTypeVO
import com.fenrolix.order.entities.AlertPriceDirectionTypeVO
import com.fenrolix.order.entities.AlertPriceTypeVO
import com.fenrolix.order.entities.ChannelPriceAlertVO
import com.fenrolix.order.entities.PercentIntervalPriceAlertVO
import com.fenrolix.order.entities.PriceAlertVO
import com.fenrolix.order.entities.SimplePriceAlertVO

/**
 * Returns null for PriceAlertVO.Empty, so callers must skip that case before sending. The when is
 * used as an expression with no else branch, so any new PriceAlertVO subtype needs its own branch
 * here before this compiles.
 */
internal fun PriceAlertVO.toDto(gson: Gson): AlertRequestDto? {
    return when(this) {
        is ChannelPriceAlertVO -> {
            val alertDto = ChannelPriceAlertDto(
                lowerBoundPrice = lowerBoundPrice.toString(), // 하한 가격
                upperBoundPrice = upperBoundPrice.toString(), // 상한 가격
                isEnter = isEnter,    // 진입 여부
            )
            AlertRequestDto(
                symbol = symbol,
                priceType = priceType.toDto(),
                period = period.toDto(),
                alert = gson.toJsonTree(alertDto).asJsonObject
            )
        }
        is PercentIntervalPriceAlertVO -> {
            val alertDto = PercentIntervalPriceAlertDto(
                percent = percent.toString(),
                intervalSec = intervalSec.toString(),
                direction = directionTypeDto.toDto(),
            )
            AlertRequestDto(
                symbol = symbol,
                priceType = priceType.toDto(),
                period = period.toDto(),
                alert = gson.toJsonTree(alertDto).asJsonObject
            )
        }
        is SimplePriceAlertVO -> {
            val alertDto = SimplePriceAlertDto(
                price = price.toString(),
                direction = directionTypeDto.toDto(),
            )
            AlertRequestDto(
                symbol = symbol,
                priceType = priceType.toDto(),
                period = period.toDto(),
                alert = gson.toJsonTree(alertDto).asJsonObject
            )
        }
        is PriceAlertVO.Empty -> null
    }
}

/**
 * These mappers are plain name-for-name translations, and the inverse mappers are in the response
 * conversions, so a constant added on one side must be added to both.
 */
internal fun AlertPriceTypeVO.toDto(): PriceTypeDto {
    return when(this) {
        AlertPriceTypeVO.MidPrice -> PriceTypeDto.MidPrice
        AlertPriceTypeVO.MarkPrice -> PriceTypeDto.MarkPrice
        AlertPriceTypeVO.IndexPrice -> PriceTypeDto.IndexPrice
    }
}

internal fun AlertPeriodTypeVO.toDto(): PeriodTypeDto {
    return when(this) {
        AlertPeriodTypeVO.Once -> PeriodTypeDto.Once
        AlertPeriodTypeVO.OncePerDay -> PeriodTypeDto.OncePerDay
        AlertPeriodTypeVO.Always -> PeriodTypeDto.Always
    }
}

internal fun AlertPriceDirectionTypeVO.toDto(): PriceDirectionTypeDto {
    return when(this) {
        AlertPriceDirectionTypeVO.Up -> PriceDirectionTypeDto.Up
        AlertPriceDirectionTypeVO.Down -> PriceDirectionTypeDto.Down
        AlertPriceDirectionTypeVO.Equal -> PriceDirectionTypeDto.Equal
    }
}
