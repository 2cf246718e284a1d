/*
 * Turns edit-screen user input into either store dispatches (navigation, verification, snackbar)
 * or view changes emitted through dataProvider. Text and selection handlers only emit changes.
 * onClickConfirm reads the current vo to build the verification action and the analytics event, so
 * it relies on those earlier changes already being reflected in vo. Network and address edits also
 * emit ClearErrorState right after their change.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.addressBook.edit

import com.android.fenrolix.core.presentation.R
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.message.ShowBasicSnackBarAction
import com.fenrolix.android.domain.domain.navigation.BackNavigateToAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.domain.domain.withdrawalV2.addressBook.edit.AddressBookEditOpenVerificationAction
import com.fenrolix.android.domain.domain.withdrawalV2.addressBook.edit.ClearAddressBookEditAction
import com.fenrolix.android.domain.domain.withdrawalV2.addressBook.edit.ClearErrorState
import com.fenrolix.android.entities.common.utils.isNotNullOrEmpty
import com.fenrolix.android.entities.selectAsset.SelectAssetType
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.entities.withdrawal.addressBook.edit.AddressBookEditPageType
import com.fenrolix.android.entities.withdrawal.addressBook.edit.AddressBookEditVO
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.core.base.ResourceProvider
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.base.VOProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.QRCodeHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey

interface AddressBookEditUserAction: StoreProvider<AppState>, VOProvider<AddressBookEditVO> {
    /**
     * Used only by onClickConfirm to report the confirm click.
     */
    val analyticsHelper: AnalyticsHelper
    /**
     * Used only by onClickQRScan to open the scanner.
     */
    val qrCodeHelper: QRCodeHelper

    fun onNavigateUp() {
        // The clear action is dispatched before the back navigation, so the edit state is reset
        // before the address book list page is shown.
        store.dispatch(action = ClearAddressBookEditAction)
        store.dispatch(
            action = BackNavigateToAction(page = Page.AddressBookListPage)
        )
    }

    fun onClickAsset() {
        store.dispatch(
            PageNavigateAction(
                page = Page.SelectAssetBottomSheetPage,
                param = mapOf(NavigationParamKey.SelectAssetType.key to SelectAssetType.ADDRESS_BOOK_EDIT),
            )
        )
    }

    fun onSelectNetwork(network: String) {
        dataProvider.emitChange(
            AddressBookEditViewChange.ChangeNetworkName(selectedNetworkName = network)
        )
        // Emitted after the network change, so any error attached to the previous input is cleared
        // once a new network is chosen.
        dataProvider.emitChange(ClearErrorState)
    }

    fun onChangeAddress(address: String) {
        dataProvider.emitChange(AddressBookEditViewChange.ChangeAddress(address = address))
        dataProvider.emitChange(ClearErrorState)
    }

    /**
     * Unlike address and network edits, tag/memo, origin and description changes emit no
     * ClearErrorState.
     */
    fun onChangeTagOrMemo(tagOrMemo: String) {
        dataProvider.emitChange(AddressBookEditViewChange.ChangeTagOrMemo(tagOrMemo = tagOrMemo))
    }

    fun onSelectOrigin(origin: String) {
        dataProvider.emitChange(
            AddressBookEditViewChange.ChangeOrigin(origin = origin)
        )
    }

    fun onChangeDescriptionText(text: String) {
        dataProvider.emitChange(
            AddressBookEditViewChange.ChangeDescriptionText(descText = text)
        )
    }

    fun onClickConfirm() {
        vo.editableAddressBook.run {
            // Empty values become null. destinationTag "" gives tag null, so the verification
            // action gets either a non-empty value or null for each field.
            val tag = destinationTag.takeIf { it.isNotNullOrEmpty() }
            val memo = memo.takeIf { it.isNotNullOrEmpty() }

            store.dispatch(
                action = AddressBookEditOpenVerificationAction(
                    address = address,
                    blockchainName = blockchainName,
                    tag = tag,
                    memo = memo
                )
            )

            analyticsHelper.sendEvent(
                event = AnalyticsEvent.AddressBookConfirmClick,
                params = mapOf(
                    AnalyticsEventParam.Currency to currencyName,
                    AnalyticsEventParam.Network to blockchainNetwork,
                    AnalyticsEventParam.IsNew to if (vo.pageType == AddressBookEditPageType.ADD) "true" else "false"
                ),
            )
        }
    }

    fun onClickQRScan(function: (String) -> Unit) {
        qrCodeHelper.showQRCodeScan(
            onCodeScanned = { address ->
                onChangeAddress(address)
                function(address)
            },
            onError = {
                store.dispatch(
                    action = ShowBasicSnackBarAction(
                        localStartIconType = LocalStartIconType.FAILURE,
                        message = ResourceProvider.getString(R.string.Withdraw_r250401_Qr_scan_failed_description),
                    )
                )
            }
        )
    }
}
