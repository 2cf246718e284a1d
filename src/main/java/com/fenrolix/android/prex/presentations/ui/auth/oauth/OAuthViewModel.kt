/*
 * Runs the OAuth sign-in page by feeding three kinds of input into one data provider: OAuth states
 * and auth states from the store, and network changes. Its reducers fold these into a page value
 * object, which is mapped to a render object flow for the UI. On creation it starts one store
 * collector per state type, dispatches the init action unless OAuth validation is already running,
 * and registers a network listener. UI events go through a UserAction built on the same data
 * provider and Google SSO helper.
 */
package com.fenrolix.android.prex.presentations.ui.auth.oauth

import com.fenrolix.android.domain.domain.auth.AuthState
import com.fenrolix.android.domain.domain.auth.GoogleSSOInLoginState
import com.fenrolix.android.domain.domain.auth.LogoutState
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.di.HelperModule
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.android.prex.presentations.base.DataProvider
import com.fenrolix.auth.entities.EmptySignInPageVO
import com.fenrolix.auth.entities.OAuthPageVO
import com.fenrolix.auth.helpers.GoogleSSOHelper
import com.fenrolix.auth.oauth.OAuthInitAction
import com.fenrolix.auth.oauth.OAuthState
import com.fenrolix.auth.presentation.oauth.OAuthPageRO
import com.fenrolix.auth.presentation.oauth.UserAction
import com.fenrolix.auth.presentation.oauth.ViewChange
import com.fenrolix.auth.presentation.oauth.ViewChangeReducers
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.data.config.webEndpoint
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.util.PrexLog

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Hilt builds this through Factory, which supplies the two strings at runtime; every other
 * constructor parameter is injected.
 */
