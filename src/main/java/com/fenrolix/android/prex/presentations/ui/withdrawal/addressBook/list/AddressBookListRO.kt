package com.fenrolix.android.prex.presentations.ui.withdrawal.addressBook.list

import com.fenrolix.android.entities.withdrawal.addressBook.list.AddressBookListVO
import com.fenrolix.core.base.BasePlaceHolderRO

data class AddressBookListRO(
    override val showPlaceHolder: Boolean,
    val isMaxAddressCount: Boolean = false,
    val whitelistEnabled : Boolean = false,
    val addressBookItemListRO : List<AddressBookItemRO>,
): BasePlaceHolderRO {
    companion object Factory: BasePlaceHolderRO.Factory<AddressBookListVO, AddressBookListRO>() {
        /**
         * Always false, but both factory paths below still copy vo.showPlaceHolder into the RO.
         */
        override fun AddressBookListVO.isNeedToShowPlaceHolder(): Boolean = false

        private fun getFromVO(vo: AddressBookListVO): AddressBookListRO {
            val showPlaceHolder = vo.showPlaceHolder
            val isMaxAddressCount = vo.isBookFull()
            val whitelistEnabled = vo.withdrawalSettingVO.whitelistEnabled
            // A null address list becomes an empty list, so the RO never holds null items.
            val addressBookItemListRO = vo.addressBookList?.map { AddressBookItemRO.fromVO(it) } ?: emptyList()

            return AddressBookListRO(
                showPlaceHolder,
                isMaxAddressCount,
                whitelistEnabled,
                addressBookItemListRO
            )
        }

        override fun AddressBookListVO.createRO(): AddressBookListRO {
            return getFromVO(this)
        }

        /**
         * Uses the same mapping as createRO. Placeholder and real states differ only by the VO's
         * own showPlaceHolder flag.
         */
        override fun AddressBookListVO.placeholderRO(): AddressBookListRO {
            return getFromVO(this)
        }
    }
}
