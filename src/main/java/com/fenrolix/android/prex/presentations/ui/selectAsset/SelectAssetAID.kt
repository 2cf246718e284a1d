/*
 * Gives fixed identifier strings for elements of the asset selection screen, plus functions that
 * build per-item identifiers from a prefix.
 */
package com.fenrolix.android.prex.presentations.ui.selectAsset

object SelectAssetAID {
    const val SelectAssetFAQ = "select_asset_faq"
    const val BackIcon = "back_icon"
    const val SelectAssetHistory = "select_asset_history"
    const val XIcon = "x_icon"
    const val SelectTextField = "select_text_field"
    const val AddressBookBtn = "select_asset_address_book_btn"
    /**
     * For example, BTC gives select_asset_name_BTC.
     */
    fun selectAssetName(assetName: String) = "select_asset_name_$assetName"

    fun selectAssetValueNo2(value: String) = "select_asset_value_no2_$value"
}
