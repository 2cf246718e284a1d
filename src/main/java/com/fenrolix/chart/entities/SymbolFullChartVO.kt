/*
 * Holds one symbol's chart screen state: display names, chart, prices, available and selected
 * price types, orientation, origin page and whether socket data has arrived. Every field has a
 * default, so empty and init build instances with zero prices and an empty chart. State then
 * changes only by copying. priceMapByPriceType is rebuilt at each construction, so a copy that
 * changes prices or types refreshes it.
 */
package com.fenrolix.chart.entities

import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.instrument.IProductType
import com.fenrolix.android.entities.price.PriceType
import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class SymbolFullChartVO(
    val symbol: String = "",
    val symbolIconUrl: String = "",
    val symbolDisplayName: String = "",
    val symbolDisplayShortName: String = "",
    val chart: Chart = Chart.empty,
    val markPrice: PrexNumber = PrexNumber.ZERO,
    val midPrice: PrexNumber = PrexNumber.ZERO,
    val priceChangePct24h: PrexNumber = PrexNumber.ZERO,
    val pricePrecision: Int = 0,
    val priceTypes: List<PriceType> = emptyList(),
    val selectedPriceType: PriceType = PriceType.NONE,
    val fromPage: String = "",
    val orientation: Orientation = Orientation.PORTRAIT,
    val socketDataReceived: Boolean = false,
    val productType: ProductType = ProductType.PRODUCT_TYPE_INVALID,
) {
    /**
     * Only MID and MARK map to stored prices, and any other listed type maps to zero. For example,
     * [MARK, NONE] gives MARK→markPrice and NONE→ZERO. A repeated type yields a single key.
     */
    val priceMapByPriceType: Map<PriceType, PrexNumber> = priceTypes.associateWith { priceType ->
        when (priceType) {
            PriceType.MID -> midPrice
            PriceType.MARK -> markPrice
            else -> PrexNumber.ZERO
        }
    }

    companion object {
        /**
         * Sets only the identifying fields. Prices, chart and flags keep their defaults until
         * socket data or chart events are copied in.
         */
        fun init(
            symbol: String,
            fromPage: String,
            productType: ProductType,
            selectedPriceType: PriceType,
        ): SymbolFullChartVO {
            return SymbolFullChartVO(
                symbol = symbol,
                selectedPriceType = selectedPriceType,
                fromPage = fromPage,
                productType = productType,
            )
        }

        val empty = SymbolFullChartVO()
    }

    data class SocketTables(
        val productDetail: IProductType,
    )
}
