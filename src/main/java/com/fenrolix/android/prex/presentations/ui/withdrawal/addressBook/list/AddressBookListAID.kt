/*
 * Provides the test-id strings attached to address book list elements: fixed ids for screen
 * controls, and per-row ids built from the item index, so addressValue(2) gives
 * address_book_no2_address_value.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.addressBook.list

object AddressBookListAID {
    const val BackIcon = "back_icon"
    const val TabAddAddress = "tab_add_address"
    const val xIcon = "x_icon"
    const val AddressBookSafeModeBtn = "address_book_safe_mode_btn"

    fun moreAction(index: Int) = "address_book_no${index}_more_actions_slot1"

    fun addressValue(index: Int) = "address_book_no${index}_address_value"

    fun destinationValue(index: Int) = "address_book_no${index}_destination_value"

    fun originValue(index: Int) = "address_book_no${index}_origin_value"

    fun descriptionValue(index: Int) = "address_book_no${index}_description_value"
}
