/*
 * Formats order-form figures into display strings, rounded to the order's price precision or its
 * percent rounding.
 */
package com.fenrolix.order.presentation.ext

import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.SignType
import com.fenrolix.android.entities.common.utils.toPercentString
import com.fenrolix.android.entities.order.OrderVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType
import com.fenrolix.android.kotlinUtils.number.replaceZeroToHyphen
import com.fenrolix.core.ext.getSignType
import java.math.RoundingMode

/**
 * Swap orders read the swap ticker's mid price and spot orders the spot ticker's; any other
 * product type formats zero, rounded half-up to pricePrecision with replaceZeroToHyphen as
 * formatter.
 */
fun OrderVO.toMidPrice(): String =
                when(productType){
                    ProductType.PRODUCT_TYPE_PERPETUAL_SWAP -> pSwapTicker.midPrice
                    ProductType.PRODUCT_TYPE_SPOT -> spotTicker.midPrice
                    else -> {
                        PrexNumber.ZERO
                    }
                }.toString(
                    decimals = pricePrecision,
                    roundingMode = RoundingMode.HALF_UP,
                    formatter = replaceZeroToHyphen
                )

/**
 * Only a PLUS sign gets an explicit plus prefix; every other value is formatted as-is.
 */
fun OrderVO.toPriceChange24h() =
    if(priceChangePct24h.getSignType() == SignType.PLUS) "+${
        priceChangePct24h
            .toPercentString(rounding = PrexRoundingType.changePct)}"
    else priceChangePct24h.toPercentString(rounding = PrexRoundingType.changePct)

fun OrderVO.toMarkPrice() = markPrice
    .toString(
        decimals = pricePrecision,
    )
