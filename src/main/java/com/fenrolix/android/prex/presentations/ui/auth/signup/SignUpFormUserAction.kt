/*
 * Adapts a SignUpViewModel into a SignUpUserAction. The view-model supplies the current signUpVO,
 * the store and the analytics helper, while VO updates go to the caller's updateVO callback.
 */
package com.fenrolix.android.prex.presentations.ui.auth.signup

import com.fenrolix.android.entities.auth.signup.SignUpVO
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper

internal fun SignUpViewModel.SignUpUserAction(
    updateVO: (SignUpVO) -> Unit,
): SignUpUserAction = SignUpUserActionImpl(
    model = this,
    updateVOCallback = updateVO,
)

private class SignUpUserActionImpl(
    model: SignUpViewModel,
    private val updateVOCallback: (SignUpVO) -> Unit,
) : SignUpUserAction,
    SignUpVOProvider by model,
    StoreProvider<AppState> by model
{
//helpers
    override val analyticsHelper: AnalyticsHelper = model.analyticsHelper

    //state
    @Deprecated("Use redux instead")
    override fun updateVO(maker: SignUpVO.() -> SignUpVO) = updateVOCallback(maker(signUpVO))

}
