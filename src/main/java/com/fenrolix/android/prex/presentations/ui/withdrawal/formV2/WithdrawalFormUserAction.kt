/*
 * Turns user actions on a withdrawal form into analytics events, Redux actions dispatched to the
 * app store, and view changes emitted through a data provider. Every behaviour is a default method
 * of the interface, so an implementer only supplies the helpers, the store, the data provider and
 * the current form snapshot `vo`, which the methods read at call time. The extension function on
 * WithdrawalFormViewModel builds a private implementation that forwards the store, name, scope and
 * data provider to the view model. Continue runs a tag or memo check before dispatching the
 * confirm action, and the warning dialog's cancel path reaches the same dispatch without that
 * check.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.formV2

import androidx.lifecycle.SavedStateHandle
import com.android.fenrolix.core.presentation.R
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.auth.UpdateDeviceSpecificUserDataAction
import com.fenrolix.android.domain.domain.message.ShowBasicSnackBarAction
import com.fenrolix.android.domain.domain.message.ShowTwoBtnSimpleDialogAction
import com.fenrolix.android.domain.domain.navigation.BackNavigateAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list.ClickAddAddressAction
import com.fenrolix.android.domain.domain.withdrawalV2.form.ClearAddressErrorAction
import com.fenrolix.android.domain.domain.withdrawalV2.form.ClearWithdrawalFormAction
import com.fenrolix.android.domain.domain.withdrawalV2.form.RequestFormConfirmAction
import com.fenrolix.android.entities.asset.CurrencyWarningBottomSheetVO
import com.fenrolix.android.entities.auth.DeviceSpecificUserDataVO
import com.fenrolix.android.entities.currency.AddressParam
import com.fenrolix.android.entities.navigation.webview.WebViewAppBarLeadingIcon
import com.fenrolix.android.entities.navigation.webview.WebViewAppBarLeadingIconType
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.entities.withdrawal.form.WithdrawalFormVO
import com.fenrolix.android.kotlinUtils.jsonparser.gson
import com.fenrolix.core.base.ResourceProvider
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.base.VOProvider
import com.fenrolix.core.data.config.withdrawalFAQ
import com.fenrolix.core.data.config.withdrawalHistory
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.QRCodeHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import kotlinx.coroutines.CoroutineScope
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.core.base.ViewModelDataProvider

/**
 * Methods read from `vo` on each call instead of holding form state, so results follow whatever
 * snapshot the data provider exposes at that moment.
 */
interface WithdrawalFormUserAction: StoreProvider<AppState>, VOProvider<WithdrawalFormVO> {
    val analyticsHelper: AnalyticsHelper
    val deviceHelper: DeviceHelper
    val qrCodeHelper: QRCodeHelper
    val savedStateHandle: SavedStateHandle
    val viewModelScope: CoroutineScope

    /**
     * Shared end point of both continue paths: it logs the continue click with the selected
     * network, then dispatches the confirm action built entirely from the current snapshot plus
     * the saved-state FromOrder flag, which defaults to false when absent.
     */
    fun navigateToRequestForm() {
        analyticsHelper.sendEvent(
            AnalyticsEvent.WithdrawContinueClick,
            mapOf(
                AnalyticsEventParam.Network to vo.selectedNetworkName
            )
        )
        store.dispatch(
            RequestFormConfirmAction(
                currency = vo.currencyVO.currency,
                blockchainName = vo.selectedBlockchainName,
                blockchainAsset = vo.selectedBlockchainAsset,
                address = vo.address,
                tag = vo.destinationTag?.takeIf {
                    // Tag and memo are each sent as null when addressParam is NONE, even if the
                    // snapshot still holds a value; for TAG or MEMO both fields pass through
                    // unchanged, so a TAG currency also carries any memo value present.
                    vo.addressParam != AddressParam.NONE
                },
                memo = vo.memo?.takeIf {
                    vo.addressParam != AddressParam.NONE
                },
                addressParam = vo.addressParam,
                fromOrder = savedStateHandle.get<Boolean>(NavigationParamKey.FromOrder.key) ?: false
            )
        )
    }

