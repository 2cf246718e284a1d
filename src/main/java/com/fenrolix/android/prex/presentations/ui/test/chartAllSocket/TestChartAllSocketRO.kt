/*
 * Holds a chart URL and six string lists; every field defaults to empty, so constructing it with
 * no arguments yields a blank state.
 */
package com.fenrolix.android.prex.presentations.ui.test.chartAllSocket

data class TestChartAllSocketRO(
    val chartUrl: String = "",
    val pSwapList: List<String> = emptyList(),
    val positionList: List<String> = emptyList(),
    val pendingList: List<String> = emptyList(),
    val walletList: List<String> = emptyList(),
    val currencyList: List<String> = emptyList(),
    val symbolList: List<String> = emptyList(),
)
