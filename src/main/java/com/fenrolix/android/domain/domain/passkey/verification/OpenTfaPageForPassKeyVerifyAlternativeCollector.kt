/*
 * Starts the MFA route that does not use a passkey and sends the user to the MFA page. It reads
 * the stored auth token and calls mfaInitiate with passkeyAvailable set to false. It then saves
 * the returned session token and emits a navigation carrying the scope and the masked
 * required-auth value.
 */
package com.fenrolix.android.domain.domain.passkey.verification

import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.MfaInitiate
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import kotlinx.coroutines.flow.FlowCollector

internal class OpenTfaPageForPassKeyVerifyAlternativeCollector(
    private val processor: PassKeyVerificationActionProcessor,
    private val action: OpenTfaPageForPassKeyVerifyAlternativeAction
) {
    suspend operator fun invoke(collector: FlowCollector<PageNavigateAction>) {
        val authToken = processor.encryptedSharedPreferenceHelper.loadNullable("AUTH_TOKEN_KEY")
        val requestDto = MfaInitiate.Post.InputDto(
            passkeyAvailable = false,
            mfaScope = action.mfaScope.toDtoValue(),
            authToken = authToken
        )
        val outputVo = processor.mfaRepository.mfaInitiate(requestDto)
        // The token is saved before the navigation is emitted, so it is already stored when the
        // MFA page opens; if mfaInitiate throws, neither the save nor the navigation happens.
        processor.encryptedSharedPreferenceHelper.save("MFA_SESSION_TOKEN_KEY", outputVo.mfaSessionToken)

        val navigateAction = PageNavigateAction(
            page = Page.MfaPage,
            param = mapOf(
                NavigationParamKey.MfaScope.key to action.mfaScope,
                NavigationParamKey.RequiredMfaAuth.key to outputVo.toRequiredMfa().requiredMfaMaskedInteger()
            ),
            saveToBackStack = false
        )
        collector.emit(navigateAction)
    }
}
