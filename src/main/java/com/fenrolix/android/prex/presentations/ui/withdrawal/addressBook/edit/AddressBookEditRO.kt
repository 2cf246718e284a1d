/*
 * Maps an AddressBookEditVO into the flat, immutable render object that the address book edit
 * screen draws. Currency, network, origin and editable-entry fields become plain strings and
 * lists. The companion Factory supplies the hooks that BasePlaceHolderRO.Factory overrides, and
 * both the placeholder and the real render object are built by the same getFromVO mapping,
 * differing only in the showPlaceHolder flag.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.addressBook.edit

import com.fenrolix.android.entities.currency.AddressParam
import com.fenrolix.android.entities.withdrawal.addressBook.edit.AddressBookEditPageType
import com.fenrolix.android.entities.withdrawal.addressBook.edit.AddressBookEditVO
import com.fenrolix.core.base.BasePlaceHolderRO

data class AddressBookEditRO(
    override val showPlaceHolder: Boolean,
    val pageType: AddressBookEditPageType,
    val iconUrl: String,
    val currencyName: String,
    val selectableNetworkList: List<String>,
    val selectedNetworkName: String = "",
    val origins: List<String>,
    val selectedOrigin: String? = null,
    val address: String,
    val tagOrMemo: String?,
    val description: String,
    val addressParam: AddressParam = AddressParam.NONE,
    val addressErrorText: String?,
) : BasePlaceHolderRO {
    internal companion object Factory : BasePlaceHolderRO.Factory<AddressBookEditVO, AddressBookEditRO>() {
        /**
         * A VO whose pageType is UNKNOWN is the only case treated as needing the placeholder; ADD
         * and any other known page type render normally.
         */
        override fun AddressBookEditVO.isNeedToShowPlaceHolder(): Boolean =
            pageType == AddressBookEditPageType.UNKNOWN

        /**
         * The placeholder still maps every field present on the VO; only showPlaceHolder is set to
         * true.
         */
        override fun AddressBookEditVO.placeholderRO(): AddressBookEditRO = getFromVO(this, true)

        override fun AddressBookEditVO.createRO(): AddressBookEditRO = getFromVO(this, false)

        /**
         * selectableNetworkList keeps the order of blockchainInfo, taking each entry's
         * networkName. A null description becomes "", but tagOrMemo may stay null.
         */
        private fun getFromVO(vo: AddressBookEditVO, showPlaceHolder: Boolean): AddressBookEditRO =
            AddressBookEditRO(
                showPlaceHolder = showPlaceHolder,
                pageType = vo.pageType,
                iconUrl = vo.currencyVO.icon,
                currencyName = vo.currencyVO.currency,
                selectableNetworkList = vo.currencyVO.blockchainInfo.map { it.networkName },
                selectedNetworkName = vo.selectedNetworkName,
                origins = vo.origins,
                selectedOrigin = vo.editableAddressBook.origin,
                address = vo.editableAddressBook.address,
                tagOrMemo =
                    when (vo.addressParam) {
                        // Only the field matching addressParam is read. For example, TAG with
                        // destinationTag "123" and memo "abc" yields "123", and the memo is
                        // ignored.
                        AddressParam.TAG -> vo.editableAddressBook.destinationTag
                        AddressParam.MEMO -> vo.editableAddressBook.memo
                        // Nullable이기 때문에 UI 렌더링이 필요없는 경우 null로 전달
                        AddressParam.NONE -> null
                    },
                description = vo.editableAddressBook.description ?: "",
                addressParam = vo.addressParam,
                addressErrorText = vo.addressErrorText,
            )
    }
}
