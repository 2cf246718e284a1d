/*
 * Shows the result of adding a stake by combining navigation arguments with live EarnState
 * updates. Arguments read from SavedStateHandle seed an initial AddStakeResultVO held by a
 * DataProvider. In init, a collector on the store's state emitter picks out EarnState values and
 * passes each one to render. Render forwards the state as a change to the DataProvider. The
 * provider's voFlow is mapped to AddStakeResultRO and exposed as a StateFlow for the UI.
 */
package com.fenrolix.android.prex.presentations.ui.addStake.result

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import com.fenrolix.android.domain.domain.earn.EarnState
import com.fenrolix.android.entities.addStake.AddStakeResultVO
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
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
class AddStakeResultViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    store: Store<out AppState>,
    val analyticsHelper: AnalyticsHelper,
) : BaseViewModel(store) {

    /**
     * A missing argument falls back to an empty string, 0L or false, so the screen still builds an
     * empty VO instead of failing. For example, an absent LaunchPoolId yields 0.
     */
    private val amount: String = savedStateHandle.get<String>(NavigationParamKey.Amount.key) ?: ""
    private val currencyName: String = savedStateHandle.get<String>(NavigationParamKey.Currency.key) ?: ""
    private val launchPoolId: Long = savedStateHandle.get<Long>(NavigationParamKey.LaunchPoolId.key) ?: 0L
    private val maximalAchievableApr: String = savedStateHandle.get<String>(NavigationParamKey.MaximalAchievableApr.key) ?: ""
    private val autoConversionOn: Boolean = savedStateHandle.get<Boolean>(NavigationParamKey.AutoConversionOn.key) ?: false
    private val autoConversionSupported: Boolean = savedStateHandle.get<Boolean>(NavigationParamKey.AutoConversionSupported.key) ?: false
    private val availableStakeHedge: Boolean = savedStateHandle.get<Boolean>(NavigationParamKey.AvailableStakeHedge.key) ?: false

    /**
     * No socket flow is attached because EmptySocketFlowHolder is passed. Updates reach the VO
     * only through emitChange, which hands values to the provider configured with
     * AddStakeResultViewChangeReducers.changeReducers.
     */
    val dataProvider: ViewModelDataProvider<AddStakeResultVO, ViewModelDataProvider.EmptySocketFlowHolder> =
        DataProvider(
            initialVO = AddStakeResultVO.empty(
                amount = amount,
                currencyName = currencyName,
                launchPoolId = launchPoolId,
                aprValue = maximalAchievableApr,
                isAutoConvertOn = autoConversionOn,
                autoConversionSupported = autoConversionSupported,
                availableStakeHedge = availableStakeHedge
            ),
            socketFlowHolder = ViewModelDataProvider.EmptySocketFlowHolder,
            changeReducers = AddStakeResultViewChangeReducers.changeReducers,
            isDelegated = { false }
        )

    /**
     * With SharingStarted.Lazily the mapping begins on the first subscriber and then stays active
     * for the scope. The initial value uses the same arguments as initialVO, so the UI sees the
     * same content before the first emission.
     */
    val addStakeResultRO: StateFlow<AddStakeResultRO> = dataProvider.voFlow.map {
        AddStakeResultRO.create(it)
    }.stateIn(
        scope,
        SharingStarted.Lazily,
        AddStakeResultRO.create(
            AddStakeResultVO.empty(
                amount = amount,
                currencyName = currencyName,
                launchPoolId = launchPoolId,
                aprValue = maximalAchievableApr,
                isAutoConvertOn = autoConversionOn,
                autoConversionSupported = autoConversionSupported,
                availableStakeHedge = availableStakeHedge
            )
        )
    )

    val userAction = AddStakeResultUserAction()

    init {
        // Start collecting EarnState only once per view model
        val collectorKey = name + "EarnState"
        // The launched job is stored under a key built from name plus "EarnState". If that key is
        // already present, no second collector is started, so each state is not rendered twice.
        if (!collectors.containsKey(collectorKey)) {
            collectors[collectorKey] = scope.launch {
                // Every app state emission is flattened into its EarnState instances.
                // distinctUntilChanged then drops consecutive equal states, so an unchanged
                // EarnState triggers no new change.
                store.stateEmitter
                    .flatMapMerge { appState -> appState.states.filterIsInstance<EarnState>().asFlow() }
                    .distinctUntilChanged { old, new -> old == new }
                    .collect { state ->
                        PrexLog.v("[collectState] on:${Thread.currentThread().name} render $state")
                        render(state)
                    }
            }
        }
    }

    /**
     * Returns true only for EarnState. Any other State returns false, which reports it as not
     * handled.
     */
    override fun render(state: State): Boolean {
        return when (state) {
            is EarnState -> render(state)
            else -> false
        }
    }

    private fun render(state: EarnState): Boolean {
        updateAddStakeResultVO(state)
        return true
    }

    /**
     * The parameter is typed Any, so the raw EarnState is passed unchanged, and the provider's
     * reducers decide how it alters the VO.
     */
    private fun updateAddStakeResultVO(value: Any) {
        dataProvider.emitChange(value)
    }
}
