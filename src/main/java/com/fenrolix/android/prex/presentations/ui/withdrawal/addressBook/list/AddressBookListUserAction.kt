/*
 * Turns taps on the address book list screen into store actions, reading the current view object
 * each time a handler runs. Item handlers look up the entry by list position, take its currency,
 * network and id, and dispatch a domain action. The add handler sends its analytics event
 * directly, while the item and delete handlers pack their analytics parameters into the dispatched
 * action. Implementers supply the store, the view object and the analytics helper, and the
 * handlers keep no state of their own.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.addressBook.list

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.navigation.BackNavigateAction
import com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list.ClearAddressBookListAction
import com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list.ClickAddAddressAction
import com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list.ClickAddressItemAction
import com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list.ClickDeleteAddressAction
import com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list.ClickEditAddressAction
import com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list.EnterAddressBookSettingAction
import com.fenrolix.android.entities.withdrawal.addressBook.list.AddressBookListVO
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.base.VOProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper

interface AddressBookListUserAction : StoreProvider<AppState>, VOProvider<AddressBookListVO> {
    fun onClickAddAddress() {
        // Both values are read from the view object at tap time, so a tap before loading finishes
        // passes whatever the view object holds then.
        val selectCurrencyName = vo.firstSelectableCurrencyNameFromSelectAsset
        val isAddressBookFull = vo.isBookFull
        store.dispatch(ClickAddAddressAction(selectCurrencyName, isAddressBookFull))
        // Unlike the item and delete handlers, this handler sends its event here instead of
        // handing the parameters to the action.
        analyticsHelper.sendEvent(
            AnalyticsEvent.AddressBookAddClick,
            mapOf(
                AnalyticsEventParam.EventLocation to "address_book_page",
                AnalyticsEventParam.Whitelisted to vo.withdrawalSettingVO.whitelistEnabled
                )
        )
    }

    fun onClickAddressBookItem(position: Int) {
        // Does nothing when the list is null or empty; otherwise the position must lie inside the
        // list.
        if (vo.addressBookList?.isNotEmpty() == true) {
            val addressBookItem = vo.addressBookList?.get(position)
            val selectedCurrency = addressBookItem?.currencyName.orEmpty()
            val blockchain = addressBookItem?.blockchainName.orEmpty()
            // A missing id falls back to -1 and the action is still dispatched, so an item with a
            // null id, currency and network sends -1 with two empty strings.
            val addressBookItemId = addressBookItem?.id ?: -1L
            store.dispatch(
                ClickAddressItemAction(
                    selectedCurrency, blockchain, addressBookItemId,
                mapOf(
                    AnalyticsEventParam.EventLocation to "address_book_page",
                    AnalyticsEventParam.Currency to selectedCurrency,
                    AnalyticsEventParam.Network to blockchain,
                    AnalyticsEventParam.ListOrder to position,
                    AnalyticsEventParam.Whitelisted to vo.withdrawalSettingVO.whitelistEnabled
                )
            )
            )
        }
    }

    fun onClickEdit(position: Int) {
        // Unlike the item tap, a null list or a null id makes this a no-op instead of dispatching
        // a fallback id.
        val addressBookItem = vo.addressBookList?.get(position) ?: return
        val addressBookItemId = addressBookItem.id ?: return
        store.dispatch(
            ClickEditAddressAction(
                addressBookItem.currencyName,
                addressBookItemId
            )
        )
    }

    fun onClickDelete(position: Int) {
        val addressBookList = vo.addressBookList ?: return
        val addressBookItem = addressBookList[position]
        // NumAddress counts every saved address, so deleting the third of five entries sends
        // ListOrder 2 and NumAddress 5.
        val eventParam = mapOf(
            AnalyticsEventParam.Currency to addressBookItem.currencyName,
            AnalyticsEventParam.Network to addressBookItem.blockchainName,
            AnalyticsEventParam.NumAddress to addressBookList.size,
            AnalyticsEventParam.ListOrder to position,
            AnalyticsEventParam.Whitelisted to vo.withdrawalSettingVO.whitelistEnabled
        )
        // The parameters are built before the id check, but the action is dispatched only when the
        // id is non-null.
        addressBookItem.id?.let {
            store.dispatch(
                ClickDeleteAddressAction(
                    it,
                    eventParam
                )
            )
        }
    }

    fun onClickWhiteListButton() {
        store.dispatch(EnterAddressBookSettingAction)
    }

    fun onNavigateUp() {
        // Back navigation is dispatched before the clear action, and both go through the same
        // store in that order.
        store.dispatch(BackNavigateAction)
        store.dispatch(ClearAddressBookListAction)
    }

    /**
     * Supplied by the implementer and used directly only by onClickAddAddress.
     */
    val analyticsHelper: AnalyticsHelper
}
