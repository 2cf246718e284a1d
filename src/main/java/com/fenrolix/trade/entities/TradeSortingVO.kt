/*
 * Pairs the sort keys a list offers with the chosen key and direction. The companion holds presets
 * for perpetual swap symbols, spot symbols, top movers and categories, and each one starts
 * unsorted, with type and order set to None. All fields are immutable, so a new selection needs a
 * new instance.
 */
package com.fenrolix.trade.entities

data class TradeSortingVO(
    val items: List<TradeSortingTypeVO>,
    val type: TradeSortingTypeVO,
    val order: TradeSortingOrderVO,
) {
    companion object {
        /**
         * This is the only preset that offers MaxLeverage.
         */
        val pSwapSymbol = TradeSortingVO(
            items = listOf(
                TradeSortingTypeVO.Volume,
                TradeSortingTypeVO.MaxLeverage,
                TradeSortingTypeVO.Price,
                TradeSortingTypeVO.PriceChange24H
            ),
            type = TradeSortingTypeVO.None,
            order = TradeSortingOrderVO.None
        )

        /**
         * Same keys as pSwapSymbol, but without MaxLeverage.
         */
        val spotSymbol = TradeSortingVO(
            items = listOf(
                TradeSortingTypeVO.Volume,
                TradeSortingTypeVO.Price,
                TradeSortingTypeVO.PriceChange24H
            ),
            type = TradeSortingTypeVO.None,
            order = TradeSortingOrderVO.None
        )

        /**
         * Offers only price-change windows, listed from shortest to longest.
         */
        val topMovers = TradeSortingVO(
            items = listOf(
                TradeSortingTypeVO.PriceChange5M,
                TradeSortingTypeVO.PriceChange1H,
                TradeSortingTypeVO.PriceChange24H
            ),
            type = TradeSortingTypeVO.None,
            order = TradeSortingOrderVO.None
        )

        /**
         * This is the only preset offering Name and MarketCap.
         */
        val category = TradeSortingVO(
            items = listOf(
                TradeSortingTypeVO.Name,
                TradeSortingTypeVO.Volume,
                TradeSortingTypeVO.PriceChange24H,
                TradeSortingTypeVO.MarketCap
            ),
            type = TradeSortingTypeVO.None,
            order = TradeSortingOrderVO.None
        )
    }
}
