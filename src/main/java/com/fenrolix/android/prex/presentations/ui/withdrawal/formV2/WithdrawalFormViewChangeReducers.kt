/*
 * Holds the reducers for the withdrawal form: each takes an action as Any plus the current
 * WithdrawalFormVO, and returns the next form value. A caller picks a reducer by looking up the
 * action's class in changeReducers. Each reducer casts the action to the type it is registered
 * under, so a wrong pairing in the map throws ClassCastException at run time. Most reducers return
 * a copy with only their own fields changed, while the init-state reducer replaces the whole form
 * with the empty value.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.formV2

import com.fenrolix.android.domain.domain.withdrawalV2.form.ClearErrorState
import com.fenrolix.android.domain.domain.withdrawalV2.form.ShowAddressErrorState
import com.fenrolix.android.domain.domain.withdrawalV2.form.UpdateAddressBookSettingState
import com.fenrolix.android.domain.domain.withdrawalV2.form.WithdrawalFormInitState
import com.fenrolix.android.domain.domain.withdrawalV2.form.WithdrawalFormInitSuccessState
import com.fenrolix.android.entities.currency.AddressParam
import com.fenrolix.android.entities.currency.BlockchainInfoVO
import com.fenrolix.android.entities.withdrawal.addressBook.list.AddressBookItemVO
import com.fenrolix.android.entities.withdrawal.form.WithdrawalFormVO
import kotlin.reflect.KClass

object WithdrawalFormViewChangeReducers {

    // True when an address has been entered and it is not among the given address book items.
    private fun checkWrittenAddressRemainOnBook(vo: WithdrawalFormVO, items: List<AddressBookItemVO>): Boolean {
        // An empty address gives false, so an empty field never counts as an address missing from
        // the book.
        return vo.address.isNotEmpty() && items.none { it.address == vo.address }
    }

    /**
     * Loads currency, address book, settings and warning sheets into the form, then prefills the
     * address in one of two ways, depending on whether the state carries an addressId.
     */
    private val withdrawalFormLoaded: suspend (Any, WithdrawalFormVO) -> WithdrawalFormVO = { action, vo ->
        val state = action as WithdrawalFormInitSuccessState
        val blockChains = state.currencyVO.blockchainInfo
        if (state.addressId != null) {
            // If no book entry has this id, addressItem is null, so the address becomes "" and the
            // tag and memo become null.
            val addressItem = state.addressBookListResponseVO.addresses.firstOrNull { it.id == state.addressId }
            // Here the blockchain is taken from the book entry's name without checking
            // withdrawalAvailable, unlike the branch below.
            val blockchainInfo = blockChains.firstOrNull { it.blockchainName == addressItem?.blockchainName }
            vo.copy(
                currencyVO = state.currencyVO,
                isBookFull = state.addressBookListResponseVO.isBookFull,
                addressBookList = state.addressBookListResponseVO.addresses,
                address = addressItem?.address ?: "",
                destinationTag = addressItem?.destinationTag,
                memo = addressItem?.memo,
                selectedBlockchainName = blockchainInfo?.blockchainName ?: "",
                selectedBlockchainAsset = blockchainInfo?.blockchainAsset ?: "",
                addressBookSettingVO = state.addressBookSettingVO,
                deviceSpecificUserDataVO = state.deviceSpecificUserDataVO,
                networkStatesVO = state.networkStatesVO,
                currencyWarningBottomSheets = state.currencyWarningBottomSheets,
            )
        } else {
            // Uses the saved blockchain only if it can be withdrawn, and otherwise falls back to
            // the first blockchain that can. For example, if saved "A" is unavailable and "B" is
            // the first available one, "B" is selected; if none is available, the name and asset
            // both become "".
            val blockchainInfo = blockChains.firstOrNull { it.blockchainName == state.savedBlockchainName && it.withdrawalAvailable }
                ?: blockChains.firstOrNull { it.withdrawalAvailable }
            // The address, tag and memo are left as they already were in vo.
            vo.copy(
                currencyVO = state.currencyVO,
                isBookFull = state.addressBookListResponseVO.isBookFull,
                addressBookList = state.addressBookListResponseVO.addresses,
                selectedBlockchainName = blockchainInfo?.blockchainName ?: "",
                selectedBlockchainAsset = blockchainInfo?.blockchainAsset ?: "",
                addressBookSettingVO = state.addressBookSettingVO,
                deviceSpecificUserDataVO = state.deviceSpecificUserDataVO,
                networkStatesVO = state.networkStatesVO,
                currencyWarningBottomSheets = state.currencyWarningBottomSheets,
            )
        }
    }

    /**
     * Looks up the blockchain by networkName, not blockchainName; an unknown network stores the
     * name and asset of BlockchainInfoVO.empty().
     */
    private val selectedNetworkChanged: suspend (Any, WithdrawalFormVO) -> WithdrawalFormVO = { action, vo ->
        val selectedNetworkName = (action as WithdrawalFormViewChange.ChangeNetworkName).selectedNetworkName
        val newBlockchainInfo = vo.currencyVO.blockchainInfo.firstOrNull { it.networkName == selectedNetworkName }
            ?: BlockchainInfoVO.empty()
        vo.copy(
            selectedBlockchainName = newBlockchainInfo.blockchainName,
            selectedBlockchainAsset = newBlockchainInfo.blockchainAsset,
        )
    }

    private val changeAddress: suspend (Any, WithdrawalFormVO) -> WithdrawalFormVO = { action, vo ->
        vo.copy(address = (action as WithdrawalFormViewChange.ChangeAddress).address)
    }

    /**
     * Stores the input in the field that the currency's addressParam selects; any other
     * addressParam drops the input and returns vo unchanged.
     */
    private val changeTagOrMemo: suspend (Any, WithdrawalFormVO) -> WithdrawalFormVO = { action, vo ->
        val tagOrMemo = (action as WithdrawalFormViewChange.ChangeTagOrMemo).tagOrMemo

        when (vo.addressParam) {
            AddressParam.TAG -> vo.copy(destinationTag = tagOrMemo)
            AddressParam.MEMO -> vo.copy(memo = tagOrMemo)
            else -> vo
        }
    }

    /**
     * Takes the blockchain name from the book entry even when the currency does not list it, in
     * which case the asset is "".
     */
    private val fillAddressBook: suspend (Any, WithdrawalFormVO) -> WithdrawalFormVO = { action, vo ->
        val fill = action as WithdrawalFormViewChange.FillAddressBook
        vo.copy(
            address = fill.addressBookItem.address,
            destinationTag = fill.addressBookItem.destinationTag,
            memo = fill.addressBookItem.memo,
            selectedBlockchainName = fill.addressBookItem.blockchainName,
            selectedBlockchainAsset = vo.currencyVO.blockchainInfo.firstOrNull {
                it.blockchainName == fill.addressBookItem.blockchainName
            }?.blockchainAsset ?: "",
        )
    }

    private val showAddressErrorState: suspend (Any, WithdrawalFormVO) -> WithdrawalFormVO = { action, vo ->
        vo.copy(addressErrorText = (action as ShowAddressErrorState).invalidAddressMsg)
    }

    /**
     * Clears only the address error; the rest of the form is kept.
     */
    private val clearErrorState: suspend (Any, WithdrawalFormVO) -> WithdrawalFormVO = { _, vo ->
        vo.copy(addressErrorText = null)
    }

    /**
     * Ignores both the action and the current form, so every entered value is lost.
     */
    private val clearWithdrawalForm: suspend (Any, WithdrawalFormVO) -> WithdrawalFormVO = { _, _ ->
        WithdrawalFormVO.empty
    }

    private val updateAddressBookSettingState: suspend (Any, WithdrawalFormVO) -> WithdrawalFormVO = { action, vo ->
        val state = action as UpdateAddressBookSettingState
        val addressBookSettingVO = state.addressBookSettingVO
        val addresses = state.addressBookListResponseVO.addresses

        if (addressBookSettingVO.whitelistEnabled && checkWrittenAddressRemainOnBook(vo, addresses)) {
            vo.copy(
                addressBookList = addresses,
                address = "",
                destinationTag = null,
                memo = null,
                addressBookSettingVO = addressBookSettingVO,
            )
        } else {
            vo.copy(
                addressBookList = addresses,
                addressBookSettingVO = addressBookSettingVO,
            )
        }
    }

    /**
     * Keys are exact classes, so a caller that looks up by an action's runtime class finds no
     * entry for a subclass of a registered type.
     */
    val changeReducers: Map<KClass<*>, suspend (Any, WithdrawalFormVO) -> WithdrawalFormVO> = mapOf(
        WithdrawalFormInitSuccessState::class to withdrawalFormLoaded,
        WithdrawalFormViewChange.ChangeNetworkName::class to selectedNetworkChanged,
        WithdrawalFormViewChange.ChangeAddress::class to changeAddress,
        WithdrawalFormViewChange.ChangeTagOrMemo::class to changeTagOrMemo,
        WithdrawalFormViewChange.FillAddressBook::class to fillAddressBook,
        WithdrawalFormInitState::class to clearWithdrawalForm,
        UpdateAddressBookSettingState::class to updateAddressBookSettingState,
        ShowAddressErrorState::class to showAddressErrorState,
        ClearErrorState::class to clearErrorState,
    )
}