@HiltViewModel(assistedFactory = OAuthViewModel.Factory::class)
class OAuthViewModel @AssistedInject constructor(
    store: Store<out AppState>,
    analyticsHelper: AnalyticsHelper,
    private val googleSSOHelper: GoogleSSOHelper,
    deviceHelper: DeviceHelper,
    @HelperModule.SharedPreferenceHelperProvider sharedPreferenceHelper: SharedPreferenceHelper,
    @Assisted("redirectionUrl") redirectionUrl: String,
    @Assisted("externalServiceCode") externalServiceCode: String,
) : BaseViewModel(store) {
    /**
     * The forgot-password link is the API endpoint's web endpoint with "/forgotPassword" appended.
     * The bonus image URL is read from shared preferences under SIGN_IN_IMG_URL and defaults to an
     * empty string. There is no socket flow, and isDelegated always returns false.
     */
    private val dataProvider: ViewModelDataProvider<OAuthPageVO, ViewModelDataProvider.EmptySocketFlowHolder> =
        DataProvider(
            initialVO = OAuthPageVO.empty(
                redirectionUrl = redirectionUrl,
                externalServiceCode = externalServiceCode,
                signInPageVO = EmptySignInPageVO(
                    forgotUrl = deviceHelper.apiEndpoint.webEndpoint() + "/forgotPassword",
                    signInBonusImageUrl = sharedPreferenceHelper.load("SIGN_IN_IMG_URL", ""),
                    isPasskeyEnabled = deviceHelper.isSupportPassKey,
                ),
            ),
            socketFlowHolder = ViewModelDataProvider.EmptySocketFlowHolder,
            changeReducers = ViewChangeReducers.changeReducers,
            isDelegated = { false },
        )

    /**
     * Property initializers run in declaration order, so this must stay below dataProvider or
     * UserAction would receive an uninitialized provider.
     */
    val userAction: UserAction = UserAction(this, analyticsHelper, googleSSOHelper, dataProvider)

    /**
     * The flow starts on the first subscriber and then keeps mapping within scope. Its initial
     * value leaves out forgotUrl and signInBonusImageUrl, so EmptySignInPageVO's defaults show
     * until the provider's first value arrives.
     */
    internal val ro: StateFlow<OAuthPageRO> =
        dataProvider.voFlow.map { vo ->
            OAuthPageRO.create(vo)
        }.stateIn(
            scope = scope,
            started = SharingStarted.Lazily,
            initialValue = OAuthPageRO.create(
                OAuthPageVO.empty(
                    redirectionUrl = redirectionUrl,
                    externalServiceCode = externalServiceCode,
                    signInPageVO = EmptySignInPageVO(
                        isPasskeyEnabled = deviceHelper.isSupportPassKey,
                    )
                ),
            )
        )

    /**
     * Returns true only for OAuthState and AuthState, routing each to its overload; any other
     * state is left unhandled and returns false.
     */
    override fun render(state: State): Boolean {
        return when (state) {
            is OAuthState -> render(state)
            is AuthState -> render(state)
            else -> false
        }
    }

    private fun render(state: OAuthState): Boolean {
        dataProvider.emitChange(state)
        return true
    }

    /**
     * A Google SSO login state takes the same path as tapping the Google sign-in button, and a
     * logout state signs out of Google. Every auth state, including these two, is then passed on
     * to the reducers.
     */
    private fun render(state: AuthState): Boolean {
        when (state) {
            is GoogleSSOInLoginState -> {
                userAction.signInPageUserAction.emailSignInUserAction.onGoogleSignInClicked()
            }
            is LogoutState -> {
                googleSSOHelper.logout()
            }
            else -> {}
        }
        dataProvider.emitChange(state)
        return true
    }

    /**
     * Assigned at the end of init and called once in onCleared.
     */
    private val unregisterNetworkStateListener: () -> Unit

    init {
        // Collect each state type from the store only once per view model
        val oAuthStateKey = name + "OAuthState"
        // If collectors already holds this key, no second job is launched, so states are not
        // rendered twice.
        if (!collectors.containsKey(oAuthStateKey)) {
            val job = scope.launch {
                // flatMapMerge turns each AppState's OAuthState entries into single emissions.
                // distinctUntilChanged then drops a state equal to the one just before it, so
                // store updates that leave it unchanged cause no re-render.
                store.stateEmitter
                    .flatMapMerge { appState -> appState.states.filterIsInstance<OAuthState>().asFlow() }
                    .distinctUntilChanged { old, new -> old == new }
                    .collect { state ->
                        PrexLog.v("[collectState] on:" + Thread.currentThread().name + " render " + state)
                        render(state as State)
                    }
            }
            collectors.put(oAuthStateKey, job)
        }
        val authStateKey = name + "AuthState"
        if (!collectors.containsKey(authStateKey)) {
            val job = scope.launch {
                // Works like the OAuth collector, but for every AuthState found in each AppState.
                store.stateEmitter
                    .flatMapMerge { appState -> appState.states.filterIsInstance<AuthState>().asFlow() }
                    .distinctUntilChanged { old, new -> old == new }
                    .collect { state ->
                        PrexLog.v("[collectState] on:" + Thread.currentThread().name + " render " + state)
                        render(state as State)
                    }
            }
            collectors.put(authStateKey, job)
        }
        // Skipping the dispatch while validation is running keeps a recreated view model from
        // starting a second OAuth init.
        if (!store.state.isOAuthValidating) {
            dispatch(OAuthInitAction)
        }
        // Network connectivity changes go through the same data provider as store states, until
        // onCleared unregisters the listener.
        unregisterNetworkStateListener = deviceHelper.registerNetworkStateListener {
            dataProvider.emitChange(ViewChange.NetworkState(it))
        }
    }

    override fun onCleared() {
        // Unregistering first stops network callbacks from reaching the data provider once cleanup
        // begins.
        unregisterNetworkStateListener()
        super.onCleared()
    }

    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("redirectionUrl") redirectionUrl: String,
            @Assisted("externalServiceCode") externalServiceCode: String,
        ): OAuthViewModel
    }
}
