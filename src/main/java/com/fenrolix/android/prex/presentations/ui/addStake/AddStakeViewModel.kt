/*
 * Builds the add-stake screen's state. Navigation arguments read from SavedStateHandle seed an
 * empty AddStakeVO, and AddStakeState values taken from the shared store are passed to a
 * DataProvider whose change reducers fold them into that VO. The VO flow is mapped into an
 * AddStakeRO StateFlow for the view. A crypto-loaded state also hands its wallet flow to the
 * provider as the socket flow holder. The store is collected from init, and clearing the view
 * model dispatches AddStakeClosedAction.
 */
package com.fenrolix.android.prex.presentations.ui.addStake

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import com.fenrolix.android.domain.domain.addStake.AddStakeClosedAction
import com.fenrolix.android.domain.domain.addStake.AddStakeCryptoLoadedState
import com.fenrolix.android.domain.domain.addStake.AddStakeFlipsterSparkLoadedState
import com.fenrolix.android.domain.domain.addStake.AddStakeState
import com.fenrolix.android.entities.addStake.AddStakeVO
import com.fenrolix.android.entities.addStake.LaunchPoolStakeType
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.android.prex.presentations.base.DataProvider
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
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
class AddStakeViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    prexStore: Store<out AppState>,
    val analyticsHelper: AnalyticsHelper
) : BaseViewModel(prexStore) {

    /**
     * When an argument is absent, each field takes a fixed default: -1L for the pool id, an empty
     * name, false for the flags and CryptoCurrency for the stake type.
     */
    private val launchPoolId: Long = savedStateHandle.get<Long>(NavigationParamKey.LaunchPoolId.key) ?: -1L
    private val currencyName: String = savedStateHandle.get<String>(NavigationParamKey.Currency.key) ?: ""
    /**
     * The amount arguments arrive as strings and are converted with PrexNumber.ZERO passed as the
     * fallback.
     */
    private val minStakableAmount: PrexNumber =
        savedStateHandle.get<String>(NavigationParamKey.MinStakableAmount.key).toPrexNumber(PrexNumber.ZERO)
    private val maxStakableAmount: PrexNumber =
        savedStateHandle.get<String>(NavigationParamKey.MaxStakableAmount.key).toPrexNumber(PrexNumber.ZERO)
    private val maximalAchievableApr: PrexNumber =
        savedStateHandle.get<String>(NavigationParamKey.MaximalAchievableApr.key).toPrexNumber(PrexNumber.ZERO)
    private val autoConversionOn: Boolean = savedStateHandle.get<Boolean>(NavigationParamKey.AutoConversionOn.key) ?: false
    private val autoConversionSupported: Boolean =
        savedStateHandle.get<Boolean>(NavigationParamKey.AutoConversionSupported.key) ?: false
    private val launchPoolStakeType: LaunchPoolStakeType =
        savedStateHandle.get<LaunchPoolStakeType>(NavigationParamKey.LaunchPoolStakeType.key)
            ?: LaunchPoolStakeType.CryptoCurrency
    private val availableStakeHedge: Boolean =
        savedStateHandle.get<Boolean>(NavigationParamKey.AvailableStakeHedge.key) ?: false

    /**
     * isDelegated always returns false, and the socket flow holder starts empty until a
     * crypto-loaded state supplies a wallet flow.
     */
    val dataProvider: ViewModelDataProvider<AddStakeVO, AddStakeViewModelFlowHolder> = DataProvider(
        initialVO = AddStakeVO
            .empty(
                launchPoolStakeType = launchPoolStakeType,
                launchPoolId = launchPoolId,
                currencyName = currencyName,
                minStakableAmount = minStakableAmount,
                maxStakableAmount = maxStakableAmount,
                autoConversionOn = autoConversionOn,
                autoConversionSupported = autoConversionSupported,
                maximalAchievableApr = maximalAchievableApr,
                availableStakeHedge = availableStakeHedge
            ),
        socketFlowHolder = AddStakeViewModelFlowHolder.empty,
        changeReducers = AddStakeViewChangeReducers.changeReducers,
        isDelegated = { false }
    )

    /**
     * The initial value rebuilds the same empty VO, so the view has a complete AddStakeRO before
     * voFlow emits. Because of SharingStarted.Lazily, mapping starts only when the first
     * subscriber collects.
     */
    val addStakeRO: StateFlow<AddStakeRO> = dataProvider.voFlow
        .map { AddStakeRO.Factory.create(it) }
        .stateIn(
            scope,
            SharingStarted.Lazily,
            AddStakeRO.Factory.create(
                AddStakeVO.empty(
                    launchPoolStakeType = launchPoolStakeType,
                    launchPoolId = launchPoolId,
                    currencyName = currencyName,
                    minStakableAmount = minStakableAmount,
                    maxStakableAmount = maxStakableAmount,
                    autoConversionOn = autoConversionOn,
                    autoConversionSupported = autoConversionSupported,
                    maximalAchievableApr = maximalAchievableApr,
                    availableStakeHedge = availableStakeHedge
                )
            )
        )

    val userAction: AddStakeUserAction = AddStakeUserAction()

    init {
        // Registers a single collector of AddStakeState per view model name
        val collectorKey = "${name}AddStakeState"
        // The key joins the view model's name with the state type. A second init under the same
        // name finds the job already in collectors and launches nothing.
        if (!collectors.containsKey(collectorKey)) {
            val job = scope.launch {
                // Each AppState emission is flattened into its AddStakeState entries. Consecutive
                // equal states are dropped, so an unchanged state is not rendered twice in a row.
                store.stateEmitter
                    .flatMapMerge { appState -> appState.states.filterIsInstance<AddStakeState>().asFlow() }
                    .distinctUntilChanged { old, new -> old == new }
                    .collect { state ->
                        PrexLog.v("[collectState] on:${Thread.currentThread().name} render $state")
                        render(state)
                    }
            }
            collectors[collectorKey] = job
        }
    }

    /**
     * Returns true only for AddStakeState, so callers can tell whether this view model handled the
     * state.
     */
    override fun render(state: State): Boolean {
        if (state is AddStakeState) {
            updateAddStakeVO(state)
            // The VO change is emitted before the branch, so a crypto-loaded state updates the VO
            // first and only then swaps the socket flow holder to its wallet flow.
            when(state) {
                is AddStakeCryptoLoadedState -> updateAddStakeFlowHolder(AddStakeViewModelFlowHolder(state.walletFlow))
                is AddStakeFlipsterSparkLoadedState -> {
                    updateAddStakeVO(state)
                }
                else -> Unit
            }
            return true
        }
        return false
    }

    private fun updateAddStakeVO(value: Any) = dataProvider.emitChange(value)

    private fun updateAddStakeFlowHolder(holder: AddStakeViewModelFlowHolder) = dataProvider.emitSocketFlowHolder(holder)

    /**
     * The close action is dispatched before super.onCleared(), while the view model can still
     * reach the store.
     */
    override fun onCleared() {
        dispatch(AddStakeClosedAction)
        super.onCleared()
    }
}
