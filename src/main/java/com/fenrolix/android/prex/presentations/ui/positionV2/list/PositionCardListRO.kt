/*
 * Bundles the position list's header, trading-paused banner and items into one value. The empty
 * instance is built from each part's own empty value, and the module-internal preview from their
 * previews.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.list

data class PositionCardListRO(
    val headerRO: PositionCardListHeaderRO,
    val tradingPausedBannerRO: TradingPausedBannerRO,
    val items: List<PositionCardItemRO>,
) {
    companion object {
        val empty = PositionCardListRO(
            headerRO = PositionCardListHeaderRO.empty,
            tradingPausedBannerRO = TradingPausedBannerRO.empty,
            items = emptyList(),
        )
        internal val preview = PositionCardListRO(
            headerRO = PositionCardListHeaderRO.preview,
            tradingPausedBannerRO = TradingPausedBannerRO.preview,
            items = PositionCardItemRO.previews,
        )
    }
}
