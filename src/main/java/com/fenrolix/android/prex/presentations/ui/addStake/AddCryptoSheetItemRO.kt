/*
 * Holds the currency name and availability line shown by AddCryptoBottomSheet.
 */
package com.fenrolix.android.prex.presentations.ui.addStake

data class AddCryptoSheetItemRO(
    val currencyName: String,
    val availableText: String
) {
    companion object {
        val empty = AddCryptoSheetItemRO("", "")
    }
}