    /**
     * Does nothing when dontShowAnymore is false. Otherwise it builds a key from the withdrawal
     * warning type, currency and tag-or-memo and dispatches it with value true for the store's
     * current user id; this method never sets the flag back to false.
     */
    fun neverShowCurrencyWarningBottomSheet(currency: String, tagOrMemo: String, dontShowAnymore: Boolean) {
        if (dontShowAnymore) {
            val key = DeviceSpecificUserDataVO.generateKey(
                CurrencyWarningBottomSheetVO.CurrencyWarningType.CURRENCY_WARNING_TYPE_WITHDRAWAL, currency, tagOrMemo
            )
            store.dispatch(
                UpdateDeviceSpecificUserDataAction(
                    userId = store.state.user.userId,
                    neverShowAdditionalTransactionIdentifierAlert = Pair(key, true)
                )
            )
        }
    }

    /**
     * The clear-error dispatch only happens while the snapshot shows an address error, so ordinary
     * typing with no error shown emits only the view change.
     */
    fun onChangeAddress(address: String) {
        dataProvider.emitChange(WithdrawalFormViewChange.ChangeAddress(address))
        if (vo.addressErrorText != null) {
            store.dispatch(ClearAddressErrorAction)
        }
    }

    fun onChangeTagOrMemo(tagOrMemo: String) {
        dataProvider.emitChange(WithdrawalFormViewChange.ChangeTagOrMemo(tagOrMemo))
    }

    /**
     * Dispatches first and logs analytics second; how a full address book is handled is left to
     * the dispatched action, which receives isBookFull as-is.
     */
    fun onClickAddAddress() {
        store.dispatch(
            ClickAddAddressAction(
                currencyName = vo.currencyVO.currency,
                isBookFull = vo.isBookFull
            )
        )
        analyticsHelper.sendEvent(
            AnalyticsEvent.AddressBookAddClick,
            mapOf(
                AnalyticsEventParam.EventLocation to "withdraw_address_page",
                AnalyticsEventParam.Whitelisted to vo.addressBookSettingVO.whitelistEnabled
            )
        )
    }

    /**
     * The index must be within addressBookList, otherwise the list access throws before any change
     * is emitted or event sent; ListOrder reports this same zero-based index.
     */
    fun onClickAddressItem(index: Int) {
        val item = vo.addressBookList[index]
        dataProvider.emitChange(WithdrawalFormViewChange.FillAddressBook(item))
        analyticsHelper.sendEvent(
            AnalyticsEvent.AddressBookNetworkClick,
            mapOf(
                AnalyticsEventParam.EventLocation to "withdraw_address_page",
                AnalyticsEventParam.Currency to item.currencyName,
                AnalyticsEventParam.Network to item.blockchainNetwork,
                AnalyticsEventParam.ListOrder to index,
                AnalyticsEventParam.Whitelisted to vo.addressBookSettingVO.whitelistEnabled
            )
        )

    }

    /**
     * A missing required tag or memo shows the warning dialog instead of navigating. Example:
     * addressParam MEMO with memo "" or null shows the dialog, memo "123" goes straight to the
     * confirm action; TAG checks only destinationTag, and NONE always proceeds.
     */
    fun onClickContinue() {
        if (vo.addressParam == AddressParam.MEMO && vo.memo.isNullOrEmpty()) {
            showCheckInputTagMemo()
            return
        }
        if (vo.addressParam == AddressParam.TAG && vo.destinationTag.isNullOrEmpty()) {
            showCheckInputTagMemo()
            return
        }
        navigateToRequestForm()
    }

    /**
     * Opens the FAQ URL in a web page with control bar and top app bar shown; the leading icon
     * travels as a gson JSON string of a Back-type WebViewAppBarLeadingIcon.
     */
    fun onClickFAQ() {
        analyticsHelper.sendEvent(AnalyticsEvent.WithdrawFaqClick)
        val url = deviceHelper.apiEndpoint.withdrawalFAQ()
        store.dispatch(
            PageNavigateAction(
                page = Page.WebPage,
                param = mapOf(
                    NavigationParamKey.Url.key to url,
                    NavigationParamKey.ShowControlBar.key to true,
                    NavigationParamKey.ShowTopAppBar.key to true,
                    NavigationParamKey.LeadingIcon.key to gson.toJson(
                        WebViewAppBarLeadingIcon(WebViewAppBarLeadingIconType.Back)
                    ),
                )
            )
        )
    }

