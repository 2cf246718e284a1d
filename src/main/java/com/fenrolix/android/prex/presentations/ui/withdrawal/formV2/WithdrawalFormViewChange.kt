package com.fenrolix.android.prex.presentations.ui.withdrawal.formV2

import com.fenrolix.android.entities.withdrawal.addressBook.list.AddressBookItemVO

object WithdrawalFormViewChange {
    /**
     * 출금 주소 변경
     */
    data class ChangeAddress(val address: String)    // Change Address

    /**
     * TAG/MEMO
     */
    data class ChangeTagOrMemo(val tagOrMemo: String)   // Input Tag/Memo

    /**
     * 선택한 네트워크 이름
     */
    data class ChangeNetworkName(val selectedNetworkName: String)

    /**
     * Carries a whole address book entry rather than one field, unlike the single-value changes
     * above.
     */
    data class FillAddressBook(val addressBookItem: AddressBookItemVO)
}
