/*
 * Backs the referee referral screen by keeping one mutable RefereeVO and exposing it to the UI,
 * mapped to RefereeRO, as a StateFlow. Auth updates come from the store's state emitter, drop
 * repeats, and pass through render, which refreshes the login flag. onPageOpened loads the page
 * URL, marks it for webview use and stores it with the login flag. Closing the screen dispatches a
 * back-navigation action to the store.
 */
package com.fenrolix.android.prex.presentations.ui.referral.referee

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.fenrolix.android.domain.domain.auth.AuthState
import com.fenrolix.android.domain.domain.navigation.BackNavigateAction
import com.fenrolix.android.entities.referral.referee.RefereeVO
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.core.common.getRefereePageUrl
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.repository.RemoteConfigRepository
import com.fenrolix.util.PrexLog
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class RefereeViewModel @Inject constructor(
    store: Store<out AppState>,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val deviceHelper: DeviceHelper,
): BaseViewModel(store) {
    /**
     * Every update replaces the whole value with a copy, so collectors of refereeRO always get a
     * complete snapshot.
     */
    private val refereeVO: MutableStateFlow<RefereeVO> = MutableStateFlow(
        RefereeVO.empty()
    )

    /**
     * The initial value is mapped from the current VO, so the UI starts from the same data before
     * mapping begins on first subscription.
     */
    val refereeRO: StateFlow<RefereeRO> = refereeVO
        .map { RefereeRO.fromVO(it) }
        .stateIn(viewModelScope, started = SharingStarted.Lazily, initialValue = RefereeRO.fromVO(refereeVO.value))

    init {
        // Start the AuthState collector only once per view model name
        val collectorKey = name + "AuthState"
        if (!collectors.containsKey(collectorKey)) {
            val job = scope.launch {
                // Each AppState becomes a flow of its AuthState entries, or no entries if it has
                // none, and equal consecutive entries are dropped so render runs only on a change.
                store.stateEmitter
                    .flatMapMerge { appState -> appState.states.filterIsInstance<AuthState>().asFlow() }
                    .distinctUntilChanged { old, new -> old == new }
                    .collect { state ->
                        PrexLog.v("[collectState] on:${Thread.currentThread().name} render $state")
                        render(state)
                    }
            }
            // Storing the job under this key is what makes a later instance with the same name
            // skip the launch.
            collectors[collectorKey] = job
        }
    }

    /**
     * Returns true only for AuthState; any other state leaves the VO unchanged.
     */
    override fun render(state: State): Boolean {
        when (state) {
            is AuthState -> return renderAuthState()
            else -> return false
        }
    }

    /**
     * The flag is read from store.state, not from the rendered AuthState object.
     */
    private fun renderAuthState(): Boolean {
        refereeVO.value = refereeVO.value.copy(
            isLogin = store.state.isAuthenticated
        )

        return true
    }

    fun onPageOpened() {
        viewModelScope.launch {
            // A URL with no query gains "?webview=true"; one that already has a query keeps it and
            // gains "&webview=true".
            val refereePageUrl: String =
                getRefereePageUrl(deviceHelper, remoteConfigRepository)
                    .let { Uri.parse(it).buildUpon().appendQueryParameter("webview", "true").build() }
                    .toString()

            // The login flag is set here too, so the VO has it even before any AuthState has been
            // rendered.
            refereeVO.value = refereeVO.value.copy(
                refereePageUrl = refereePageUrl,
                isLogin = store.state.isAuthenticated
            )
        }
    }

    fun onClickCloseButton() {
        store.dispatch(BackNavigateAction)
    }
}
