/*
 * Drives the screen for joining an influencer competition. The competition URL and invitation code
 * from navigation arguments seed the initial JoinCompetitionVO. ChallengeState updates from the
 * store go into the DataProvider, whose change reducers fold them into the VO, and ro maps each VO
 * to a RegisterInfluencerCompetitionRO for the UI. AuthState updates leave the VO alone but
 * re-check whether a deeplinked invitation code should be submitted through userAction.
 */
package com.fenrolix.android.prex.presentations.ui.challenge.joinCompetition

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.fenrolix.android.domain.common.ext.dispatchLoginWaitingRun
import com.fenrolix.android.domain.domain.auth.AuthState
import com.fenrolix.android.domain.domain.challenge.ChallengeState
import com.fenrolix.android.entities.earn.challenge.JoinCompetitionVO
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
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
@HiltViewModel
class RegisterInfluencerCompetitionViewModel @Inject constructor(
    store: Store<out AppState>, savedStateHandle: SavedStateHandle, private val analyticsHelper: AnalyticsHelper
) : BaseViewModel(store) {
    /**
     * Falls back to an empty string when the argument is absent, so the seed VO never gets null
     * here.
     */
    private val competitionUrl: String =
        savedStateHandle[NavigationParamKey.CompetitionUrl.key] ?: ""
    /**
     * Mutable because it is cleared after the deeplinked join is dispatched, which stops later
     * AuthState updates from joining again.
     */
    private var navParamInvitationCode: String =
        savedStateHandle[NavigationParamKey.InvitationCode.key] ?: ""

    val dataProvider: ViewModelDataProvider<JoinCompetitionVO, ViewModelDataProvider.EmptySocketFlowHolder> =
        DataProvider(
            initialVO = createInitialVO(
                competitionUrl = competitionUrl,
                invitationCode = navParamInvitationCode
            ),
            socketFlowHolder = ViewModelDataProvider.EmptySocketFlowHolder,
            changeReducers = ViewChangeReducers.changeReducers
        )

    /**
     * WhileSubscribed(5000) keeps the mapping alive for five seconds after the last collector
     * leaves. The initial value comes from the same seed VO, so readers get a filled RO before the
     * first emission.
     */
    val ro: StateFlow<RegisterInfluencerCompetitionRO> =
        dataProvider.voFlow.map { RegisterInfluencerCompetitionRO.from(it) }.stateIn(
            scope = viewModelScope, started = SharingStarted.WhileSubscribed(5000),
            initialValue = RegisterInfluencerCompetitionRO.from(
                createInitialVO(
                    competitionUrl = competitionUrl,
                    invitationCode = navParamInvitationCode
                )
            )
        )

    val userAction =
        RegisterInfluencerCompetitionUserAction(this, dataProvider, analyticsHelper)

    init {
        // Collect AuthState changes once per view model and render them
        val authStateKey = name + "AuthState"
        // The key joins the view model name with the state type, so a collector already registered
        // under it is not launched twice.
        if (!collectors.containsKey(authStateKey)) {
            collectors[authStateKey] = scope.launch {
                // flatMapMerge flattens the AuthState entries of each AppState into one stream,
                // and distinctUntilChanged drops a state equal to the one just before it.
                store.stateEmitter
                    .flatMapMerge { appState -> appState.states.filterIsInstance<AuthState>().asFlow() }
                    .distinctUntilChanged { old, new -> old == new }
                    .collect { state ->
                        PrexLog.v("[collectState] on:${Thread.currentThread().name} render $state")
                        render(state)
                    }
            }
        }
        // Collect ChallengeState changes once per view model and render them
        val challengeStateKey = name + "ChallengeState"
        if (!collectors.containsKey(challengeStateKey)) {
            collectors[challengeStateKey] = scope.launch {
                store.stateEmitter
                    .flatMapMerge { appState -> appState.states.filterIsInstance<ChallengeState>().asFlow() }
                    .distinctUntilChanged { old, new -> old == new }
                    .collect { state ->
                        PrexLog.v("[collectState] on:${Thread.currentThread().name} render $state")
                        render(state)
                    }
            }
        }
        // Checked once at construction in case the code can be submitted right away.
        handleInvitationCodeFromDeeplink()
    }

    private fun handleInvitationCodeFromDeeplink() {
        // An empty code means there is no deeplink. If the VO's invitation code no longer equals
        // the navigation one, nothing is dispatched.
        if (navParamInvitationCode.isNotEmpty() && navParamInvitationCode == dataProvider.voFlow.value.invitationCode) {
            store.dispatchLoginWaitingRun({
                userAction.onClickJoinCompetition(navParamInvitationCode)
                // Cleared after the join call, so the isNotEmpty check fails on every later call.
                navParamInvitationCode = ""
            }, true)
        }
    }

    /**
     * Returns true only for ChallengeState. An AuthState is handled for its side effect but still
     * reports false.
     */
    override fun render(state: State): Boolean {
        if (state is AuthState) {
            handleInvitationCodeFromDeeplink()
        }

        // In the ChallengeState branch the smart cast picks the private overload, not this method
        // again.
        return when (state) {
            is ChallengeState -> render(state)
            else              -> false
        }
    }

    private fun render(state: ChallengeState): Boolean {
        dataProvider.emitChange(state)
        return true
    }

    /**
     * Starts from JoinCompetitionVO.empty, so every other field keeps its empty default.
     */
    private fun createInitialVO(competitionUrl: String, invitationCode: String): JoinCompetitionVO {
        return JoinCompetitionVO.empty.copy(
            competitionUrl = competitionUrl,
            invitationCode = invitationCode
        )
    }
}
