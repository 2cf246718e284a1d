/*
 * Drives a Google sign-up screen by turning auth states from the shared Redux store into UI states
 * and by dispatching the request that creates an account from a social login. The caller passes in
 * an email and SSO token pair, and `signup` later sends that pair with the entered referral code.
 * The referral code typed at sign-up is kept in memory. If an email verification success follows,
 * that code is compared with the one read from preferences, which decides whether a referral flag
 * is saved. `setGoogleSSOSignUpInfo` must run before `signup`, or empty strings are dispatched.
 */
package com.fenrolix.android.prex.presentations.ui.auth.sso

import androidx.lifecycle.viewModelScope
import com.fenrolix.android.domain.domain.auth.AuthState
import com.fenrolix.android.domain.domain.auth.EmailVerificationSuccessState
import com.fenrolix.android.domain.domain.auth.LoggedInState
import com.fenrolix.android.domain.domain.auth.LogoutState
import com.fenrolix.android.domain.domain.auth.NonLoginInitAction
import com.fenrolix.android.domain.domain.auth.RequestCreateBySocialAction
import com.fenrolix.android.domain.domain.auth.SignUpErrorState
import com.fenrolix.android.domain.domain.auth.SignUpProcessState
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.di.HelperModule
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.core.data.config.PrexApiEndpoint
import com.fenrolix.core.data.config.webEndpoint
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.util.PrexLog
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class GoogleSSOSignUpViewModel @Inject constructor(
    store: Store<out AppState>,
    deviceHelper: DeviceHelper,
    @HelperModule.SharedPreferenceHelperProvider private val preferenceHelper: SharedPreferenceHelper,
) : BaseViewModel(store) {

    /**
     * Holds the email in first and the SSO token in second. If the pair or either part is null, an
     * empty string is sent in its place.
     */
    private var signUpInfo: Pair<String?, String?>? = null
    private val _uiState = MutableStateFlow<GoogleSSOSignUpUiState>(GoogleSSOSignUpUiState.InitState)
    val uiState: StateFlow<GoogleSSOSignUpUiState> = _uiState

    fun getPreferenceHelper(): SharedPreferenceHelper {
        return preferenceHelper
    }

    /**
     * Read only once, at construction. If the key is missing, the value is empty, which turns off
     * the referral check on a verification success. Removing the key on logout does not change
     * this value.
     */
    val socialReferralCode: String =
        preferenceHelper.load("PREFERENCE_KEY_SOCIAL_REFERRAL_CODE_FOR_SIGNUP_GOOGLE", "")

    private val apiEndpoint: PrexApiEndpoint = deviceHelper.apiEndpoint
    /**
     * Gives URLs such as the web endpoint followed by "/policies/terms" and "/policies/privacy".
     */
    private val policyUrl = "${apiEndpoint.webEndpoint()}/policies"
    private val termsOfUseUrl = "${policyUrl}/terms"
    private val privacyPolicyUrl = "${policyUrl}/privacy"

    private var inputReferralCode: String = ""

    init {
        // Collect auth states from the store once per view model name
        val collectorKey = "${name}AuthState"
        // The key is the view model's name plus "AuthState". A second instance with the same name
        // finds the key already there and starts no second collector.
        if (!collectors.containsKey(collectorKey)) {
            collectors[collectorKey] = scope.launch {
                // Each emitted app state is flattened into its AuthState entries. An auth state
                // equal to the one just before it is dropped, so a repeated identical state is not
                // rendered twice.
                store.stateEmitter
                    .flatMapMerge { appState -> appState.states.filterIsInstance<AuthState>().asFlow() }
                    .distinctUntilChanged { previous, current -> previous == current }
                    .collect { authState ->
                        PrexLog.v("[collectState] on:${Thread.currentThread().name} render $authState")
                        render(authState)
                    }
            }
        }
    }

    /**
     * Returns true for every AuthState, including ones with no branch here, and false for any
     * other state.
     */
    override fun render(state: State): Boolean {
        PrexLog.d("render GoogleSSOSignUpViewModel $state")
        return when (state) {
            is AuthState -> {
                when (state) {
                    is LoggedInState -> {
                        viewModelScope.launch {
                            // Navigation happens only when the screen has left InitState, for
                            // example after `onPageStarted`. A login seen while the screen is idle
                            // therefore does not close it.
                            if (_uiState.value != GoogleSSOSignUpUiState.InitState) {
                                _uiState.emit(GoogleSSOSignUpUiState.InitState)
                                navigateUp()
                            }
                        }
                    }

                    is LogoutState -> {
                        viewModelScope.launch {
                            _uiState.emit(
                                GoogleSSOSignUpUiState.ReadyState,
                            )
                        }
                        // Clears the code so that a later verification success cannot match a code
                        // entered before the logout.
                        inputReferralCode = ""
                        consumeSocialReferralCode()
                    }

                    is EmailVerificationSuccessState -> {
                        // The flag is saved only on an exact match. For example, a stored "ABC"
                        // and an entered "ABC" save true, while "abc" does not.
                        if (socialReferralCode.isNotEmpty() && inputReferralCode == socialReferralCode) {
                            preferenceHelper.save(
                                "PREFERENCE_KEY_SIGN_UP_WITH_REFERRAL",
                                true,
                            )
                        }
                    }

                    is SignUpProcessState -> {
                        viewModelScope.launch {
                            _uiState.emit(GoogleSSOSignUpUiState.SignUpProgressState)
                        }
                    }

                    is SignUpErrorState -> {
                        // Every sign-up error from the store is shown as a referral code error
                        // coming from the network.
                        viewModelScope.launch {
                            _uiState.emit(
                                GoogleSSOSignUpUiState.ErrorState(
                                    showReferralCodeErrorFromNetwork = true,
                                ),
                            )
                        }
                    }
                    else -> {}
                }
                true
            }

            else -> {
                false
            }
        }
    }

    override fun onCleared() {
        viewModelScope.launch {
            _uiState.emit(GoogleSSOSignUpUiState.InitState)
        }
        super.onCleared()
    }

    /**
     * Together with `onPageFinished`, this switches the screen between ReadyState and InitState,
     * and the LoggedInState branch checks that value.
     */
    fun onPageStarted() {
        viewModelScope.launch {
            _uiState.emit(GoogleSSOSignUpUiState.ReadyState)
        }
    }

    fun onPageFinished() {
        viewModelScope.launch {
            _uiState.emit(GoogleSSOSignUpUiState.InitState)
        }
    }

    /**
     * Resets the store to its non-login state before leaving the screen.
     */
    fun onClosePressed() {
        dispatch(NonLoginInitAction)
        navigateUp()
    }

    fun openTermsOfUse() {
        openBrowser(url = termsOfUseUrl)
    }

    fun openPrivacyPolicy() {
        openBrowser(url = privacyPolicyUrl)
    }

    fun signup(referralCode: String, isSocial: Boolean) {
        // When `isSocial` is false, only a policy error is shown. Nothing is dispatched, and the
        // stored input code is left unchanged.
        if (isSocial.not()) {
            viewModelScope.launch {
                _uiState.emit(
                    GoogleSSOSignUpUiState.ErrorState(
                        showPolicyError = true
                    ),
                )
            }
        } else {
            // Stored before the dispatch so that a later EmailVerificationSuccessState can compare
            // it with the stored social code.
            inputReferralCode = referralCode
            dispatch(
                RequestCreateBySocialAction(
                    email = signUpInfo?.first.orEmpty(),
                    ssoToken = signUpInfo?.second.orEmpty(),
                    referralCode = referralCode,
                ),
            )
        }
    }

    fun setGoogleSSOSignUpInfo(googleSSOSignUpInfo: Pair<String?, String?>?) {
        signUpInfo = googleSSOSignUpInfo
    }

    private fun consumeSocialReferralCode() {
        preferenceHelper.remove("PREFERENCE_KEY_SOCIAL_REFERRAL_CODE_FOR_SIGNUP_GOOGLE")
    }
}
