/*
 * Keeps the email-verification screen's view object in step with the auth part of the store state.
 * Store states reach render, which passes only AuthState values to a private overload. That
 * overload copies fields into a MutableStateFlow, and emailVerificationRO maps each view object to
 * a read object for the UI. An EmailVerificationState also writes a timestamp to plain preferences
 * and the email and password through the helper injected under the encrypted qualifier. The same
 * view object is readable synchronously through emailVerificationVO, and
 * EmailVerificationUserAction receives this model as its provider.
 */
package com.fenrolix.android.prex.presentations.ui.auth.emailVerification

import androidx.lifecycle.viewModelScope
import com.fenrolix.android.domain.domain.auth.AuthState
import com.fenrolix.android.domain.domain.auth.EmailVerificationState
import com.fenrolix.android.domain.domain.auth.LoginProcessState
import com.fenrolix.android.domain.domain.auth.LogoutReason
import com.fenrolix.android.domain.domain.auth.LogoutState
import com.fenrolix.android.entities.auth.signup.EmailVerificationVO
import com.fenrolix.android.entities.common.Password
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.kotlinUtils.system.getCurrentTimeStampInMilli
import com.fenrolix.android.prex.di.HelperModule
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.getLogTag
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.util.PrexLog
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

@HiltViewModel
class EmailVerificationViewModel @Inject constructor(
    store: Store<out AppState>,
    @HelperModule.SharedPreferenceHelperProvider private val sharedPrefHelper: SharedPreferenceHelper,
    @HelperModule.EncryptedSharedPreferencesHelperProvider private val encryptedSharedPrefHelper: SharedPreferenceHelper,
) : BaseViewModel(store), EmailVerificationVOProvider {
    // region ViewModelState
    private val _emailVerificationVO = MutableStateFlow<EmailVerificationVO>(EmailVerificationVO.empty())

    /**
     * Lazily starts the mapping at the first collector and keeps it running; the initial value
     * comes from the current view object, so early readers see a consistent value.
     */
    val emailVerificationRO: StateFlow<EmailVerificationRO> = _emailVerificationVO.map { EmailVerificationRO.create(it) }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = EmailVerificationRO.create(_emailVerificationVO.value),
    )

    init {
        collectState<AuthState>()
    }

    /**
     * Returns the flow's current snapshot, so callers need not collect.
     */
    override val emailVerificationVO: EmailVerificationVO
        get() = _emailVerificationVO.value
    // endregion

    val emailVerificationUserAction: EmailVerificationUserAction = EmailVerificationUserAction(
        model = this,
    )

    /**
     * Any state that is not an AuthState yields false.
     */
    override fun render(state: State): Boolean {
        PrexLog.d("${getLogTag(this)} render $state")
        return when (state) {
            is AuthState -> render(state)
            else -> false
        }
    }

    private fun render( authState: AuthState ): Boolean {
        when(authState) {
            is EmailVerificationState -> {
                // The copy keeps fields not listed here, such as isLoginProcess, unchanged.
                _emailVerificationVO.update { vo ->
                    vo.copy(
                        email = authState.email,
                        password = Password(authState.pwd.value),
                        isEmailVerificationFailed = authState.isEmailVerificationFailed,
                    )
                }

                // Each EmailVerificationState overwrites the stored time, so after repeated
                // renders it holds the latest one.
                sharedPrefHelper.save(
                    key = "sign_up_timestamp",
                    value = getCurrentTimeStampInMilli()
                )

                encryptedSharedPrefHelper.save(key = "email", value = authState.email)
                encryptedSharedPrefHelper.save(key = "pwd", value = authState.pwd.value)
            }
            is LoginProcessState -> {
                // Only the login flag changes; an earlier failure flag is kept.
                _emailVerificationVO.update { vo ->
                    vo.copy(isLoginProcess = true)
                }
            }
            is LogoutState -> {
                // Other logout reasons leave the view object untouched.
                if ((authState.logoutReason == LogoutReason.AuthenticationFailure)) {
                    _emailVerificationVO.update { vo ->
                        vo.copy(isEmailVerificationFailed = true, isLoginProcess = false)
                    }
                }
            }
            else -> {}
        }
        // Every AuthState reports true, including those that fall into the empty else branch.
        return true
    }
}
