/*
 * Holds the state of the address-book add/edit page: the page type, the chosen currency, the entry
 * being edited, its id and an optional address error. Two lazy values look up the entry's
 * blockchainName in the currency's blockchain list to get the address parameter and the network
 * name. Each lazy value is computed once per instance on first access, so a copy() recomputes it.
 */
package com.fenrolix.android.entities.withdrawal.addressBook.edit

import com.fenrolix.android.entities.currency.AddressParam
import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.entities.currency.getAddressParam
import com.fenrolix.android.entities.withdrawal.addressBook.list.AddressBookItemVO

data class AddressBookEditVO(
    val pageType: AddressBookEditPageType,
    val currencyVO: CurrencyVO,
    val addressId: Long?,
    val editableAddressBook: AddressBookItemVO,
    val origins: List<String>,
    val addressErrorText: String?,
) {
    /**
     * Falls back to AddressParam.NONE when no blockchain in the currency has the entry's
     * blockchainName.
     */
    val addressParam by lazy {
        val blockchainInfo = currencyVO.blockchainInfo.find {
            it.blockchainName == editableAddressBook.blockchainName
        }
        blockchainInfo?.getAddressParam() ?: AddressParam.NONE
    }
    /**
     * Same lookup as addressParam, but yields an empty string when nothing matches, so the name is
     * never null.
     */
    val selectedNetworkName by lazy {
        val blockchainInfo = currencyVO.blockchainInfo.find {
            it.blockchainName == editableAddressBook.blockchainName
        }
        blockchainInfo?.networkName ?: ""
    }
    
    companion object {
        /**
         * Placeholder state built from the UNKNOWN page type and the other types' empty values.
         */
        val empty = AddressBookEditVO(
            pageType = AddressBookEditPageType.UNKNOWN,
            currencyVO = CurrencyVO.empty(),
            addressId = null,
            editableAddressBook = AddressBookItemVO.empty,
            origins = emptyList(),
            addressErrorText = null,
        )
    }
}
