/*
 * Turns alert types and price directions into the short names used for analytics; the same
 * direction yields different words depending on which getter the caller reads.
 */
@file:JvmName("PriceAlertVOKt")

package com.fenrolix.order.entities

internal val AlertTypeVO.analyticsName: String
  get() = when (this) {
    AlertTypeVO.SimplePrice -> "price"
    AlertTypeVO.PercentInterval -> "24h"
    AlertTypeVO.Channel -> ""
  }

internal val AlertPriceDirectionTypeVO.priceAnalyticsName: String
  get() = when(this) {
    AlertPriceDirectionTypeVO.Up -> "above"
    AlertPriceDirectionTypeVO.Down -> "below"
    AlertPriceDirectionTypeVO.Equal -> "equal"
  }

/**
 * Gives the same directions as priceAnalyticsName different words, so the caller must pick the
 * getter that matches the alert kind.
 */
internal val AlertPriceDirectionTypeVO.percentAnalyticsName: String
  get() = when(this) {
    AlertPriceDirectionTypeVO.Up -> "gain"
    AlertPriceDirectionTypeVO.Down -> "loss"
    AlertPriceDirectionTypeVO.Equal -> "equal"
  }
