/*
 * Builds the immutable Compose UI state for a full-screen symbol chart from a SymbolFullChartVO.
 * The Factory companion reports a placeholder through isNeedToShowPlaceHolder when the chart web
 * URL is empty. Both placeholderRO and createRO funnel into buildFromVO and differ only in the
 * showPlaceHolder flag. buildFromVO assembles the nested Appbar and Chart states and turns the
 * price map into strings keyed by PriceType title.
 */
package com.fenrolix.android.prex.presentations.ui.common.chart

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.SignType
import com.fenrolix.android.entities.price.PriceType
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.replaceZeroToHyphen
import com.fenrolix.chart.entities.Orientation
import com.fenrolix.chart.entities.SymbolFullChartVO
import com.fenrolix.core.base.BasePlaceHolderRO
import com.fenrolix.core.ext.getSignType

/**
 * buildFromVO never sets symbol, so it stays at its empty default.
 */
@Immutable
data class SymbolFullChartRO(
    val symbol: String = "",
    val appbar: Appbar = Appbar.empty,
    val chart: Chart = Chart.empty,
    val priceMapByPriceType: Map<String, String>,
    val selectedPriceType: String,
    val orientation: Orientation,
    val productType: ProductType = ProductType.PRODUCT_TYPE_INVALID,

    override val showPlaceHolder: Boolean
): BasePlaceHolderRO {

    @Stable
    data class Appbar(
        val icon: String,
        val displayName: String,
        val titlePrice: String,
        val titlePricePercent: String,
        val titlePriceSign: SignType
    ) {
        companion object {
            /**
             * titlePriceSign uses the same sign check that decides the plus prefix in
             * titlePricePercent, so the stored sign and the prefix agree.
             */
            fun create(vo: SymbolFullChartVO): Appbar {
                return Appbar(
                    icon = vo.symbolIconUrl,
                    displayName = vo.symbolDisplayShortName,
                    titlePrice = vo.toMidPrice(),
                    titlePricePercent = vo.toPriceChange24hPercent(),
                    titlePriceSign = vo.priceChangePct24h.getSignType()
                )
            }

            /**
             * Blank default with a ZERO sign, used as the RO's default appbar.
             */
            val empty = Appbar(
                icon = "",
                displayName = "",
                titlePrice = "",
                titlePricePercent = "",
                titlePriceSign = SignType.ZERO
            )
        }
    }

    @Stable
    data class Chart(
        val fullChartWebUrl: String,
        val chartLoading: Boolean,
        val showChartUiLoadingTime: Boolean,
        val chartUiLoadingTime: Long
    ) {
        companion object {
            fun create(chart: com.fenrolix.chart.entities.Chart): Chart {
                return with(chart) {
                    // Loading time is shown only when the metadata panel is enabled and the
                    // chart's own flag is set; either being false hides it.
                    val enableShowChartUiLoadingTime = enableMetadataPanel
                        && showChartLoadingTime
                    Chart(
                        fullChartWebUrl = fullChartWebUrl,
                        chartLoading = isChartLoading,
                        showChartUiLoadingTime = enableShowChartUiLoadingTime,
                        chartUiLoadingTime = chart.uiLoadingTime.inWholeMilliseconds
                    )
                }
            }

            /**
             * The empty default reports chartLoading as true, so a chart built from it reads as
             * loading.
             */
            val empty = Chart(
                fullChartWebUrl = "",
                chartLoading = true,
                showChartUiLoadingTime = false,
                chartUiLoadingTime = 0L
            )
        }
    }

    companion object Factory : BasePlaceHolderRO.Factory<SymbolFullChartVO, SymbolFullChartRO>() {
        override fun SymbolFullChartVO.isNeedToShowPlaceHolder(): Boolean {
            // An empty fullChartWebUrl is the only placeholder trigger, and no other empty field
            // counts.
            return chart.fullChartWebUrl.isEmpty()
        }

        override fun SymbolFullChartVO.placeholderRO(): SymbolFullChartRO {
            return buildFromVO(this, isPlaceholder = true)
        }

        override fun SymbolFullChartVO.createRO(): SymbolFullChartRO {
            return buildFromVO(this, isPlaceholder = false)
        }

        private fun buildFromVO(vo: SymbolFullChartVO, isPlaceholder: Boolean): SymbolFullChartRO {
            val productType = vo.productType
            val appbar = Appbar.create(vo)
            val chart = Chart.create(vo.chart)
            // Keys are PriceType titles, the same form in which selectedPriceType is stored, so
            // the selected price can be looked up by string. If two entries shared a title, toMap
            // would keep the last one.
            val priceMapByPriceType = vo.priceMapByPriceType
                .map { (priceType: PriceType, priceString: PrexNumber) ->
                    val priceTypeString = priceType.title
                    // Each price uses the VO's precision and commas, like the appbar mid price,
                    // plus the replaceZeroToHyphen formatter.
                    val priceValueString = priceString.toString(
                        vo.pricePrecision,
                        useComma = true,
                        formatter = replaceZeroToHyphen
                    )
                    priceTypeString to priceValueString
                }
                .toMap()
            val selectedType = vo.selectedPriceType.title
            val orientation = vo.orientation
            return SymbolFullChartRO(
                appbar = appbar,
                chart = chart,
                priceMapByPriceType = priceMapByPriceType,
                selectedPriceType = selectedType,
                orientation = orientation,
                productType = productType,
                showPlaceHolder = isPlaceholder
            )
        }
    }
}
