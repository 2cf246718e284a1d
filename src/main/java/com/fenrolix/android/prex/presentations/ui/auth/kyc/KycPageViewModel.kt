/*
 * Feeds KYC and auth state from the store into a data provider, whose change reducers fold each
 * state into a KycPageVO. Its value flow is mapped into the KycPageRO state flow the UI reads.
 * User actions go to KycPageUserAction, which shares the same data provider and scope. The init
 * block runs after the property initializers, so dataProvider exists before any collector can call
 * render.
 */
package com.fenrolix.android.prex.presentations.ui.auth.kyc

import com.fenrolix.android.domain.domain.auth.AuthState
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.android.prex.presentations.base.DataProvider
import com.fenrolix.auth.entities.KycPageVO
import com.fenrolix.auth.kyc.KycInitAction
import com.fenrolix.auth.kyc.KycState
import com.fenrolix.auth.kyc.RequestKycMetadataAction
import com.fenrolix.auth.presentation.kyc.KycPageRO
import com.fenrolix.auth.presentation.kyc.KycPageUserAction
import com.fenrolix.auth.presentation.kyc.ViewChangeReducers
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.repository.RemoteConfigRepository
import com.fenrolix.util.PrexLog

import dagger.hilt.android.lifecycle.HiltViewModel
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
class KycPageViewModel @Inject constructor(
    store: Store<out AppState>,
    analyticsHelper: AnalyticsHelper,
    remoteConfigRepository: RemoteConfigRepository,
) : BaseViewModel(store) {

    val dataProvider: ViewModelDataProvider<KycPageVO, ViewModelDataProvider.EmptySocketFlowHolder> = DataProvider(
        initialVO = KycPageVO.empty,
        socketFlowHolder = ViewModelDataProvider.EmptySocketFlowHolder,
        changeReducers = ViewChangeReducers.changeReducers
    )

    /**
     * Upstream starts only at the first subscriber because of SharingStarted.Lazily. The initial
     * value is built from KycPageVO.empty, so readers get a page before any state arrives.
     */
    val ro: StateFlow<KycPageRO> = dataProvider.voFlow.map {
        KycPageRO.Factory.create(it)
    }.stateIn(scope, SharingStarted.Lazily, KycPageRO.Factory.create(KycPageVO.empty))

    val userAction = KycPageUserAction(
        this,
        dataProvider,
        analyticsHelper,
        remoteConfigRepository,
        scope,
    )

    /**
     * Returns true only for KycState or AuthState, after forwarding it to the data provider. Any
     * other state type is ignored and yields false.
     */
    override fun render(state: State): Boolean {
        return when (state) {
            is KycState -> {
                render(state)
            }
            is AuthState -> {
                render(state)
            }
            else -> {
                false
            }
        }
    }

    private fun render(state: KycState): Boolean {
        dataProvider.emitChange(state)
        return true
    }

    private fun render(state: AuthState): Boolean {
        dataProvider.emitChange(state)
        return true
    }

    init {
        // Each state type is collected only once per view model, keyed by view model name and state name
        val kycKey = name + KycState.name
        // The guard skips launching when an entry for this key already exists in collectors, so
        // the same key never gets a second collector.
        if (!collectors.containsKey(kycKey)) {
            collectors[kycKey] = scope.launch {
                // Each AppState emission is flattened into its KycState entries. Consecutive equal
                // states are dropped, so emitChange only sees changes.
                this@KycPageViewModel.store.stateEmitter
                    .flatMapMerge { appState -> appState.states.filterIsInstance<KycState>().asFlow() }
                    .distinctUntilChanged { old, new -> old == new }
                    .collect { state ->
                        PrexLog.v("[collectState] on:${Thread.currentThread().name} render $state")
                        render(state)
                    }
            }
        }
        // Uses the literal "AuthState" as the key suffix, unlike the KycState.name form used
        // above.
        val authKey = name + "AuthState"
        if (!collectors.containsKey(authKey)) {
            collectors[authKey] = scope.launch {
                this@KycPageViewModel.store.stateEmitter
                    .flatMapMerge { appState -> appState.states.filterIsInstance<AuthState>().asFlow() }
                    .distinctUntilChanged { old, new -> old == new }
                    .collect { state ->
                        PrexLog.v("[collectState] on:${Thread.currentThread().name} render $state")
                        render(state)
                    }
            }
        }
        // Both actions are dispatched after the two collectors have been launched.
        dispatch(KycInitAction)
        dispatch(RequestKycMetadataAction)
    }
}
