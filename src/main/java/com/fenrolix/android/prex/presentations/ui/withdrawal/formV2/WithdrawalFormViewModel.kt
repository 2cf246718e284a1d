/*
 * Drives the V2 withdrawal form screen by reading navigation arguments and a saved blockchain
 * name, dispatching an init action to the app store, and listening for WithdrawalFormState values
 * from that store. Each incoming state is emitted into a DataProvider, whose change reducers fold
 * it into a WithdrawalFormVO; that VO flow is mapped to WithdrawalFormRO for the UI. After an init
 * success state, the address, tag or memo are prefilled from the arguments and pushed back as a
 * FillAddressBook change. onPageResumed asks the store to refresh the address book for the same
 * currency.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.formV2

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.fenrolix.android.domain.domain.withdrawalV2.form.RequestUpdateAddressBookAction
import com.fenrolix.android.domain.domain.withdrawalV2.form.WithdrawalFormInitAction
import com.fenrolix.android.domain.domain.withdrawalV2.form.WithdrawalFormInitSuccessState
import com.fenrolix.android.domain.domain.withdrawalV2.form.WithdrawalFormState
import com.fenrolix.android.entities.withdrawal.addressBook.list.AddressBookItemVO
import com.fenrolix.android.entities.withdrawal.form.WithdrawalFormVO
import com.fenrolix.android.entities.withdrawalCurrencyBlockchainNameKey
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.di.HelperModule
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.android.prex.presentations.base.DataProvider
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.QRCodeHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.util.PrexLog
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class WithdrawalFormViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    appStore: Store<out AppState>,
    @HelperModule.SharedPreferenceHelperProvider sharedPreferenceHelper: SharedPreferenceHelper,
    val qrCodeHelper: QRCodeHelper,
    val analyticsHelper: AnalyticsHelper,
    val deviceHelper: DeviceHelper,
) : BaseViewModel(appStore) {

    /**
     * Uses -1L when no address id argument is present; the init dispatch turns -1L into a null
     * addressId.
     */
    private val addressIdFromArg by lazy {
        savedStateHandle.get<Long>(NavigationParamKey.AddressId.key) ?: -1L
    }

    private val currencyNameFromArg by lazy {
        savedStateHandle.get<String>(NavigationParamKey.Currency.key) ?: ""
    }

    private val addressFromArg by lazy {
        savedStateHandle.get<String>(NavigationParamKey.Address.key) ?: ""
    }

    private val tagFromArg by lazy {
        savedStateHandle.get<String>(NavigationParamKey.Tag.key) ?: ""
    }

    private val memoFromArg by lazy {
        savedStateHandle.get<String>(NavigationParamKey.Memo.key) ?: ""
    }

    /**
     * The preference key is built from the currency argument, so each currency has its own saved
     * blockchain name; an empty string is used when nothing was saved.
     */
    private val savedBlockchainName by lazy {
        sharedPreferenceHelper.load(withdrawalCurrencyBlockchainNameKey(currencyNameFromArg), "")
    }
    val withdrawalFormDataProvider: ViewModelDataProvider<WithdrawalFormVO, ViewModelDataProvider.EmptySocketFlowHolder> = DataProvider(
        initialVO = WithdrawalFormVO.empty,
        socketFlowHolder = ViewModelDataProvider.EmptySocketFlowHolder,
        changeReducers = WithdrawalFormViewChangeReducers.changeReducers,
    )
    /**
     * Because it is shared Lazily, the mapping starts only when withdrawalFormRO is first
     * collected. The initial value is built from the provider's current VO, so the StateFlow
     * starts in line with it.
     */
    val withdrawalFormRO: StateFlow<WithdrawalFormRO> = withdrawalFormDataProvider.voFlow.map(WithdrawalFormRO.Factory::create)
        .stateIn(viewModelScope, SharingStarted.Lazily, initialValue = WithdrawalFormRO.create(withdrawalFormDataProvider.voFlow.value))

    val userAction = WithdrawalFormUserAction(
        qrCodeHelper = qrCodeHelper,
        analyticsHelper = analyticsHelper,
        deviceHelper = deviceHelper,
        savedStateHandle = savedStateHandle,
    )

    init {
        // Start collecting WithdrawalFormState from the store only once per view model
        val collectorKey = name + "WithdrawalFormState"
        // collectors is keyed by name plus a suffix. If a collector under that key already exists,
        // no second one is launched, so each state is not rendered twice.
        if (!collectors.containsKey(collectorKey)) {
            collectors[collectorKey] = scope.launch {
                // flatMapMerge flattens every WithdrawalFormState held in each AppState into one
                // stream. distinctUntilChanged then drops a state equal to the one just rendered.
                store.stateEmitter
                    .flatMapMerge { appState -> appState.states.filterIsInstance<WithdrawalFormState>().asFlow() }
                    .distinctUntilChanged { old, new -> old == new }
                    .collect { state ->
                        PrexLog.v("[collectState] on:${Thread.currentThread().name} render $state")
                        render(state)
                    }
            }
        }
        dispatch(
            WithdrawalFormInitAction(
                currencyName = currencyNameFromArg,
                savedBlockchainName = savedBlockchainName,
                addressId = if (addressIdFromArg == -1L) null else addressIdFromArg,
                userId = appStore.state.user.userId,
            )
        )
    }

    override fun render(state: State): Boolean {
        // Returns false for any state that is not a WithdrawalFormState.
        return if (state is WithdrawalFormState) render(state) else false
    }

    private fun render(state: WithdrawalFormState): Boolean {
        // Every form state reaches the provider. Only the init success state also runs the
        // prefill, and only that case returns true.
        withdrawalFormDataProvider.emitChange(state)
        return when (state) {
            is WithdrawalFormInitSuccessState -> {
                // Reads the provider's current VO rather than the state itself, so the prefill
                // works on the reduced form data.
                fillFormUIFromSavedData(state = withdrawalFormDataProvider.voFlow.value)
                true
            }
            else -> false
        }
    }

    private fun fillFormUIFromSavedData(state: WithdrawalFormVO) {
        val blockchainName: String = state.selectedBlockchainName
        // The stored value wins and the argument is only a fallback. For example, an empty address
        // with an address argument "abc" gives "abc". The tag and memo fall back only when they
        // are non-null and empty; a null tag or memo stays null.
        val address: String = state.address.ifEmpty { addressFromArg }
        val tag: String? = state.destinationTag?.ifEmpty { tagFromArg }
        val memo: String? = state.memo?.ifEmpty { memoFromArg }
        // The address book entry is filled only when both a blockchain name and an address are
        // known. If either is empty, no FillAddressBook change is emitted.
        if (blockchainName.isNotEmpty() && address.isNotEmpty()) {
            val blockchainAndAddressVO: AddressBookItemVO = AddressBookItemVO.createVOFromAppLink(
                network = blockchainName,
                address = address,
                memo = memo,
                destinationTag = tag,
            )
            withdrawalFormDataProvider.emitChange(
                WithdrawalFormViewChange.FillAddressBook(
                    addressBookItem = blockchainAndAddressVO
                )
            )
        }
    }

    /**
     * Runs on each resume, so the address book is re-requested every time the page comes back, for
     * the currency from the arguments.
     */
    fun onPageResumed() {
        dispatch(
            RequestUpdateAddressBookAction(
                currencyName = currencyNameFromArg,
            )
        )
    }
}
