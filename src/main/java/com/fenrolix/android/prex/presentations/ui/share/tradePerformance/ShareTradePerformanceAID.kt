/*
 * Defines module-internal string identifiers for the share trade performance screen's elements,
 * with fixed names plus two builders keyed by symbol.
 */
package com.fenrolix.android.prex.presentations.ui.share.tradePerformance

internal object ShareTradePerformanceAID {
    const val ShareFlipster = "share_flipster"

    const val QRCode = "qrcode"

    /**
     * Each radio has separate selected and unselected ids, so its state can be read from the id
     * alone.
     */
    const val ShareRadioSelectedPnl = "share_radio_selected_pnl"
    const val ShareRadioNotSelectedPnl = "share_radio_not_selected_pnl"
    const val ShareRadioSelectedRoi = "share_radio_selected_roi"
    const val ShareRadioNotSelectedRoi = "share_radio_not_selected_roi"

    const val PnlValue = "pnl_value"
    const val PnlTitle = "pnl_title"
    const val RoiValue = "roi_value"
    const val RoiTitle = "roi_title"

    const val EntryPriceValue = "entry_price_value"

    const val CurrentPriceValue = "current_price_value"

    /**
     * The symbol is lowercased, so "BTC" and "btc" both give "symbol_image_btc".
     */
    fun symbolImage(symbol: String) = "symbol_image_${symbol.lowercase()}"

    fun symbolTitle(symbol: String) = "symbol_title_${symbol.lowercase()}"
}
