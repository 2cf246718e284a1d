/*
 * Runs the passkey verification screen. On page open it sends an analytics view event, then
 * dispatches a passkey verify request built from navigation arguments. It also watches the
 * TfaState values held in the store; when a TfaConfirmedState arrives, it dispatches an MFA verify
 * request carrying that state's token and scope. Button taps go through userAction, which uses
 * this view model as its store provider. Clearing the view model during a login process cancels
 * the MFA login.
 */
package com.fenrolix.android.prex.presentations.ui.passkey.verification

import androidx.lifecycle.SavedStateHandle
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.auth.MfaLoginCancelAction
import com.fenrolix.android.domain.domain.passkey.verification.IssueMfaVerifyForMfaScopePurposeAction
import com.fenrolix.android.domain.domain.passkey.verification.IssuePassKeyVerifyForMfaScopePurposeAction
import com.fenrolix.android.domain.domain.tfa.TfaConfirmedState
import com.fenrolix.android.domain.domain.tfa.TfaState
import com.fenrolix.android.entities.mfa.MfaScope
import com.fenrolix.android.entities.mfa.fromMaskedValue
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.util.PrexLog
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.launch

@HiltViewModel
class PassKeyVerificationViewModel @Inject constructor(
  savedStateHandle: SavedStateHandle,
  store: Store<out AppState>,
  val analyticsHelper: AnalyticsHelper,
) : BaseViewModel(store) {
  /**
   * These lookups use the same keys and defaults as PassKeyVerificationUserAction, so both classes
   * see the same argument values.
   */
  private val mfaScope: MfaScope by lazy { savedStateHandle[NavigationParamKey.MfaScope.key] ?: MfaScope.Unknown }
  private val passKeyId: String by lazy { savedStateHandle[NavigationParamKey.PassKeyId.key] ?: "" }
  private val mfaSessionToken: String by lazy { savedStateHandle[NavigationParamKey.MfaSessionToken.key] ?: "" }
  private val maskedRequiredMfaAuth: Int by lazy { savedStateHandle[NavigationParamKey.RequiredMfaAuth.key] ?: -1 }

  /**
   * Passing this as storeProvider makes the user action dispatch to this view model's store.
   */
  internal val userAction by lazy {
    PassKeyVerificationUserAction(
      storeProvider = this,
      savedStateHandle = savedStateHandle,
    )
  }

  init {
    // Start collecting TfaState updates only once per view model name
    val collectorKey = name + "TfaState"
    // If collectors already holds this key, no second coroutine is launched, which keeps a single
    // TfaState collection per key.
    if (!collectors.containsKey(collectorKey)) {
      collectors[collectorKey] = scope.launch {
        // flatMapMerge flattens every TfaState in each emitted AppState into one flow.
        // distinctUntilChanged then drops consecutive equal states, so an unchanged TfaState
        // re-emitted inside a new AppState does not dispatch again.
        this@PassKeyVerificationViewModel.store.stateEmitter
          .flatMapMerge { appState -> appState.states.filterIsInstance<TfaState>().asFlow() }
          .distinctUntilChanged { old, new -> old == new }
          .collect { state ->
            PrexLog.v("[collectState] on:${Thread.currentThread().name} render $state")
            render(state)
          }
      }
    }
  }

  override fun render(state: State): Boolean {
    // Any state other than a TfaState yields false.
    return when (state) {
      is TfaState -> render(state)
      else -> return false
    }
  }

  private fun render(state: TfaState): Boolean {
    when (state) {
      is TfaConfirmedState -> {
        // Token and scope come from the confirmed state, not from the navigation arguments held in
        // the fields above.
        val mfaSessionToken = state.mfaSessionToken
        val mfaScope = state.mfaScope
        val user = store.state.user
        store.dispatch(IssueMfaVerifyForMfaScopePurposeAction(mfaSessionToken, mfaScope, user))
      }
      else -> Unit
    }
    // Returns true for every TfaState, even when nothing was dispatched.
    return true
  }

  fun onPageOpened() {
    analyticsHelper.sendEvent(
      AnalyticsEvent.SecurityAuthView,
      mapOf(
        AnalyticsEventParam.Purpose to mfaScope.analyticsValue,
        AnalyticsEventParam.Method to "passkey",
      ),
    )

    val user = store.state.user
    val requiredMfaAuth = maskedRequiredMfaAuth.fromMaskedValue()
    // Goes through BaseViewModel's dispatch, while userAction's identical request goes through
    // store.dispatch.
    dispatch(IssuePassKeyVerifyForMfaScopePurposeAction(mfaScope, mfaSessionToken, requiredMfaAuth, user))
  }

  override fun onCleared() {
    // The cancel is dispatched only while store state reports a login in progress, and before
    // super.onCleared runs.
    if (store.state.isLoginProcess) {
      dispatch(MfaLoginCancelAction)
    }
    super.onCleared()
  }
}
