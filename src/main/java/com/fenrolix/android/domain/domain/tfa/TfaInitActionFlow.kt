/*
 * Runs the two-factor init step for one TfaInitAction: it reads the MFA status from the
 * processor's repository, picks a verify type, emits actions and then sends an analytics event.
 */
package com.fenrolix.android.domain.domain.tfa

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.entities.mfa.TfaVerifyType
import kotlinx.coroutines.flow.FlowCollector

internal class TfaInitActionFlow(
    private val processor: TfaActionProcessor,
    private val action: TfaInitAction,
) {
    suspend fun collect(collector: FlowCollector<Action>) {
        val status = processor.mfaRepository.mfaStatus()
        val user = action.user
        // TOTP is checked first, so when hasTotp and hasSms are both true the result is TOTP and
        // no SMS is sent.
        val tfaVerifyType = when {
            status.hasTotp -> TfaVerifyType.TOTP
            // Only this branch emits SmsSendAction, and it does so before TfaInitSuccessAction, so
            // the send request reaches the collector first.
            status.hasSms -> with(TfaVerifyType.SMS) {
                collector.emit(SmsSendAction(action.mfaScope, userId = user.userId))
                this
            }
            else -> TfaVerifyType.NONE
        }
        collector.emit(TfaInitSuccessAction(tfaVerifyType, user))
        processor.analyticsHelper.sendEvent(AnalyticsEvent.SecurityAuthView, buildMap {
            this[AnalyticsEventParam.Purpose] = action.mfaScope.analyticsValue
            this[AnalyticsEventParam.Method] = tfaVerifyType.analyticsValue
        })
    }
}
