/*
 * Starts biometric or passkey registration for the action's user by dispatching through the
 * processor's dispatcher; nothing is emitted into the flow.
 */
package com.fenrolix.android.domain.domain.my

import com.fenrolix.android.domain.domain.auth.BiometricsOrPassKeyRegisterAction
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.emitRegisterBiometric(
    processor: MyPageActionProcessor,
    action: RegisterBiometricAction
) {
    processor.dispatcher.dispatch(BiometricsOrPassKeyRegisterAction(user = action.user))
}