    /**
     * Unlike the FAQ page, the history page only sets the common web view UI flag and passes no
     * bar or icon parameters.
     */
    fun onClickHistory() {
        analyticsHelper.sendEvent(AnalyticsEvent.WithdrawHistoryClick)
        val url = deviceHelper.apiEndpoint.withdrawalHistory()
        store.dispatch(
            PageNavigateAction(
                page = Page.WebPage,
                param = mapOf(
                    NavigationParamKey.Url.key to url,
                    NavigationParamKey.UseCommonWebViewUI.key to true
                )
            )
        )
    }

    /**
     * The form's currency is passed both as the list currency and as the first selectable
     * currency; the analytics event follows the dispatch.
     */
    fun onClickNavigateToAddressBookList() {
        store.dispatch(
            PageNavigateAction(
                page = Page.AddressBookListPage,
                param = mapOf(
                    NavigationParamKey.Currency.key to vo.currencyVO.currency,
                    NavigationParamKey.FirstSelectableCurrency.key to vo.currencyVO.currency,
                )
            )
        )
        analyticsHelper.sendEvent(
            AnalyticsEvent.AddressBookClick,
            mapOf(AnalyticsEventParam.EventLocation to "withdraw_address_page")
        )
    }

    /**
     * Analytics only; it differs from onClickNetworkDelayed just in the EstType value "congested".
     */
    fun onClickNetworkCongested(estTime: String) {
        analyticsHelper.sendEvent(
            AnalyticsEvent.NetworkEstTimeClick,
            mapOf(
                AnalyticsEventParam.Network to vo.selectedNetworkName,
                AnalyticsEventParam.EstTime to estTime,
                AnalyticsEventParam.EstType to "congested"
            )
        )
    }

    /**
     * Analytics only; same event as the congested case with EstType "delayed".
     */
    fun onClickNetworkDelayed(estTime: String) {
        analyticsHelper.sendEvent(
            AnalyticsEvent.NetworkEstTimeClick,
            mapOf(
                AnalyticsEventParam.Network to vo.selectedNetworkName,
                AnalyticsEventParam.EstTime to estTime,
                AnalyticsEventParam.EstType to "delayed"
            )
        )
    }

    /**
     * Sends analytics only; it dispatches nothing and emits no view change.
     */
    fun onClickOpenSelectAddress() {
        analyticsHelper.sendEvent(
            AnalyticsEvent.WithdrawAddressBookClick,
            mapOf(
                AnalyticsEventParam.Network to vo.selectedNetworkName
            )
        )
    }

    /**
     * Sends two events in order: the network click with the current network name, then the
     * select-network bottom sheet view.
     */
    fun onClickOpenSelectNetwork() {
        analyticsHelper.sendEvent(
            AnalyticsEvent.WithdrawNetworkClick,
            mapOf(
                AnalyticsEventParam.Network to vo.selectedNetworkName
            )
        )
        analyticsHelper.sendEvent(event = AnalyticsEvent.SelectNetworkBottomSheetView)
    }

    /**
     * A scanned code is fed through onChangeAddress first, so it updates the address and clears
     * any address error, and only then is handed to the callback. On a scan error a failure
     * snackbar is dispatched and the callback is not called.
     */
    fun onClickQRScan(
        callback: (String) -> Unit
    ) {
        analyticsHelper.sendEvent(
            AnalyticsEvent.WithdrawAddressQrScanClick,
            mapOf(
                AnalyticsEventParam.Network to vo.selectedNetworkName
            )
        )
        analyticsHelper.sendEvent(AnalyticsEvent.QrScanPageView)
        qrCodeHelper.showQRCodeScan(
            onCodeScanned = {
                onChangeAddress(it)
                callback(it)
            },
            onError = {
                store.dispatch(
                    ShowBasicSnackBarAction(
                        localStartIconType = LocalStartIconType.FAILURE,
                        message = ResourceProvider.getString(R.string.Withdraw_r250401_Qr_scan_failed_description)
                    )
                )
            }
        )
    }

    /**
     * Back navigation is dispatched before the form is cleared, so the clear runs after leaving
     * the page rather than wiping the form while it is still shown.
     */
    fun onNavigateUp() {
        store.dispatch(BackNavigateAction)
        store.dispatch(ClearWithdrawalFormAction)
    }

