/*
 * Runs the sign-up form: it keeps the form values in a state flow and exposes a render-ready copy
 * derived from them. It reacts to auth states from the store, which reset the form, flag errors or
 * move on to email verification. A referral code saved in preferences pre-fills the form, and the
 * saved copy is removed once the form starts or the view model is cleared.
 */
package com.fenrolix.android.prex.presentations.ui.auth.signup

import androidx.lifecycle.viewModelScope
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.android.domain.domain.auth.AuthErrorType
import com.fenrolix.android.domain.domain.auth.AuthState
import com.fenrolix.android.domain.domain.auth.EmailVerificationInitAction
import com.fenrolix.android.domain.domain.auth.SignUpCloseAction
import com.fenrolix.android.domain.domain.auth.SignUpErrorState
import com.fenrolix.android.domain.domain.auth.SignUpInitAction
import com.fenrolix.android.domain.domain.auth.SignUpInitState
import com.fenrolix.android.domain.domain.auth.SignUpRequestCompletedState
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.auth.signup.SignUpVO
import com.fenrolix.android.entities.common.Password
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.di.HelperModule
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.logTag
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.util.PrexLog
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class SignUpViewModel @Inject constructor(
    store: Store<out AppState>,
    val analyticsHelper: AnalyticsHelper,
    @HelperModule.SharedPreferenceHelperProvider val preferenceHelper: SharedPreferenceHelper,
) : BaseViewModel(store), SignUpVOProvider {

    /**
     * Read once at construction and defaults to empty, so removing the preference later does not
     * change this value.
     */
    private val socialReferralCode = preferenceHelper.load("PREFERENCE_KEY_SOCIAL_REFERRAL_CODE_FOR_SIGNUP_EMAIL", "")

    private val _signUpVO: MutableStateFlow<SignUpVO> = MutableStateFlow(SignUpVO.empty(socialReferralCode))
    /**
     * Starts mapping on the first subscriber and stays active for the view model's scope; until
     * then readers get the form built from the current values.
     */
    val signUpRO: StateFlow<SignUpFormRO> = _signUpVO.map {
        SignUpFormRO.create(it)
    }.stateIn(viewModelScope, SharingStarted.Lazily, SignUpFormRO.create(_signUpVO.value))

    init {
        collectState<AuthState>()
        dispatch(SignUpInitAction)
    }

    override val signUpVO: SignUpVO get() = _signUpVO.value

    /**
     * Returns false for states other than auth states, and true for every auth state, even ones it
     * ignores.
     */
    override fun render(state: State): Boolean {
        PrexLog.d("$logTag render $state")
        val rendered =  when (state) {
            is AuthState -> render(state)

            else -> false
        }
        return rendered
    }
    private fun render(state: AuthState): Boolean {
        when (state) {
            is SignUpInitState -> {
                // Rebuilds the form from empty, dropping anything already typed, and keeps only
                // the stored referral code plus values from the init state and store.
                _signUpVO.value = SignUpVO.empty(initialReferralCode = socialReferralCode).copy(
                    webEndpoint = state.webEndPoint,
                    signUpBonusImageUrl = state.signUpBonusImageUrl,
                    regulationType = store.state.regulationType,
                )
                analyticsHelper.sendEvent(AnalyticsEvent.SignUpPageView)
                // Removes the stored code after the form is filled, so later sign-up screens do
                // not pre-fill it again.
                consumeSocialReferralCode()
            }

            is SignUpErrorState -> handleSignUpError(state)

            is SignUpRequestCompletedState -> {
                // Saves the flag only if the user kept the pre-filled code unchanged, for example
                // stored "ABC" and input "ABC"; an edited or empty code saves nothing.
                if (socialReferralCode.isNotEmpty() && _signUpVO.value.referralCodeInput == socialReferralCode) {
                    preferenceHelper.save("PREFERENCE_KEY_SIGN_UP_WITH_REFERRAL", true)
                }
                dispatch(PageNavigateAction(Page.EmailVerificationPage))
                // Passes the email and password as they are in the form when sign-up completes.
                dispatch(EmailVerificationInitAction(_signUpVO.value.emailInput, Password(_signUpVO.value.passwordInput)))
            }

            else -> Unit
        }
        return true
    }

    private fun consumeSocialReferralCode() {
        preferenceHelper.remove("PREFERENCE_KEY_SOCIAL_REFERRAL_CODE_FOR_SIGNUP_EMAIL")
    }

    private fun handleSignUpError(state: SignUpErrorState) {
        when (state.errorType) {
            // Both error types flag the referral code field; error types not listed leave the form
            // unchanged.
            AuthErrorType.INVALID_PARAMETER, AuthErrorType.INVALID_REFERRAL_CODE -> _signUpVO.value = _signUpVO.value.copy(referralCodeInvalid = true)
            AuthErrorType.EMAIL_ALREADY_TAKEN -> _signUpVO.value = _signUpVO.value.copy(isEmailAddressAlreadyTaken = true)
            else -> Unit
        }
    }

    public override fun onCleared() {
        dispatch(SignUpCloseAction)
        // Removes the stored code again, covering a screen closed before the init state arrived.
        consumeSocialReferralCode()
        super.onCleared()
    }

    /**
     * Replaces the whole form state, so callers must pass a complete updated copy.
     */
    val signUpUserAction = SignUpUserAction {
        _signUpVO.value = it
    }
}
