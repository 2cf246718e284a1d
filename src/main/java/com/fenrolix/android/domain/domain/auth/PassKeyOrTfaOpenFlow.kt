/*
 * Starts a multi-factor session and navigates to the page that completes it. Passkey availability
 * is checked first from the WebAuthn options. The MFA repository is then initiated with that
 * availability and the scope, and the returned session token is saved to preferences. Finally one
 * PageNavigateAction is emitted, targeting passkey verification or the general MFA page.
 * Repository errors are not caught here, so a failure stops the flow before anything is saved or
 * emitted.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.domain.data.repositories.WebAuthnRepository
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.MfaInitiate
import com.fenrolix.android.entities.mfa.MfaScope
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.auth.helpers.PassKeyHelper
import com.fenrolix.auth.mfa.repository.MFARepository
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.handlePassKeyOrTfaOpen(
    passKeyHelper: PassKeyHelper,
    webAuthnRepository: WebAuthnRepository,
    mfaRepository: MFARepository,
    encryptedSharedPreferences: SharedPreferenceHelper,
    action: MfaOpenAction
){
    val isPassKeyAvailable = passKeyHelper.checkAvailablePassKey(
        options = webAuthnRepository.getPassKeyAuthOptions()
    )

    // Outside the Auth scope the real availability is sent once and no auth token is passed.
    val mfaInitiate = if(action.mfaScope != MfaScope.Auth){
        mfaRepository.mfaInitiate(
            inputDto = MfaInitiate.Post.InputDto(
                isPassKeyAvailable,
                action.mfaScope.toDtoValue()
            )
        )
    }else{
        // For Auth the first request always claims a passkey is available, so the server can state
        // whether it requires one.
        val authToken = encryptedSharedPreferences.loadNullable("AUTH_TOKEN_KEY")
        mfaRepository.mfaInitiate(
            inputDto = MfaInitiate.Post.InputDto(
                true,
                action.mfaScope.toDtoValue(),
                authToken
            )
        ).let { mfa ->
            // Initiate again without passkey when one is required but none is available
            if(!mfa.requirePasskey || isPassKeyAvailable){
                mfa
            }else{
                // Example: the server requires a passkey but the device has none, so a second
                // request sends false; navigation then goes to MfaPage regardless of that
                // response.
                mfaRepository.mfaInitiate(
                    inputDto = MfaInitiate.Post.InputDto(
                        false,
                        action.mfaScope.toDtoValue(),
                        authToken
                    )
                )
            }
        }
    }
    encryptedSharedPreferences.save("MFA_SESSION_TOKEN_KEY", mfaInitiate.mfaSessionToken)

    // Both must hold; only this page receives the session token as a parameter.
    if(isPassKeyAvailable && mfaInitiate.requirePasskey){
        emit(
            PageNavigateAction(
                page = Page.PasskeyVerificationPage,
                param = mapOf(
                    NavigationParamKey.MfaScope.key to action.mfaScope,
                    NavigationParamKey.MfaSessionToken.key to mfaInitiate.mfaSessionToken,
                    NavigationParamKey.RequiredMfaAuth.key to mfaInitiate.toRequiredMfa().requiredMfaMaskedInteger(),
                ),
                saveToBackStack = action.saveToBackStack
            )
        )
    } else {
        emit(
            PageNavigateAction(
                page = Page.MfaPage,
                param = mapOf(
                    NavigationParamKey.MfaScope.key to action.mfaScope,
                    NavigationParamKey.RequiredMfaAuth.key to mfaInitiate.toRequiredMfa().requiredMfaMaskedInteger(),
                ),
                saveToBackStack = action.saveToBackStack
            )
        )
    }
}
