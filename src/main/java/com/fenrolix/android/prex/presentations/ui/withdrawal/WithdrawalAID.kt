/*
 * Holds fixed string identifiers for the withdrawal screen's elements, plus functions that build
 * identifiers for repeated rows from a list position. The functions only format strings; they keep
 * no state and can be called in any order.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal

import androidx.compose.runtime.Stable

@Stable
object WithdrawalAID {
    const val SelectAssetFaq = "select_asset_faq"
    const val SelectAssetAddressBook = "select_asset_address_book"
    const val SelectAssetNetworkDropDownMenu = "select_asset_network_drop_down_menu"
    const val SelectAssetAddressTabTag = "select_asset_address_tab_tag"
    const val SelectAssetAddressValue = "select_asset_address_value"
    const val SelectAssetHistory = "select_asset_history"
    const val SelectAssetDestinationTagTextField = "select_asset_destination_tag_text_field"
    const val SelectAssetMemoTextField = "select_asset_memo_text_field"
    const val WithdrawAmountTextField = "withdraw_amount_text_field"
    const val WithdrawAmountValueDes = "withdraw_amount_value_des"
    const val TabEstTime = "tab_est_time"
    const val TabPreview = "tab_preview"
    const val TabContinue = "tab_continue"

    /**
     * The zero-based index becomes a one-based number in the key, so index 0 gives
     * select_network_bottom_sheet_no1_usdt_value; the est-time, ticker and address book builders
     * below follow the same rule.
     */
    fun selectNetworkBottomSheetNoUSDTValue (index:Int): String {
        return "select_network_bottom_sheet_no${index + 1}_usdt_value"
    }

    fun selectNetworkBottomSheetNoEstTimeValue (index: Int): String{
        return "select_network_bottom_sheet_no${index+1}_est_time_value"
    }

    fun selectNetworkBottomSheetNoTickerInternal (index : Int): String{
        return "select_network_bottom_sheet_no${index+1}_ticker_internal"
    }

    /**
     * Unlike the other builders, the index goes into the key unchanged, so enterAmount(0) gives
     * enter_amount_0 rather than a one-based suffix.
     */
    fun enterAmount (index : Int) : String {
        return "enter_amount_${index}"
    }

    fun bottomSheetAddressBookNoName(index: Int): String {
        return "bottom_sheet_address_book_no${index + 1}_name"
    }

    fun bottomSheetAddressBookNoValue(index: Int): String {
        return "bottom_sheet_address_book_no${index + 1}_value"
    }

    const val XIcon = "x_icon"
    const val BackIcon = "back_icon"
    const val BottomSheetAddressBookEditBtn = "bottom_sheet_address_book_edit_btn"


}
