/*
 * Enumerates mark and last-trade trigger price types after an INVALID first constant.
 */
package com.fenrolix.android.entities

enum class TriggerPriceTypeDto {
    TRIGGER_PRICE_TYPE_INVALID,

    TRIGGER_PRICE_TYPE_MARK,

    TRIGGER_PRICE_TYPE_LAST_TRADE
}
