/*
 * Carries an address book list's state: its entries (null before any are set), withdrawal
 * settings, a full-book flag and a placeholder flag.
 */
package com.fenrolix.android.entities.withdrawal.addressBook.list

import com.fenrolix.android.entities.withdrawal.setting.WithdrawalSettingVO

data class AddressBookListVO(
    val firstSelectableCurrencyNameFromSelectAsset: String,
    val isBookFull: Boolean = false,
    val addressBookList: List<AddressBookItemVO>?,
    val withdrawalSettingVO: WithdrawalSettingVO,
    val showPlaceHolder: Boolean,
) {
    companion object {
        /**
         * Starting value: no entries, a blank currency name, isBookFull left false and the
         * placeholder shown.
         */
        val empty = AddressBookListVO(
            firstSelectableCurrencyNameFromSelectAsset = "",
            addressBookList = null,
            withdrawalSettingVO = WithdrawalSettingVO.empty,
            showPlaceHolder = true
        )
    }
}
