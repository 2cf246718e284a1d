/*
 * Maps state classes to functions that produce the next address book view object. A successful
 * load fills the object from the response, and an init state resets it to the empty object.
 * Entries are looked up by the state's class, so each function casts its untyped argument to that
 * class.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.addressBook.list

import com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list.AddressBookListInitState
import com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list.AddressBookListInitSuccessState
import com.fenrolix.android.entities.withdrawal.addressBook.list.AddressBookListVO
import kotlin.reflect.KClass

object AddressBookListViewChangeReducers {

    /**
     * The copy arguments are positional, so their order must match the view object's constructor;
     * the last one sets a flag to false.
     */
    private val addressBookListLoaded: suspend (Any, AddressBookListVO) -> AddressBookListVO =
        { action, vo ->
            action as AddressBookListInitSuccessState
            vo.copy(
                action.firstSelectableCurrencyName,
                action.addressBookListResponseVO.isBookFull,
                action.addressBookListResponseVO.addresses,
                action.withdrawalSettingVO,
                false
            )
        }

    /**
     * Ignores both inputs, so any previous list and settings are dropped.
     */
    private val clearAddressBookList: suspend (Any, AddressBookListVO) -> AddressBookListVO =
        { _, _ ->
            AddressBookListVO.empty
        }

    val changeReducers: Map<KClass<*>, suspend (Any, AddressBookListVO) -> AddressBookListVO> = mapOf(
        AddressBookListInitSuccessState::class to addressBookListLoaded,
        AddressBookListInitState::class to clearAddressBookList
    )
}
