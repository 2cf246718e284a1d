/*
 * Keeps the trade-confirmation settings screen in step with a Redux-style store. On creation the
 * view model subscribes to the store's state emissions, picks out MyPageState entries and renders
 * them; rendering turns init and loaded states into a value object, which is exposed to the UI as
 * a derived state flow. The two switch handlers dispatch save actions for the current user.
 * Navigating up dispatches an init action, which comes back as an init state and empties the value
 * object.
 */
package com.fenrolix.android.prex.presentations.ui.my.tradeConfirmSettings

import androidx.lifecycle.viewModelScope
import com.fenrolix.android.domain.domain.my.MyPageState
import com.fenrolix.android.domain.domain.my.RequestTradeConfirmSettingsAction
import com.fenrolix.android.domain.domain.my.SaveShowCloseAllPositionConfirmNudgeAction
import com.fenrolix.android.domain.domain.my.SaveShowInstantFlipConfirmNudgeAction
import com.fenrolix.android.domain.domain.my.TradeConfirmSettingsInitAction
import com.fenrolix.android.domain.domain.my.TradeConfirmSettingsInitState
import com.fenrolix.android.domain.domain.my.TradeConfirmSettingsLoadedState
import com.fenrolix.android.entities.my.tradeConfirmSetting.TradeConfirmSettingsVO
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.getLogTag
import com.fenrolix.util.PrexLog
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class TradeConfirmSettingsViewModel @Inject constructor(
    store: Store<out AppState>,
) : BaseViewModel(store) {

	private val _tradeConfirmSettingsVO: MutableStateFlow<TradeConfirmSettingsVO> = MutableStateFlow(TradeConfirmSettingsVO.empty())
	/**
	 * stateIn with Lazily starts mapping only at the first subscriber; until then the value is
	 * built from the current VO, which starts empty.
	 */
	val tradeConfirmSettingsRO: StateFlow<TradeConfirmSettingsRO> = _tradeConfirmSettingsVO.map {
        TradeConfirmSettingsRO.from(it)
    }.stateIn(viewModelScope, SharingStarted.Lazily, TradeConfirmSettingsRO.from(_tradeConfirmSettingsVO.value))

    init {
        // Start collecting MyPageState updates only once per view model
        val collectorKey = name + "MyPageState"
        // The key check keeps a second init with the same key from launching a duplicate
        // collector.
        if (!collectors.containsKey(collectorKey)) {
            val job = scope.launch {
                // flatMapMerge emits each MyPageState in an AppState's list one by one, and
                // distinctUntilChanged drops a state equal to the one just before it.
                this@TradeConfirmSettingsViewModel.store.stateEmitter
                    .flatMapMerge { appState -> appState.states.filterIsInstance<MyPageState>().asFlow() }
                    .distinctUntilChanged { previous, current -> previous == current }
                    .collect { state ->
                        PrexLog.v("[collectState] on:${Thread.currentThread().name} render $state")
                        // Typing the value as State makes the call pick the override rather than
                        // the private MyPageState overload.
                        val emitted: State = state
                        render(emitted)
                    }
            }
            collectors[collectorKey] = job
        }
        // The loaded settings come back through the collector above as a
        // TradeConfirmSettingsLoadedState.
        dispatch(RequestTradeConfirmSettingsAction(store.state.user))
    }

	fun onClickShowCloseAllSwitchNudge(show: Boolean) {
		val user = store.state.user
		// Only this action carries isFromSetting = true; the instant-flip action sends no such
		// flag.
		dispatch(
			SaveShowCloseAllPositionConfirmNudgeAction(
				isFromSetting = true,
    			isShowAllPositionCloseConfirmNudge = show,
    			user = user
			)
		)
	}

	fun onClickShowInstantFlipPreview(show: Boolean) {
		dispatch(
			SaveShowInstantFlipConfirmNudgeAction(
 				isShowInstantFlipConfirmNudge = show,
				user = store.state.user
			)
		)
	}

	override fun navigateUp() {
		// The dispatch runs in a launched coroutine, so it may run after super.navigateUp returns.
		viewModelScope.launch {
			dispatch(TradeConfirmSettingsInitAction)
		}
		super.navigateUp()
	}

    override fun render(state: State): Boolean {
        // Returns false for any state that is not a MyPageState.
        return when (state) {
            is MyPageState -> render(state)
            else -> false
        }
    }

	private fun render(state: MyPageState): Boolean {
		PrexLog.d("${this.getLogTag()} render: $state")
		// Init resets the VO and loaded builds it from the two flags; any other MyPageState
		// changes nothing but still returns true.
		when(state) {
            is TradeConfirmSettingsInitState -> {
				viewModelScope.launch {
					_tradeConfirmSettingsVO.emit(TradeConfirmSettingsVO.empty())
				}
            }
            is TradeConfirmSettingsLoadedState -> {
				viewModelScope.launch {
					_tradeConfirmSettingsVO.emit(TradeConfirmSettingsVO.create(
						all = state.isShowAllPositionCloseConfirmNudge,
						flip = state.isShowInstantFlipConfirmNudge,
					))
				}
            }
			else -> {}
		}
		return true
	}
}
