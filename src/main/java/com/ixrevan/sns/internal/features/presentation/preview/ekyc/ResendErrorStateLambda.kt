/*
 * Turns a failed call into a resend state. The presenter's current resend data is reloaded, and
 * the exception becomes a user-facing message through ErrorMessageMapper.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc

import com.ixrevan.sns.internal.core.common.ErrorMessageMapper
import com.ixrevan.sns.internal.features.presentation.preview.ekyc.EkycPresenter.EkycState

internal class ResendErrorStateLambda(
    private val presenter: EkycPresenter,
    private val exception: Exception
) : suspend (EkycState) -> EkycState.Resend {

    // The incoming state is ignored; the resend state is rebuilt from the presenter.
    override suspend fun invoke(state: EkycState): EkycState.Resend {
        val resend = presenter.loadResendState()
        val response = presenter.ekycResponse
        // The copy keeps every other field of the loaded resend state. It overwrites only the
        // timeout, error message, resend label and the presenter's latest response.
        return resend.copy(
            timeout = 0,
            errorMessage = ErrorMessageMapper.toMessage(exception, presenter.getStrings()),
            actionLabel = presenter.getString("sns_confirmation_code_action_resend"),
            response = response
        )
    }
}
