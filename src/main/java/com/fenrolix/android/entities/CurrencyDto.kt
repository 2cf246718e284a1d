/*
 * Describes one currency by its naming, availability flags, pricing fields and display settings.
 */
package com.fenrolix.android.entities

/**
 * The USDT symbol, the three pegged prices and keywords are nullable, so readers must handle null;
 * prices are kept as strings.
 */
data class CurrencyDto(
    val currency: String,
    val englishName: String,
    val description: String,
    val currencyType: String,
    val minConfirmations: Int,
    val collateralAvailable: Boolean,
    val conversionAvailable: Boolean,
    val collateralRate: String,
    val usdtRateSymbol: String?,
    val peggedUsdtPrice: String?,
    val peggedBuyUsdtPrice: String?,
    val peggedSellUsdtPrice: String?,
    val priceType: String,
    val conversionPrecision: Int,
    val fullDisplayPrecision: Int,
    val icon: String,
    val displayOrder: Int,
    val blockchainInfo: List<BlockchainInfoDto>,
    val keywords: List<String>?,
)
