/*
 * Turns taps on the passkey verification screen into store dispatches, using navigation arguments
 * read lazily from the SavedStateHandle. The StoreProvider delegation lets `store` here resolve to
 * whatever provider is passed in. Inside PassKeyVerificationViewModel that provider is the view
 * model itself, so these actions reach the same store.
 */
package com.fenrolix.android.prex.presentations.ui.passkey.verification

import androidx.lifecycle.SavedStateHandle
import com.fenrolix.android.domain.domain.navigation.BackNavigateAction
import com.fenrolix.android.domain.domain.passkey.verification.IssuePassKeyVerifyForMfaScopePurposeAction
import com.fenrolix.android.domain.domain.passkey.verification.OpenTfaPageForPassKeyVerifyAlternativeAction
import com.fenrolix.android.domain.domain.passkey.verification.PassKeyVerificationInitAction
import com.fenrolix.android.entities.mfa.MfaScope
import com.fenrolix.android.entities.mfa.fromMaskedValue
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.navigation.type.NavigationParamKey

class PassKeyVerificationUserAction(
  private val storeProvider: StoreProvider<AppState>,
  private val savedStateHandle: SavedStateHandle,
) : StoreProvider<AppState> by storeProvider {
  /**
   * Each argument falls back to a default when absent: MfaScope.Unknown, an empty string, or -1
   * for the masked value.
   */
  private val mfaScope: MfaScope by lazy { savedStateHandle[NavigationParamKey.MfaScope.key] ?: MfaScope.Unknown }
  private val passKeyId: String by lazy { savedStateHandle[NavigationParamKey.PassKeyId.key] ?: "" }
  private val mfaSessionToken: String by lazy { savedStateHandle[NavigationParamKey.MfaSessionToken.key] ?: "" }
  private val maskedRequiredMfaAuth: Int by lazy { savedStateHandle[NavigationParamKey.RequiredMfaAuth.key] ?: -1 }

  fun onContinuePassKeyVerificationClicked() {
    val user = store.state.user
    // The masked Int is decoded through fromMaskedValue on every tap, so an absent argument passes
    // -1 into that decoder.
    val requiredMfaAuth = maskedRequiredMfaAuth.fromMaskedValue()
    // Builds the same action with the same arguments as PassKeyVerificationViewModel.onPageOpened,
    // using the user read from store state at tap time.
    store.dispatch(IssuePassKeyVerifyForMfaScopePurposeAction(mfaScope, mfaSessionToken, requiredMfaAuth, user))
  }

  fun onMyPassKeysAreNotAvailableClicked() {
    // Only the scope is forwarded; the session token and passkey id are not part of this action.
    store.dispatch(OpenTfaPageForPassKeyVerifyAlternativeAction(mfaScope))
  }

  fun onBackPressed() {
    // Back navigation is dispatched first, and the init action follows on the same store.
    store.dispatch(BackNavigateAction)
    store.dispatch(PassKeyVerificationInitAction)
  }
}
