/*
 * User-facing English text for the home screen: link labels, the spot and perpetual selection
 * captions, and the perpetual info sheet's title, description and learn-more link.
 */
package com.fenrolix.trade.presentation.home

internal const val SeeAll = "See all"
internal const val SeeRanks = "See ranks"
internal const val SpotTitle = "All selections are USDT-paired spot trades"
internal const val PSwapTitle = "All selections are USDT Perpetual"
internal const val PSwapSheetTitle = "USDT Perpetual"
internal const val PSwapSheetDescription = "Perpetual swaps are cryptocurrency futures contracts without an expiry date. A perpetual swap derives its value from the underlying crypto asset and enables traders to speculate on the underlying cryptocurrency’s future price movements."
internal const val PSwapSheetLearnMore = "Learn more about perpetual contracts"
