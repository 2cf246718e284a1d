/*
 * Enumerates six states a currency conversion can report, with balance and rate failures kept
 * separate.
 */
package com.fenrolix.android.entities

enum class CurrencyConversionStatusDto {
    CURRENCY_CONVERSION_STATUS_INVALID,
    CURRENCY_CONVERSION_STATUS_COMPLETED,
    CURRENCY_CONVERSION_STATUS_PENDING,
    CURRENCY_CONVERSION_STATUS_EXPIRED,
    CURRENCY_CONVERSION_STATUS_FAILED_DUE_TO_BALANCE,
    CURRENCY_CONVERSION_STATUS_FAILED_DUE_TO_RATE,
}
