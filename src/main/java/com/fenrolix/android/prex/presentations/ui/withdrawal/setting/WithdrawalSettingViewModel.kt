/*
 * Turns store states into a read-only withdrawal-settings screen model and reacts to confirmed
 * two-factor checks. Each state passed to render first goes to the data provider, whose change
 * reducers update the VO flow that withdrawalSettingRO maps into an RO. A TfaConfirmedState also
 * dispatches an action to issue an MFA verification. Init registers collection of
 * withdrawal-setting and TFA states before dispatching the init action.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.setting

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import com.fenrolix.android.domain.domain.passkey.verification.IssueMfaVerifyForMfaScopePurposeAction
import com.fenrolix.android.domain.domain.tfa.TfaConfirmedState
import com.fenrolix.android.domain.domain.tfa.TfaState
import com.fenrolix.android.domain.domain.withdrawalV2.setting.WithdrawalSettingInitAction
import com.fenrolix.android.domain.domain.withdrawalV2.setting.WithdrawalSettingState
import com.fenrolix.android.entities.withdrawal.setting.WithdrawalSettingVO
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.android.prex.presentations.base.DataProvider
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * userAction receives this view model, and withdrawalSettingRO starts lazily from an RO built from
 * the provider's current VO.
 */
@HiltViewModel
class WithdrawalSettingViewModel @Inject constructor(storeProvider: Store<out AppState>) :
    BaseViewModel(storeProvider) {
    // Data Flow
    val withdrawalSettingDataProvider = DataProvider<WithdrawalSettingVO, ViewModelDataProvider.EmptySocketFlowHolder>(
        initialVO = WithdrawalSettingVO.empty,
        socketFlowHolder = ViewModelDataProvider.EmptySocketFlowHolder,
        changeReducers = WithdrawalSettingViewChangeReducers.changeReducers,
    )
    // RO
    val withdrawalSettingRO: StateFlow<WithdrawalSettingRO> =
        withdrawalSettingDataProvider.voFlow.map { WithdrawalSettingRO.Factory.create(it) }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Lazily,
                initialValue = WithdrawalSettingRO.Factory.create(withdrawalSettingDataProvider.voFlow.value),
            )

    // UI Action
    val userAction: WithdrawalSettingUserAction = WithdrawalSettingUserAction(this)

    override fun render(state: State): Boolean {
        // Every state, TFA or not, reaches the data provider, so its reducers run even when this
        // method returns false.
        withdrawalSettingDataProvider.emitChange(state)
        // Returns true only for TfaState and false for every other state.
        return when(state) {
            is TfaState -> render(state)
            else -> false
        }
    }

    /**
     * TFA 상태 변화에 따른 렌더링
     */
    private fun render(state: TfaState): Boolean {
        // Only TfaConfirmedState triggers work. Other TFA states do nothing but still return true.
        when(state) {
            is TfaConfirmedState -> {
                // The user comes from the store's state at dispatch time, while the session token
                // and scope come from the confirmed state.
                dispatch(
                    IssueMfaVerifyForMfaScopePurposeAction(
                        mfaSessionToken = state.mfaSessionToken,
                        mfaScope = state.mfaScope,
                        user = store.state.user,
                    )
                )
            }
            else -> { }
        }

        return true
    }

    init {
        // Both collectState calls are made before the init action is dispatched below.
        collectState<WithdrawalSettingState>()
        // collect tfa state
        collectState<TfaState>()

        val initAction = WithdrawalSettingInitAction

        dispatch(initAction)
    }
}
