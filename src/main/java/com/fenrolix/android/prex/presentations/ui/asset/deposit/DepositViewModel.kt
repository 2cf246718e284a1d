/*
 * Backs the deposit screen by listening to the shared store and turning its states into screen
 * data. Each AuthState and DepositState the store emits goes through render into dataProvider,
 * which applies DepositChangeReducers to update a DepositVO. depositRO then maps each DepositVO to
 * a DepositRO for the UI. Creation dispatches InitDepositAction built from the navigation
 * arguments, and clearing dispatches DepositCloseAction.
 */
package com.fenrolix.android.prex.presentations.ui.asset.deposit

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import com.fenrolix.android.domain.domain.auth.AuthState
import com.fenrolix.android.domain.domain.auth.UserInfoAccessibleState
import com.fenrolix.android.domain.domain.deposit.DepositCloseAction
import com.fenrolix.android.domain.domain.deposit.DepositState
import com.fenrolix.android.domain.domain.deposit.InitDepositAction
import com.fenrolix.android.domain.navigation.NavDestinationMapper
import com.fenrolix.android.entities.asset.DepositVO
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.android.prex.presentations.base.DataProvider
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.ClipBoardHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.navigation.type.NavigationParamKey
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
class DepositViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    store: Store<out AppState>,
    override val clipboardHelper: ClipBoardHelper,
    val analyticsHelper: AnalyticsHelper,
    val deviceHelper: DeviceHelper,
    val navDestinationMapper: NavDestinationMapper,
) : BaseViewModel(store), ClipboardHelperProvider {

    /**
     * Starts from an empty VO for the store's current regulation type; later changes are folded in
     * by the reducers, not by replacing the VO.
     */
    val dataProvider: ViewModelDataProvider<DepositVO, ViewModelDataProvider.EmptySocketFlowHolder> = DataProvider(
        initialVO = DepositVO.empty(store.state.regulationType),
        socketFlowHolder = ViewModelDataProvider.EmptySocketFlowHolder,
        changeReducers = DepositChangeReducers.changeReducers)

    /**
     * Lazily starts mapping at the first subscriber and keeps it running; until then readers see a
     * DepositRO built from the same empty VO used above.
     */
    internal val depositRO: StateFlow<DepositRO> = dataProvider.voFlow.map { vo ->
            DepositRO.create(vo = vo)
        }.stateIn(scope = scope, started = SharingStarted.Lazily, initialValue = DepositRO.create(vo = DepositVO.empty(store.state.regulationType)))

    val userAction: DepositUserAction = DepositUserAction()

    init {
        // auth 상태 감시
        val authStateKey = name + "AuthState"
        // The key joins the view model name and the state type, so only one collector per key is
        // kept in collectors.
        if (!collectors.containsKey(authStateKey)) {
            val job = scope.launch {
                // Each AppState emission is flattened into its AuthState entries, and an entry
                // equal to the one before is skipped, so render runs only on a real change.
                store.stateEmitter
                    .flatMapMerge { appState -> appState.states.filterIsInstance<AuthState>().asFlow() }
                    .distinctUntilChanged { previous, current -> previous == current }
                    .collect { state ->
                        PrexLog.v("[collectState] on:${Thread.currentThread().name} render $state")
                        render(state)
                    }
            }
            // Storing the job under the key is what lets the check above skip launching a second
            // collector.
            collectors[authStateKey] = job
        }
        // deposit 상태 감시
        val depositStateKey = name + "DepositState"
        if (!collectors.containsKey(depositStateKey)) {
            val job = scope.launch {
                // Same pipeline as the auth collector, but limited to DepositState entries.
                store.stateEmitter
                    .flatMapMerge { appState -> appState.states.filterIsInstance<DepositState>().asFlow() }
                    .distinctUntilChanged { previous, current -> previous == current }
                    .collect { state ->
                        PrexLog.v("[collectState] on:${Thread.currentThread().name} render $state")
                        render(state)
                    }
            }
            collectors[depositStateKey] = job
        }

        // Values come from the navigation arguments in the saved state; a missing key gives a
        // fallback string rather than null.
        dispatch(InitDepositAction(
            currency = savedStateHandle[NavigationParamKey.Currency.key] ?: "",
            blockchainName = savedStateHandle[NavigationParamKey.BlockchainName.key] ?: "",
            blockchainAsset = savedStateHandle[NavigationParamKey.BlockchainAsset.key] ?: ""))
    }

    override fun onCleared() {
        // Tells the store the deposit screen is closing before the base class clears.
        dispatch(DepositCloseAction)
        super.onCleared()
    }

    /**
     * Every state is passed to the reducers. A UserInfoAccessibleState is also wrapped as a view
     * change and passed a second time. The result is always true.
     */
    override fun render(state: State): Boolean {
        updateDepositVO(db = state)
        when(state) {
            is UserInfoAccessibleState -> {
                updateDepositVO(DepositViewChange.ChangeUserInfoAccessibleState(userInfoAccessibleState = state))
            } else -> {}
        }
        return true
    }

    /**
     * Any value may be emitted; DepositChangeReducers decides which ones change the VO.
     */
    private fun updateDepositVO(db: Any) {
        dataProvider.emitChange(db)
    }

}
