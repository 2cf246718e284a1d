/*
 * Reduces the add/edit address book page state: each reducer takes an incoming domain state or
 * view change plus the current AddressBookEditVO and returns a new copy. The changeReducers map at
 * the end picks a reducer by the runtime class of the incoming value, and each reducer casts its
 * first argument to the type it is registered under. Loaded and currency-changed states set the
 * currency and preselect a network. View changes overwrite single fields of editableAddressBook,
 * while the init state resets everything to the empty VO.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.addressBook.edit

import com.fenrolix.android.domain.domain.conversion.SelectedCurrencyFromSelectAssetState
import com.fenrolix.android.domain.domain.withdrawalV2.addressBook.edit.AddressBookAddInitSuccessState
import com.fenrolix.android.domain.domain.withdrawalV2.addressBook.edit.AddressBookEditInitState
import com.fenrolix.android.domain.domain.withdrawalV2.addressBook.edit.AddressBookEditInitSuccessState
import com.fenrolix.android.domain.domain.withdrawalV2.addressBook.edit.ClearErrorState
import com.fenrolix.android.domain.domain.withdrawalV2.addressBook.edit.ShowAddressErrorState
import com.fenrolix.android.entities.currency.AddressParam
import com.fenrolix.android.entities.currency.BlockchainInfoVO
import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.entities.withdrawal.addressBook.edit.AddressBookEditPageType
import com.fenrolix.android.entities.withdrawal.addressBook.edit.AddressBookEditVO
import kotlin.reflect.KClass

object AddressBookEditViewChangeReducers {

    /**
     * In add mode, blockchainName starts at the first network that allows withdrawal, or at the
     * empty entry's name when none do, so first() cannot fail. Any other field of
     * editableAddressBook keeps the value vo already held.
     */
    private val addressBookAddLoaded: suspend (Any, AddressBookEditVO) -> AddressBookEditVO = { state, vo ->
        state as AddressBookAddInitSuccessState
        val networkList = getSelectableNetworkList(state.selectedCurrencyVO)
        vo.copy(
            pageType = AddressBookEditPageType.ADD,
            currencyVO = state.selectedCurrencyVO,
            editableAddressBook = vo.editableAddressBook.copy(
                currencyName = state.selectedCurrencyVO.currency,
                blockchainName = networkList.first().blockchainName,
            ),
            origins = state.origins,
        )
    }

    /**
     * Edit mode takes the stored entry as it is, including its blockchainName, without checking it
     * against the networks that allow withdrawal. addressId is set from that entry's id.
     */
    private val addressBookEditLoaded: suspend (Any, AddressBookEditVO) -> AddressBookEditVO = { state, vo ->
        state as AddressBookEditInitSuccessState
        vo.copy(
            pageType = AddressBookEditPageType.EDIT,
            addressId = state.addressBook.id,
            currencyVO = state.selectedCurrencyVO,
            editableAddressBook = state.addressBook,
            origins = state.origins,
        )
    }

    /**
     * The lookup matches on networkName but stores the match's blockchainName. An unknown name
     * falls back to BlockchainInfoVO.empty(), so the empty entry's blockchainName is stored. The
     * search covers every entry in blockchainInfo, not only those that allow withdrawal.
     */
    private val selectedNetworkChanged: suspend (Any, AddressBookEditVO) -> AddressBookEditVO = { value, vo ->
        value as AddressBookEditViewChange.ChangeNetworkName
        val selectedBlockchainInfo = vo.currencyVO.blockchainInfo.find { it.networkName == value.selectedNetworkName } ?: BlockchainInfoVO.empty()
        vo.copy(
            editableAddressBook = vo.editableAddressBook.copy(
                blockchainName = selectedBlockchainInfo.blockchainName,
            ),
        )
    }

    /**
     * Works like the add-loaded reducer but leaves pageType, addressId and origins untouched.
     * Switching currency resets the network to the first one that allows withdrawal, so an earlier
     * network choice does not carry over, while address, tag and memo are kept.
     */
    private val selectedCurrencyChanged: suspend (Any, AddressBookEditVO) -> AddressBookEditVO = { state, vo ->
        state as SelectedCurrencyFromSelectAssetState
        val networkList = getSelectableNetworkList(state.selectedCurrencyVO)
        vo.copy(
            currencyVO = state.selectedCurrencyVO,
            editableAddressBook = vo.editableAddressBook.copy(
                blockchainName = networkList.first().blockchainName,
                currencyName = state.selectedCurrencyVO.currency,
            ),
        )
    }

    private val changeAddress: suspend (Any, AddressBookEditVO) -> AddressBookEditVO = { value, vo ->
        value as AddressBookEditViewChange.ChangeAddress
        vo.copy(
            editableAddressBook = vo.editableAddressBook.copy(
                address = value.address,
            ),
        )
    }

    /**
     * The cast sits inside each branch, so when addressParam is neither TAG nor MEMO the input is
     * not read and vo comes back unchanged. For example, with TAG the text goes to destinationTag
     * and memo is left as it was.
     */
    private val changeTagOrMemo: suspend (Any, AddressBookEditVO) -> AddressBookEditVO = { value, vo ->
        when (vo.addressParam) {
            AddressParam.TAG -> {
                value as AddressBookEditViewChange.ChangeTagOrMemo
                vo.copy(
                    editableAddressBook = vo.editableAddressBook.copy(
                        destinationTag = value.tagOrMemo,
                    ),
                )
            }

            AddressParam.MEMO -> {
                value as AddressBookEditViewChange.ChangeTagOrMemo
                vo.copy(
                    editableAddressBook = vo.editableAddressBook.copy(
                        memo = value.tagOrMemo,
                    ),
                )
            }

            else -> vo
        }
    }

    private val changeOrigin: suspend (Any, AddressBookEditVO) -> AddressBookEditVO = { value, vo ->
        value as AddressBookEditViewChange.ChangeOrigin
        vo.copy(
            editableAddressBook = vo.editableAddressBook.copy(
                origin = value.origin,
            ),
        )
    }

    private val changeDescText: suspend (Any, AddressBookEditVO) -> AddressBookEditVO = { value, vo ->
        value as AddressBookEditViewChange.ChangeDescriptionText
        vo.copy(
            editableAddressBook = vo.editableAddressBook.copy(
                description = value.descText,
            ),
        )
    }

    /**
     * Ignores both arguments and returns the shared empty VO, which drops the page type, the
     * currency and any error text together.
     */
    private val clearAddressBookEdit: suspend (Any, AddressBookEditVO) -> AddressBookEditVO = { _, _ ->
        AddressBookEditVO.empty
    }

    private val showAddressError: suspend (Any, AddressBookEditVO) -> AddressBookEditVO = { state, vo ->
        state as ShowAddressErrorState
        vo.copy(addressErrorText = state.invalidAddressMsg)
    }

    /**
     * Only the address error text is cleared, and the edited entry is left as it is.
     */
    private val clearError: suspend (Any, AddressBookEditVO) -> AddressBookEditVO = { _, vo ->
        vo.copy(addressErrorText = null)
    }

    // Networks that allow withdrawal, or a single empty entry when none do.
    private fun getSelectableNetworkList(currencyVO: CurrencyVO): List<BlockchainInfoVO> {
        val selectableNetworks = currencyVO.blockchainInfo.filter { it.withdrawalAvailable }
        // For example, a currency with two networks that both have withdrawalAvailable false
        // yields a one-item list holding the empty entry, so callers that use first() never hit an
        // empty list.
        return selectableNetworks.takeIf { it.isNotEmpty() } ?: listOf(BlockchainInfoVO.empty())
    }

    /**
     * Lookup goes by exact class, so a subclass of a registered type has no entry here. Each
     * reducer casts to its own key type, so pairing a key with the wrong reducer would throw
     * ClassCastException.
     */
    val changeReducers: Map<KClass<*>, suspend (Any, AddressBookEditVO) -> AddressBookEditVO> = mapOf(
        AddressBookAddInitSuccessState::class to addressBookAddLoaded,
        AddressBookEditInitSuccessState::class to addressBookEditLoaded,
        SelectedCurrencyFromSelectAssetState::class to selectedCurrencyChanged,
        AddressBookEditInitState::class to clearAddressBookEdit,
        ShowAddressErrorState::class to showAddressError,
        ClearErrorState::class to clearError,
        AddressBookEditViewChange.ChangeNetworkName::class to selectedNetworkChanged,
        AddressBookEditViewChange.ChangeAddress::class to changeAddress,
        AddressBookEditViewChange.ChangeTagOrMemo::class to changeTagOrMemo,
        AddressBookEditViewChange.ChangeOrigin::class to changeOrigin,
        AddressBookEditViewChange.ChangeDescriptionText::class to changeDescText,
    )
}
