/*
 * Keeps the email-confirmation screen's state in one MutableStateFlow of EmailConfirmationVO,
 * readable directly as a value or as a lazily shared flow of its ro projection. verify writes the
 * entered email, code and SSO flag into that flow and dispatches a Redux action to the store.
 * AuthState values coming back from the store are rendered into the same flow, setting or clearing
 * the error flag and, on success, copying the regulation type from AppState. clearVerifyData puts
 * the empty value back.
 */
package com.fenrolix.android.prex.presentations.ui.auth.emailConfirmation

import com.fenrolix.android.domain.domain.auth.AuthState
import com.fenrolix.android.domain.domain.auth.EmailVerificationFailedState
import com.fenrolix.android.domain.domain.auth.EmailVerificationSuccessState
import com.fenrolix.android.domain.domain.auth.VerificationAction
import com.fenrolix.android.domain.domain.auth.VerificationSuccessWithGoogleSSOAction
import com.fenrolix.android.entities.auth.signup.EmailConfirmationVO
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.di.HelperModule
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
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
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class EmailConfirmationViewModel @Inject constructor(
    store: Store<out AppState>,
    val analyticsHelper: AnalyticsHelper,
    @HelperModule.EncryptedSharedPreferencesHelperProvider val encryptedSharedPrefHelper: SharedPreferenceHelper,
    @HelperModule.SharedPreferenceHelperProvider val sharedPrefHelper: SharedPreferenceHelper
) : BaseViewModel(store), EmailConfirmationVOProvider {

    private val _emailConfirmationVO = MutableStateFlow<EmailConfirmationVO>(EmailConfirmationVO.empty)
    override val emailConfirmationVO: EmailConfirmationVO get() = _emailConfirmationVO.value
    /**
     * With SharingStarted.Lazily the mapping starts only when the first collector arrives and then
     * keeps running in scope. The initialValue is computed from the current VO so that readers see
     * a valid ro before any emission.
     */
    val emailConfirmationRO: StateFlow<EmailConfirmationRO> = _emailConfirmationVO.map(EmailConfirmationVO::ro).stateIn(
        scope = scope,
        started = SharingStarted.Lazily,
        initialValue = _emailConfirmationVO.value.let(EmailConfirmationVO::ro)
    )

    init {
        // Collect AuthState updates only once per view model name
        val collectorKey = name + "AuthState"
        // The collectors map is keyed by name plus "AuthState", so a later instance with the same
        // name skips subscribing and the store's auth states are not rendered twice.
        if (!collectors.containsKey(collectorKey)) {
            val job = scope.launch {
                // Each AppState emission is flattened into its AuthState entries.
                // distinctUntilChanged then drops an entry equal to the previous one, so an
                // unchanged auth state is not rendered again.
                store.stateEmitter
                    .flatMapMerge { appState -> appState.states.filterIsInstance<AuthState>().asFlow() }
                    .distinctUntilChanged { old: State, new: State -> old == new }
                    .collect { state ->
                        PrexLog.v("[collectState] on:${Thread.currentThread().name} render $state")
                        render(state as State)
                    }
            }
            collectors.put(collectorKey, job)
        }
    }

    val userAction = EmailConfirmationUserAction()
    fun verify(email: String, code: String, isGoogleSso: Boolean) {
        _emailConfirmationVO.update { it.copy(email = email, hash = code, isFromGoogleSSO = isGoogleSso) }
        // Google SSO takes precedence and the code is ignored. Without SSO an empty code
        // dispatches nothing, but the email is still stored.
        if (isGoogleSso) {
            dispatch(VerificationSuccessWithGoogleSSOAction)
        } else if (code.isNotEmpty()) {
            dispatch(VerificationAction(email, code))
        }
    }

    fun clearVerifyData() {
        _emailConfirmationVO.update { EmailConfirmationVO.empty }
    }

    override fun render(state: State): Boolean = when (state) {
        is AuthState -> render(state)
        else -> false
    }

    /**
     * Always returns true, so every AuthState counts as handled. Only a failed verification sets
     * showError; any other AuthState clears it.
     */
    private fun render(state: AuthState): Boolean = true.also {
        when (state) {
            is EmailVerificationSuccessState -> _emailConfirmationVO.update {
                // regulationType is read from the store's state at the moment the success state is
                // rendered.
                it.copy(showError = false, regulationType = (store.state as AppState).regulationType)
            }

            is EmailVerificationFailedState -> _emailConfirmationVO.update {
                it.copy(showError = true)
            }

            else -> _emailConfirmationVO.update {
                it.copy(showError = false)
            }
        }
    }

}
