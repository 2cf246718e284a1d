/*
 * Returns updated copies of SymbolFullChartVO for chart loading events, price type switches and
 * incoming socket prices, and never mutates the receiver. Tracing the UI loading start and then
 * its finish is what gives Chart.uiLoadingTime a non-zero value. The finish also ends the loading
 * flag and turns on the loading-time display, which stopShowChartLoadingTime turns off again.
 */
package com.fenrolix.chart.entities

import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.price.PriceType
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlinx.datetime.Instant

fun SymbolFullChartVO.traceChartUiLoadingStarted(
    instant: Instant,
): SymbolFullChartVO {
    return copy(
        chart = chart.copy(
            uiLoadingStartTime = instant,
        ),
    )
}

/**
 * Records the finish and enables showing the loading time. If no start was traced, uiLoadingTime
 * stays zero.
 */
fun SymbolFullChartVO.traceChartUiLoadingFinished(
    instant: Instant,
): SymbolFullChartVO {
    return copy(
        chart = chart.copy(
            isChartLoading = false,
            uiLoadingFinishTime = instant,
            showChartLoadingTime = true,
        ),
    )
}

/**
 * Ends the loading state without recording a finish instant, so the timing fields stay as they
 * were.
 */
fun SymbolFullChartVO.stopShowChartLoading(): SymbolFullChartVO {
    return copy(
        chart = chart.copy(
            isChartLoading = false,
        ),
    )
}

fun SymbolFullChartVO.stopShowChartLoadingTime(): SymbolFullChartVO {
    return copy(
        chart = chart.copy(
            showChartLoadingTime = false,
        ),
    )
}

/**
 * Replaces both web addresses together with the selected price type. Loading flags and timing are
 * left unchanged.
 */
fun SymbolFullChartVO.changeChartPriceType(
    priceType: PriceType,
    webUrl: String,
    fullChartWebUrl: String,
): SymbolFullChartVO {
    return copy(
        chart = chart.copy(
            webUrl = webUrl,
            fullChartWebUrl = fullChartWebUrl,
        ),
        selectedPriceType = priceType,
    )
}

fun SymbolFullChartVO.copyWithSocketData(
    socketData: SymbolFullChartVO.SocketTables,
): SymbolFullChartVO {
    return this.copy(
        markPrice = when (this.productType) {
            // Mark price is taken only for perpetual swaps, and this cast requires productDetail
            // to be a PSwapVO. Every other product type gets NAN instead of zero.
            ProductType.PRODUCT_TYPE_PERPETUAL_SWAP -> (socketData.productDetail as PSwapVO).markPrice
            else -> PrexNumber.NAN
        },
        midPrice = socketData.productDetail.midPrice,
        priceChangePct24h = socketData.productDetail.priceChangePct24h,
        socketDataReceived = true,
    )
}
