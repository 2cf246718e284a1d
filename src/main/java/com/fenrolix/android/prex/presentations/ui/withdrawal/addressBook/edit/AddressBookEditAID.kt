/*
 * Holds fixed string identifiers for the address book edit screen as compile-time constants with
 * no behaviour.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.addressBook.edit

import androidx.compose.runtime.Stable

@Stable
object AddressBookEditAID {
    const val selectAssetDescriptionTextField = "select_asset_description_text_field"
    const val selectAssetOriginDropDownMenu = "select_asset_origin_drop_down_menu"
    /**
     * This value and several others here match constants in WithdrawalAID exactly, so either
     * object yields the same key.
     */
    const val tabContinue = "tab_continue"
    const val selectAssetAddressTabTag = "select_asset_address_tab_tag"
    const val selectAssetNetworkDropDownMenu = "select_asset_network_drop_down_menu"
    const val selectAssetAddressValue = "select_asset_address_value"
    const val selectAssetDestinationTagTextField = "select_asset_destination_tag_text_field"
    const val selectAssetMemoTextField = "select_asset_memo_text_field"


}
