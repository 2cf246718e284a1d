/*
 * Sort keys a trade list can offer; None means no key chosen.
 */
package com.fenrolix.trade.entities

enum class TradeSortingTypeVO {
    None, Name, Volume, MaxLeverage, Price, PriceChange5M, PriceChange1H, PriceChange24H, MarketCap
}
