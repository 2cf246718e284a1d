/*
 * Enumerates websocket tables, nine shared market tables and eight private user tables, each with
 * a path-like wire value and a short name. fromValue turns an incoming wire value into its entry,
 * and isPublic uses the same shared and private grouping.
 */
package com.fenrolix.android.prex.data.datasources.websocket.response

enum class TableName(
    val value: String,
    val shortName: String,
) {
    // Shared (public)
    MARKET_PSWAPS("market/pswaps", "pswap"),
    MARKET_PSWAP_DETAILS("market/pswap-details", "pswap-details"),
    MARKET_SPOTS("market/spots", "spots"),
    MARKET_SPOT_DETAILS("market/spot-details", "spot-details"),
    MARKET_CURRENCY_DETAILS("market/currency-details", "currency-detail"),
    MARKET_ORDER_BOOKS("market/orderbooks", "orderbooks"),
    MARKET_TICKERS("market/tickers", "tickers"),
    MARKET_SPOT_TICKERS("market/spot-tickers", "spot-tickers"),
    MARKET_INTERVAL_DATA("market/interval-data", "interval-data"),

    // User (private)
    PRIVATE_PSWAPS("private/pswaps", "private-pswaps"),
    PRIVATE_POSITIONS("private/positions", "positions"),
    PRIVATE_WALLETS("private/wallets", "wallets"),
    PRIVATE_MARGINS("private/margins", "margins"),
    PRIVATE_ORDERS("private/orders", "orders"),
    PRIVATE_SPOTS("private/spots", "private-spots"),
    PRIVATE_SPOT_ORDERS("private/spot-orders", "spot-orders"),
    PRIVATE_ACCOUNT("private/account", "account"),
    /**
     * The lone semicolon ends the entry list so the companion object can follow.
     */
    ;

    companion object {
        /**
         * Scans the entries for an exact value match, so "market/spots" gives MARKET_SPOTS, while
         * the short name "spots" or an unknown string gives null.
         */
        fun fromValue(value: String): TableName? {
            return TableName.entries.find { it.value == value }
        }
    }
}
