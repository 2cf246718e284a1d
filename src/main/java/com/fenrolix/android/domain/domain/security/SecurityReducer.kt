/*
 * Turns security actions into states: InitCaptchaAction yields InitCaptchaState, and
 * ShowCaptchaAction yields a ShowCaptchaState with its callbacks, public id and required feature.
 */
package com.fenrolix.android.domain.domain.security

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

class SecurityReducer : Reducer<SecurityState> {
    override fun reduce(state: SecurityState, action: Action): SecurityState {
        if (action !is SecurityAction) return state

        // This when has no else branch, so these two cases must cover every SecurityAction
        // subclass; the action's captchaRequestDto is not copied into the state.
        return when (action) {
            is InitCaptchaAction -> InitCaptchaState
            is ShowCaptchaAction -> ShowCaptchaState(
                onSuccessAction = action.onSuccessAction,
                onFailedAction = action.onFailedAction,
                captchaPublicId = action.captchaPublicId,
                requiredFeature = action.requiredFeature
            )
        }
    }
}
