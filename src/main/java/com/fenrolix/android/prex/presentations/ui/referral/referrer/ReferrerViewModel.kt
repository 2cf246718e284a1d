/*
 * Keeps the referrer screen's view object in a state flow, fills it from the app's Redux store,
 * and handles the screen's user actions. At construction, collectors subscribe to store emissions,
 * pick out ReferralState and AuthState entries, and pass them to render. Render copies the
 * referral URLs, the code and the login flag into the view object, and referrerRO republishes it
 * as a mapped flow for the UI. The page-open, share and copy handlers read the current view object
 * to record the route, dispatch a share action or copy text to the clipboard.
 */
package com.fenrolix.android.prex.presentations.ui.referral.referrer

import androidx.lifecycle.viewModelScope
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.android.domain.domain.auth.AuthState
import com.fenrolix.android.domain.domain.referral.ReferralReadyState
import com.fenrolix.android.domain.domain.referral.ReferralShareTextAction
import com.fenrolix.android.domain.domain.referral.ReferralState
import com.fenrolix.android.entities.referral.referrer.ReferrerVO
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.ClipBoardHelper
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
class ReferrerViewModel @Inject constructor(
    store: Store<out AppState>,
    private val clipBoardHelper: ClipBoardHelper,
    private val analyticsHelper: AnalyticsHelper,
) : BaseViewModel(store), ReferrerUserAction {
    private val _referrerVO: MutableStateFlow<ReferrerVO> = MutableStateFlow(ReferrerVO.empty)
    /**
     * With Lazily, mapping starts at the first subscriber and then runs for the life of
     * viewModelScope. The initial value is mapped from the current view object, so early readers
     * see the same data as later emissions.
     */
    val referrerRO: StateFlow<ReferrerRO> =
        _referrerVO.map { ReferrerRO.fromVO(it) }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = ReferrerRO.fromVO(_referrerVO.value)
        )
    override val referrerVO: ReferrerVO
        get() = _referrerVO.value

    init {
        // Collect each state type once per view model, keyed by name and state type
        val referralKey = name + "ReferralState"
        // Launching again under an existing key would add a second collector, and render would
        // then run twice for each store emission.
        if (!collectors.containsKey(referralKey)) {
            collectors[referralKey] = scope.launch {
                // flatMapMerge turns every ReferralState inside each AppState into its own
                // emission. distinctUntilChanged then drops a state equal to the one just
                // rendered.
                store.stateEmitter
                    .flatMapMerge { appState -> appState.states.filterIsInstance<ReferralState>().asFlow() }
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
                store.stateEmitter
                    .flatMapMerge { appState -> appState.states.filterIsInstance<AuthState>().asFlow() }
                    .distinctUntilChanged { old, new -> old == new }
                    .collect { state ->
                        PrexLog.v("[collectState] on:${Thread.currentThread().name} render $state")
                        render(state)
                    }
            }
        }
    }
    
    /**
     * Returns false for any state type it does not handle. Both handled branches return true.
     */
    override fun render(state: State): Boolean {
        return when (state) {
            is ReferralState -> {
                render(state)
            }
            is AuthState -> {
                renderAuthState()
            }
            else -> {
                false
            }
        }
    }
    
    /**
     * Only ReferralReadyState changes the view object; other referral states are ignored but still
     * return true. The login flag is read from the store at render time rather than taken from the
     * referral state.
     */
    private fun render(state: ReferralState): Boolean {
        when (state) {
            is ReferralReadyState -> {
                _referrerVO.value = _referrerVO.value.copy(
                    referralPageUrl = state.referralPageUrl,
                    referralCode = state.referralCode,
                    shareUrl = state.referralShareUrl,
                    copyUrl = state.referralCopyUrl,
                    isLogin = store.state.isAuthenticated
                )
            }
            else -> {}
        }
        return true
    }
    
    /**
     * The AuthState itself is not read; only the store's current authentication flag is copied.
     */
    private fun renderAuthState(): Boolean {
        _referrerVO.value = _referrerVO.value.copy(
            isLogin = store.state.isAuthenticated
        )
        return true
    }
    
    /**
     * Route and login flag are stored before the page-view event is sent and before the base
     * handler runs.
     */
    override fun onPageOpened(fromRoute: ReferrerVO.FromRoute) {
        _referrerVO.value = _referrerVO.value.copy(
            fromRoute = fromRoute,
            isLogin = store.state.isAuthenticated
        )
        analyticsHelper.sendEvent(AnalyticsEvent.InviteFriendsPageView)
        super.onPageOpened(fromRoute)
    }
    
    override fun onClickShareButton() {
        // With an empty share URL no action is dispatched, but the base handler still runs.
        if (referrerVO.shareUrl.isNotEmpty()) {
            dispatch(ReferralShareTextAction(referrerVO.shareUrl))
        }
        super.onClickShareButton()
    }
    
    override fun onClickCopyButton() {
        // Unlike sharing, an empty copy URL returns early, so the base handler is skipped as well.
        if (referrerVO.copyUrl.isEmpty()) {
            return
        }
        clipBoardHelper.copyString(
            label = "Referral Code",
            text = referrerVO.copyUrl
        )
        super.onClickCopyButton()
    }
}
