/*
 * Launches the identity verification SDK on the current activity with a caller-supplied access
 * token and reports the outcome through a callback. The builder wires error, state-change,
 * completion, action and event handlers. Errors and state transitions are only logged, and every
 * SDK event is forwarded to analytics. Only a successful termination calls onCompleted, passing
 * the requested level and the final SDK state mapped to a KYCLevelStatus.
 */
package com.fenrolix.helpers

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.fenrolix.GlobalAccessor
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.entities.auth.kyc.KYCLevel
import com.fenrolix.android.entities.auth.kyc.KYCLevelStatus
import com.fenrolix.core.common.PrexLogger
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.KycHelper
import com.ixrevan.sns.core.SNSActionResult
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.data.listener.SNSEvent
import com.ixrevan.sns.core.data.listener.TokenExpirationHandler
import com.ixrevan.sns.core.data.model.SNSCompletionResult
import com.ixrevan.sns.core.data.model.SNSSDKState
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * globalAccessor supplies the activity the SDK starts from. isDebug is passed straight to the SDK
 * builder.
 */
internal class KycHelperImpl(
    private val globalAccessor: GlobalAccessor,
    private val isDebug: Boolean,
    private val prexLogger: PrexLogger,
) : KycHelper {
    override fun openKycClient(
        mAnalyticsHelper: AnalyticsHelper,
        level: KYCLevel,
        accessToken: String,
        onCompleted: (KYCLevel, KYCLevelStatus) -> Unit
    ) {
        // With no current activity, nothing is launched and onCompleted is never called; only an
        // error is logged.
        globalAccessor.currentActivity?.let { context ->
            SNSMobileSDK.Builder(context)
                .withAccessToken(
                    accessToken,
                    object :
                        TokenExpirationHandler {
                        // This requires the current activity to implement LifecycleOwner, because
                        // the cast below is unchecked.
                        override fun onTokenExpired(): String? {

                            // No new token is fetched here; the SDK receives null
                            (context as LifecycleOwner).lifecycleScope.launch {
                            }

                            return null
                        }
                    } // handle token expiration
                )
                .withDebug(isDebug)
                .withLocale(Locale.US)
                .withHandlers(
                    { exception ->
                        prexLogger.e("[KycHelper] onSdkErrorHandle", exception)
                    },
                    { newState, prevState ->
                        prexLogger.d("[KycHelper] onSDKStateChangedHandler: $prevState -> $newState")
                    },
                    { result, state ->
                        when (result) {
                            is SNSCompletionResult.SuccessTermination -> {
                                prexLogger.d("[KycHelper] onSDKCompletedHandler Success: $result, $state")
                                // The status comes from the SDK state at termination, not from
                                // level. For example, a Pending state yields IN_REVIEW.
                                onCompleted(level, state.kycStatus)
                            }
                            is SNSCompletionResult.AbnormalTermination -> {
                                // Abnormal termination only logs the exception, and onCompleted is
                                // not invoked, so the caller gets no result.
                                prexLogger.e("[KycHelper] onSDKCompletedHandler Failure", result.exception)
                            }
                        }
                    },
                    { actionId, answer ->
                        prexLogger.e("[KycHelper] onActionResult, $actionId, $answer")

                        // Continue lets the SDK proceed after each action without local handling.
                        SNSActionResult.Continue
                    },
                    { it: SNSEvent ->
                        mAnalyticsHelper.sendEvent(
                            AnalyticsEvent.SumsubEventOccurred,
                            mapOf(
                                AnalyticsEventParam.KycEventType to it.eventType,
                                AnalyticsEventParam.KycPayload to it.payload
                            )
                        )
                        // Analytics has already received every event at this point. Step start and
                        // step completion events are additionally logged.
                        if (it is SNSEvent.SNSEventStepInitiated) {
                            prexLogger.d("[KycHelper] SNSEventStepInitiated: $it")
                        } else if (it is SNSEvent.SNSEventStepCompleted) {
                            prexLogger.d("[KycHelper] SNSEventStepCompleted: $it")
                        }
                    }
                )
                .build()
                .launch()
        } ?: run {
            prexLogger.e("[KycHelper] context is null")
        }
    }

    /**
     * ActionCompleted and Approved both map to COMPLETED, and Incomplete and Ready both map to
     * IN_PROGRESS. Any unlisted state falls to NONE.
     */
    private val SNSSDKState.kycStatus: KYCLevelStatus
        get() {
            return when (this) {
                is SNSSDKState.ActionCompleted -> KYCLevelStatus.COMPLETED
                is SNSSDKState.Approved -> KYCLevelStatus.COMPLETED
                is SNSSDKState.FinallyRejected -> KYCLevelStatus.REJECTED
                is SNSSDKState.Incomplete -> KYCLevelStatus.IN_PROGRESS
                is SNSSDKState.Initial -> KYCLevelStatus.NOT_STARTED
                is SNSSDKState.Pending -> KYCLevelStatus.IN_REVIEW
                is SNSSDKState.Ready -> KYCLevelStatus.IN_PROGRESS
                is SNSSDKState.TemporarilyDeclined -> KYCLevelStatus.RESUBMIT
                else -> KYCLevelStatus.NONE
            }
        }
}
