/*
 * Drives the sign-in page by keeping a page value object in a DataProvider and exposing it to the
 * view as a StateFlow of render objects. The DataProvider starts from an initial value built from
 * device settings and a stored preference. Store changes reach it through the init block, which
 * collects auth and app-version states and passes each one to render. render runs any side effect
 * first, then hands the state to DataProvider.emitChange, which applies ViewChangeReducers to
 * produce the next value object.
 */
package com.fenrolix.android.prex.presentations.ui.auth.signIn

import com.fenrolix.android.domain.domain.auth.AuthState
import com.fenrolix.android.domain.domain.auth.GoogleSSOInLoginState
import com.fenrolix.android.domain.domain.auth.LogoutState
import com.fenrolix.android.domain.domain.global.AppVersionState
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.di.HelperModule
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.android.prex.presentations.base.DataProvider
import com.fenrolix.auth.entities.EmptySignInPageVO
import com.fenrolix.auth.entities.SignInPageVO
import com.fenrolix.auth.helpers.GoogleSSOHelper
import com.fenrolix.auth.presentation.signIn.EmptySignInPageRO
import com.fenrolix.auth.presentation.signIn.SignInPageRO
import com.fenrolix.auth.presentation.signIn.SignInPageUserAction
import com.fenrolix.auth.presentation.signIn.ViewChangeReducers
import com.fenrolix.auth.presentation.signIn.pageRO
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.data.config.webEndpoint
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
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
class SignInPageViewModel @Inject constructor(
    store: Store<out AppState>,
    analyticsHelper: AnalyticsHelper,
    private val googleSSOHelper: GoogleSSOHelper,
    deviceHelper: DeviceHelper,
    @HelperModule.SharedPreferenceHelperProvider sharedPreferenceHelper: SharedPreferenceHelper
) : BaseViewModel(store) {
    /**
     * The forgot-password link is built from the device's API endpoint. The bonus image URL is
     * read from preferences and falls back to an empty string. No socket flows are attached.
     */
    private val dataProvider: ViewModelDataProvider<SignInPageVO, ViewModelDataProvider.EmptySocketFlowHolder> = DataProvider(
        initialVO = EmptySignInPageVO(
            forgotUrl = "${deviceHelper.apiEndpoint.webEndpoint()}/forgotPassword",
            signInBonusImageUrl = sharedPreferenceHelper.load("SIGN_IN_IMG_URL", ""),
            isPasskeyEnabled = deviceHelper.isSupportPassKey
        ),
        socketFlowHolder = ViewModelDataProvider.EmptySocketFlowHolder,
        changeReducers = ViewChangeReducers.changeReducers
    )
    /**
     * Receives this view model as its store provider. The Google SSO state handler below calls
     * into its emailSignInUserAction.
     */
    val userAction = SignInPageUserAction(
        storeProvider = this,
        analyticsHelper = analyticsHelper,
        googleSSOHelper = googleSSOHelper
    )

    /**
     * regulationType is read from the store each time a value object arrives, so a change in
     * regulation type alone emits nothing new. With Lazily, mapping starts at the first
     * subscriber, and EmptySignInPageRO is shown until then.
     */
    val ro: StateFlow<SignInPageRO> = dataProvider.voFlow.map { signInPageVO ->
            val regulationType = store.state.regulationType
            PrexLog.d("VARA","regulationType : $regulationType")
            signInPageVO.pageRO(store.state.regulationType)
        }.stateIn(scope = scope, started = SharingStarted.Lazily, initialValue = EmptySignInPageRO)


    init {
        // Collect each state type only once per view model, keyed by name and state type
        val authStateKey = "${name}AuthState"
        if (!collectors.containsKey(authStateKey)) {
            collectors[authStateKey] = scope.launch {
                // Each AppState emission is flattened into its AuthState entries, and consecutive
                // equal states are dropped so the same state is not rendered twice in a row.
                this@SignInPageViewModel.store.stateEmitter
                    .flatMapMerge { appState -> appState.states.filterIsInstance<AuthState>().asFlow() }
                    .distinctUntilChanged { previous, current -> previous == current }
                    .collect { state ->
                        PrexLog.v("[collectState] on:${Thread.currentThread().name} render $state")
                        render(state)
                    }
            }
        }
        val appVersionStateKey = "${name}AppVersionState"
        if (!collectors.containsKey(appVersionStateKey)) {
            collectors[appVersionStateKey] = scope.launch {
                // Same pipeline as the auth collector, filtered to AppVersionState.
                this@SignInPageViewModel.store.stateEmitter
                    .flatMapMerge { appState -> appState.states.filterIsInstance<AppVersionState>().asFlow() }
                    .distinctUntilChanged { previous, current -> previous == current }
                    .collect { state ->
                        PrexLog.v("[collectState] on:${Thread.currentThread().name} render $state")
                        render(state)
                    }
            }
        }
    }

    /**
     * Routes each state to its typed overload, and returns false for any other state type.
     */
    override fun render(state: State): Boolean {
        return when (state) {
            is AuthState -> render(state)
            is AppVersionState -> render(state)
            else -> false
        }
    }

    /**
     * Side effects run before the reducers see the state. A logout signs out of Google, and a
     * Google SSO login state triggers the same action as tapping the Google button.
     */
    private fun render(state: AuthState): Boolean {
        when(state) {
            is LogoutState -> googleSSOHelper.logout()
            is GoogleSSOInLoginState -> userAction.emailSignInUserAction.onGoogleSignInClicked()
            else -> {}
        }

        // Every AuthState is forwarded, including those with no side effect, so the reducers
        // decide how the page changes.
        dataProvider.emitChange(state)

        return true
    }


    /**
     * App-version states have no side effect and go straight to the reducers.
     */
    private fun render(state: AppVersionState): Boolean {
        dataProvider.emitChange(state)
        return true
    }
}
