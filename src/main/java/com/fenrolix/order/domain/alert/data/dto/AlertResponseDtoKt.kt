/*
 * Turns alert responses back into domain values. Each item must have all four top-level fields.
 * The keys present in its alert JsonObject then decide which payload DTO Gson parses it into. That
 * DTO's text fields become PrexNumber values in the matching PriceAlertVO subtype, and anything
 * incomplete or unrecognised becomes PriceAlertVO.Empty. The enum mappers at the end mirror the
 * request-side ones.
 */
package com.fenrolix.order.domain.alert.data.dto

import com.google.gson.Gson
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.order.entities.AlertPeriodTypeVO
import com.fenrolix.order.entities.AlertPriceDirectionTypeVO
import com.fenrolix.order.entities.AlertPriceTypeVO
import com.fenrolix.order.entities.ChannelPriceAlertVO
import com.fenrolix.order.entities.PercentIntervalPriceAlertVO
import com.fenrolix.order.entities.PriceAlertVO
import com.fenrolix.order.entities.SimplePriceAlertVO

/**
 * Only the new alert's id is kept from the post response.
 */
internal fun PostAlertResponseDto.toVO(): String {
    return this.alertId
}

/**
 * Keeps item order and keeps Empty entries, so the result has one element per response item and
 * callers filter Empty themselves if needed.
 */
internal fun AlertsResponseDto.toVO(gson: Gson): List<PriceAlertVO> {
    return alerts.map { it.toVO(gson) }
}

internal fun AlertsResponseItemDto.toVO(gson: Gson): PriceAlertVO {
    // A null in any of these four fields returns Empty before the payload is looked at.
    val alertId = alertId ?: return PriceAlertVO.Empty
    val symbol = symbol ?: return PriceAlertVO.Empty
    val priceType = priceType ?: return PriceAlertVO.Empty
    val period = period ?: return PriceAlertVO.Empty
    // Keys are tested in order. An alert holding both price and percent parses as a simple alert.
    // A channel alert needs both bound keys, so one holding only lowerBoundPrice falls through to
    // Empty.
    val result = when {
        alert.has("price") -> gson.fromJson(alert, SimplePriceAlertDto::class.java).let {
            SimplePriceAlertVO(
                alertId = alertId,
                symbol = symbol,
                priceType = priceType.toVO(),
                period = period.toVO(),
                price = it.price.toPrexNumber(PrexNumber.ZERO),
                directionTypeDto = it.direction?.toVO() ?: AlertPriceDirectionTypeVO.Equal
            )
        }
        alert.has("percent") -> gson.fromJson(alert, PercentIntervalPriceAlertDto::class.java).let {
            PercentIntervalPriceAlertVO(
                alertId = alertId,
                symbol = symbol,
                priceType = priceType.toVO(),
                period = period.toVO(),
                percent = it.percent.toPrexNumber(PrexNumber.ZERO),
                intervalSec = it.intervalSec.toPrexNumber(PrexNumber.ZERO),
                directionTypeDto = it.direction?.toVO() ?: AlertPriceDirectionTypeVO.Equal,
            )
        }
        alert.has("lowerBoundPrice") &&
                alert.has("upperBoundPrice")-> gson.fromJson(alert, ChannelPriceAlertDto::class.java).let {
            ChannelPriceAlertVO(
                alertId = alertId,
                symbol = symbol,
                priceType = priceType.toVO(),
                period = period.toVO(),
                lowerBoundPrice = it.lowerBoundPrice.toPrexNumber(PrexNumber.ZERO), // 하한 가격
                upperBoundPrice = it.upperBoundPrice.toPrexNumber(PrexNumber.ZERO), // 상한 가격
                isEnter = it.isEnter ?: false,  // 진입 여부
            )
        }
        else -> return PriceAlertVO.Empty
    }
    // The else branch returns early, so only recognised payloads reach this print.
    println("AlertsResponseItemDto.toVO: $this $result")
    return result
}

internal fun PriceTypeDto.toVO(): AlertPriceTypeVO {
    return when(this) {
        PriceTypeDto.MidPrice -> AlertPriceTypeVO.MidPrice
        PriceTypeDto.MarkPrice -> AlertPriceTypeVO.MarkPrice
        PriceTypeDto.IndexPrice -> AlertPriceTypeVO.IndexPrice
    }
}

internal fun PeriodTypeDto.toVO(): AlertPeriodTypeVO
{
    return when(this) {
        PeriodTypeDto.Once -> AlertPeriodTypeVO.Once
        PeriodTypeDto.OncePerDay -> AlertPeriodTypeVO.OncePerDay
        PeriodTypeDto.Always -> AlertPeriodTypeVO.Always
    }
}

internal fun PriceDirectionTypeDto.toVO(): AlertPriceDirectionTypeVO
{
    return when(this) {
        PriceDirectionTypeDto.Up -> AlertPriceDirectionTypeVO.Up
        PriceDirectionTypeDto.Down -> AlertPriceDirectionTypeVO.Down
        PriceDirectionTypeDto.Equal -> AlertPriceDirectionTypeVO.Equal
    }
}
