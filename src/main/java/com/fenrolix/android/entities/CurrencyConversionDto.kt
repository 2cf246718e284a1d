/*
 * Holds one currency conversion record whose status comes from CurrencyConversionStatusDto.
 */
package com.fenrolix.android.entities

/**
 * Amounts, rate and timestamps are strings, so parse them before any arithmetic or comparison.
 */
data class CurrencyConversionDto(
    val currencyConversionId: String,
    val groupConversionId: String,
    val groupConversionSeq: Int,
    val fromCurrency: String,
    val toCurrency: String,
    val fromAmount: String,
    val toAmount: String,
    val exchangeRate: String,
    val conversionStatus: CurrencyConversionStatusDto,
    val timestamp: String,
    val initiationTs: String,
    val confirmationTs: String,
    val expirationTs: String,
)