    /**
     * The event records the network name passed in, which is then emitted as the new selection.
     */
    fun onSelectNetwork(network: String) {
        analyticsHelper.sendEvent(
            AnalyticsEvent.BottomSheetSelectNetworkClick,
            mapOf(
                AnalyticsEventParam.Network to network
            )
        )
        dataProvider.emitChange(WithdrawalFormViewChange.ChangeNetworkName(network))
    }

    /**
     * Builds a two-button dialog whose title, description and confirm text depend on addressParam;
     * for NONE all three become empty strings, and both descriptions are formatted with the
     * currency code. Only the cancel button, labelled to continue anyway, gets a callback; it
     * calls navigateToRequestForm without re-running the checks in onClickContinue.
     */
    fun showCheckInputTagMemo() {
        val title = when(vo.addressParam) {
            AddressParam.TAG -> ResourceProvider.getString(R.string.Withdraw_r250401_Recipient_requires_tag_question)
            AddressParam.MEMO -> ResourceProvider.getString(R.string.Withdraw_r250401_Recipient_requires_memo_question)
            else -> ""
        }
        val description = when(vo.addressParam) {
            AddressParam.TAG -> ResourceProvider.getString(
                R.string.Withdraw_r250401_Tag_required_risk_notice,
                vo.currencyVO.currency
            )
            AddressParam.MEMO -> ResourceProvider.getString(
                R.string.Withdraw_r250401_Memo_required_risk_notice,
                vo.currencyVO.currency
            )
            else -> ""
        }
        val cancelButtonText = ResourceProvider.getString(R.string.Withdraw_r250401_Continue_anyway)
        val confirmButtonText = when(vo.addressParam) {
            AddressParam.TAG -> ResourceProvider.getString(R.string.Withdraw_r250401_Add_tag)
            AddressParam.MEMO -> ResourceProvider.getString(R.string.Withdraw_r250401_Add_memo)
            else -> ""
        }
        // "Continue anyway" proceeds without a tag or memo
        val callbackOnCancel = {
            navigateToRequestForm()
        }
        store.dispatch(
            ShowTwoBtnSimpleDialogAction(
                title = title,
                content = description,
                cancelBtnText = cancelButtonText,
                okBtnText = confirmButtonText,
                onClickCancelBtn = callbackOnCancel
            )
        )
    }
}

/**
 * Builds the implementation from this view model and the given helpers; each call creates a new
 * instance.
 */
fun WithdrawalFormViewModel.WithdrawalFormUserAction(qrCodeHelper: QRCodeHelper,
                                                     analyticsHelper: AnalyticsHelper,
                                                     deviceHelper: DeviceHelper,
                                                     savedStateHandle: SavedStateHandle): WithdrawalFormUserAction {
    return WithdrawalFormUserActionImpl(this, qrCodeHelper, analyticsHelper, deviceHelper, savedStateHandle)
}

// Store and name are taken from the view model; the user actions come from the interface defaults.
private class WithdrawalFormUserActionImpl(private val model: WithdrawalFormViewModel,
                                           override val qrCodeHelper: QRCodeHelper,
                                           override val analyticsHelper: AnalyticsHelper,
                                           override val deviceHelper: DeviceHelper,
                                           override val savedStateHandle: SavedStateHandle): WithdrawalFormUserAction, StoreProvider<AppState> {
    /**
     * View changes emitted by the interface methods go to the view model's
     * withdrawalFormDataProvider.
     */
    override val dataProvider: ViewModelDataProvider<WithdrawalFormVO, out ViewModelDataProvider.SocketFlowHolder> = model.withdrawalFormDataProvider
    override val viewModelScope: CoroutineScope = model.scope

    /**
     * Reads the provider's current flow value on every access with no caching, so two reads in one
     * method can return different snapshots; the cast throws ClassCastException if the value is
     * not a WithdrawalFormVO.
     */
    override val vo: WithdrawalFormVO
        get() = dataProvider.voFlow.value as WithdrawalFormVO

    /**
     * Delegates to the view model on every access instead of capturing the store at construction.
     */
    override val store: Store<out AppState>
        get() = model.store

    override val name: String
        get() = model.name
}
