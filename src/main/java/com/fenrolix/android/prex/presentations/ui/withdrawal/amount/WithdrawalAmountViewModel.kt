/*
 * Reads withdrawal parameters from navigation arguments, asks the store to load withdrawal amount
 * data, and turns store states into changes on a DataProvider that reduces them into a
 * WithdrawalAmountVO. Two collectors filter store emissions for WithdrawalAmountState and
 * AuthState and pass each distinct one to render. A loaded state installs the wallet and currency
 * detail flows as a socket holder, then emits itself and the address, address param, tag and memo
 * as view changes. The UI reads the VO as a mapped StateFlow and acts through
 * WithdrawalAmountUserAction. Clearing the view model dispatches a close action for the same
 * currency.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.amount

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import com.fenrolix.android.domain.domain.auth.AuthState
import com.fenrolix.android.domain.domain.withdrawalV2.amount.InitWithdrawalAmountAction
import com.fenrolix.android.domain.domain.withdrawalV2.amount.WithdrawalAmountCloseAction
import com.fenrolix.android.domain.domain.withdrawalV2.amount.WithdrawalAmountInfoLoadedState
import com.fenrolix.android.domain.domain.withdrawalV2.amount.WithdrawalAmountState
import com.fenrolix.android.entities.currency.AddressParam
import com.fenrolix.android.entities.withdrawal.amount.WithdrawalAmountVO
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.presentations.base.DataProvider
import com.fenrolix.android.prex.presentations.base.SubscribeViewModel
import com.fenrolix.core.base.VOProvider
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.core.repository.websocket.WebSocketTopicRequester
import com.fenrolix.util.PrexLog
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class WithdrawalAmountViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    store: Store<out AppState>,
    private val deviceHelper: DeviceHelper,
) : SubscribeViewModel(store),
    VOProvider<WithdrawalAmountVO>,
    WebSocketTopicRequester {
    /**
     * Missing arguments fall back to an empty string, AddressParam.NONE or false, while tag and
     * memo stay null; each lazy value is read from the handle once and then cached.
     */
    private val currency: String by lazy { savedStateHandle[NavigationParamKey.Currency.key] ?: "" }
    private val blockChainName: String by lazy { savedStateHandle[NavigationParamKey.BlockchainName.key] ?: "" }
    private val blockChainAsset: String by lazy { savedStateHandle[NavigationParamKey.BlockchainAsset.key] ?: "" }
    private val address: String by lazy { savedStateHandle[NavigationParamKey.Address.key] ?: "" }
    private val addressParam: AddressParam by lazy { savedStateHandle[NavigationParamKey.AddressParam.key] ?: AddressParam.NONE }
    private val tag: String? by lazy { savedStateHandle[NavigationParamKey.Tag.key] }
    private val memo: String? by lazy { savedStateHandle[NavigationParamKey.Memo.key] }
    private val fromOrder: Boolean by lazy { savedStateHandle[NavigationParamKey.FromOrder.key] ?: false }

    /**
     * Starts from the empty VO and empty socket holder; emitted changes are applied through
     * WithdrawalAmountViewChangeReducers.
     */
    override val dataProvider: ViewModelDataProvider<WithdrawalAmountVO, WithdrawalAmountSocketFlowHolder> = DataProvider<WithdrawalAmountVO, WithdrawalAmountSocketFlowHolder>(
        initialVO = WithdrawalAmountVO.empty,
        socketFlowHolder = WithdrawalAmountSocketFlowHolder.empty,
        changeReducers = WithdrawalAmountViewChangeReducers.changeReducers,
    )

    /**
     * The upstream stays active for 5000 ms after the last subscriber leaves, and the initial
     * value is built from the empty VO so the UI has a value before the first emission.
     */
    internal val withdrawalAmountRO: StateFlow<WithdrawalAmountRO> =
        dataProvider.voFlow.map { vo ->
            WithdrawalAmountRO.Factory.create(vo = vo)
        }.stateIn(
            scope = scope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = WithdrawalAmountRO.Factory.create(WithdrawalAmountVO.empty)
        )

    /**
     * This view model serves as both store provider and VO provider; building the action here
     * reads fromOrder, so that lazy value is resolved during construction.
     */
    internal val userAction: WithdrawalAmountUserAction = WithdrawalAmountUserAction(
        storeProvider = this,
        voProvider = this,
        deviceHelper = deviceHelper,
        fromOrder = fromOrder,
    )

    init {
        // Start one collector per state type, rendering each distinct state from the store
        val withdrawalAmountKey = name + "WithdrawalAmountState"
        // The key pairs the name with the state type, and the check skips launching when a
        // collector is already registered under that key.
        if (!collectors.containsKey(withdrawalAmountKey)) {
            collectors[withdrawalAmountKey] = scope.launch {
                // Each AppState is flattened into its matching states, and a state equal to the
                // previous one is dropped, so a store emission that leaves it unchanged causes no
                // re-render.
                this@WithdrawalAmountViewModel.store.stateEmitter
                    .flatMapMerge { appState -> appState.states.filterIsInstance<WithdrawalAmountState>().asFlow() }
                    .distinctUntilChanged { old, new -> old == new }
                    .collect { state ->
                        PrexLog.v("[collectState] on:${Thread.currentThread().name} render $state")
                        render(state)
                    }
            }
        }
        val authKey = name + "AuthState"
        if (!collectors.containsKey(authKey)) {
            collectors[authKey] = scope.launch {
                this@WithdrawalAmountViewModel.store.stateEmitter
                    .flatMapMerge { appState -> appState.states.filterIsInstance<AuthState>().asFlow() }
                    .distinctUntilChanged { old, new -> old == new }
                    .collect { state ->
                        PrexLog.v("[collectState] on:${Thread.currentThread().name} render $state")
                        render(state)
                    }
            }
        }

        // Sent once per instance after both collectors are registered, using the currency,
        // blockchain name and asset from the navigation arguments.
        dispatch(
            InitWithdrawalAmountAction(
                requester = this,
                currencyName = currency,
                blockchainName = blockChainName,
                blockchainAsset = blockChainAsset,
            )
        )
    }

    override val identifier: String = this::class.java.simpleName

    /**
     * Routes by state type; any other state returns false.
     */
    override fun render(state: State): Boolean {
        return when (state) {
            is WithdrawalAmountState -> render(state)
            is AuthState -> render(state)
            else -> false
        }
    }

    private fun render(state: WithdrawalAmountState): Boolean {
        when (state) {
            is WithdrawalAmountInfoLoadedState -> {
                val walletMap = state.walletMap
                val currencyDetailMap = state.currencyDetailMap
                // The socket holder is emitted before the changes, and each loaded state replaces
                // it with that state's wallet and currency detail maps.
                dataProvider.emitSocketFlowHolder(
                    holder = WithdrawalAmountSocketFlowHolder(
                        walletMapFlow = walletMap,
                        currencyDetailMapFlow = currencyDetailMap,
                    )
                )
                dataProvider.emitChange(
                    change = state
                )
                // The navigation values are emitted again on every loaded state, after the loaded
                // state change itself.
                dataProvider.emitChange(
                    change = WithdrawalAmountViewChange.SetAddress(address = address)
                )
                dataProvider.emitChange(
                    change = WithdrawalAmountViewChange.SetAddressParam(addressParam = addressParam)
                )
                dataProvider.emitChange(
                    change = WithdrawalAmountViewChange.SetTag(tag = tag)
                )
                dataProvider.emitChange(
                    change = WithdrawalAmountViewChange.SetMemo(memo = memo)
                )
            }
            else -> {}
        }
        // Returns true for every WithdrawalAmountState, including ones that are not handled.
        return true
    }

    private fun render(state: AuthState): Boolean {
        dataProvider.emitChange(change = state)
        return true
    }

    override fun onCleared() {
        // Dispatched before super.onCleared, with the same requester and currency that were used
        // for the init action.
        dispatch(WithdrawalAmountCloseAction(requester = this, currency))
        super.onCleared()
    }
}
