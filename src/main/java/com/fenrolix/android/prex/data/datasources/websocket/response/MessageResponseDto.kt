/*
 * Splits TableName entries into public and private: the nine market tables return true, and every
 * other entry returns false.
 */
package com.fenrolix.android.prex.data.datasources.websocket.response

/**
 * Helper extension to determine if a table is public/unshared
 */
fun TableName.isPublic(): Boolean = when (this) {
    // Because of the else branch, a newly added TableName counts as private by default instead of
    // causing a compile error.
    TableName.MARKET_PSWAPS,
    TableName.MARKET_PSWAP_DETAILS,
    TableName.MARKET_SPOTS,
    TableName.MARKET_SPOT_DETAILS,
    TableName.MARKET_ORDER_BOOKS,
    TableName.MARKET_TICKERS,
    TableName.MARKET_SPOT_TICKERS,
    TableName.MARKET_CURRENCY_DETAILS,
    TableName.MARKET_INTERVAL_DATA -> true
    else -> false
}
