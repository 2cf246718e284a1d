/*
 * Turns multi-factor authentication actions into follow-up actions for the app's redux store. Each
 * public property is a function from an action stream to an action stream that picks out one
 * action kind and maps each match to a flow of result actions. Most hand the processor itself to a
 * helper transform, which gets the repositories, preferences and the delegated HTTP error handling
 * through it.
 */
package com.fenrolix.android.domain.domain.mfa

import com.fenrolix.android.domain.data.repositories.WalletRepository
import com.fenrolix.android.domain.domain.withdrawal.WithdrawalUseCase
import com.fenrolix.android.entities.mfa.fromMaskedValue
import com.fenrolix.android.entities.mfa.makeMfaAuthQueue
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import com.fenrolix.android.kotlinRedux.createActionProcessor
import com.fenrolix.auth.mfa.repository.MFARepository
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

/**
 * The repository and preference helper are internal rather than private, so helpers in the same
 * module can reach them through the processor they are given.
 */
class MfaActionProcessor(
    internal val mfaRepository: MFARepository,
    private val walletRepository: WalletRepository,
    private val withdrawalUseCase: WithdrawalUseCase,
    private val httpErrorHandler: HttpErrorHandler,
    private val analyticsHelper: AnalyticsHelper,
    internal val encryptedSharedPreferenceHelper: SharedPreferenceHelper
) : ActionProcessor<AppState> (),
    HttpErrorHandler by httpErrorHandler {

    init {
        // Stream work runs on the default dispatcher, in a scope owned by this processor.
        val scope = CoroutineScope(PrexDispatchers.default)

        actionProcessor = MfaActionMerger(scope, this)
    }

    /**
     * flatMapMerge collects the inner flows concurrently, so results from several init actions can
     * arrive in completion order, not request order.
     */
    val mfaInitAction: (Flow<Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<MfaInitAction>().flatMapMerge { action ->

                flow<Action> {
                    // An exception thrown while converting the masked value or building the queue
                    // is caught below, so no success action is emitted.
                    val authQueue = action.maskedRequiredMfaAuth.fromMaskedValue().makeMfaAuthQueue()
                    emit(MfaInitSuccessAction(authQueue, action.user))
                }
            .catchAndHandleError<Throwable> {
                // Errors while building the MFA queue emit nothing
            }.catch { e ->
                println("[Redux] Uncaught exception: $e while processing $action")
            }
        }
    }

    /**
     * A new transform object is built for each send action.
     */
    val withdrawalSmsSend: (Flow<Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<SmsSendAction>().flatMapMerge { action ->
            SmsSendActionTransform(this).transform(action)
        }
    }

    val withdrawalSmsVerify: (Flow<Action>) -> Flow<Action> = { actionFlow ->
        SmsVerifyActionFlow(actionFlow).flatMapMerge { action ->
            SmsVerifyActionTransform(this).transform(action)
        }
    }

    val withdrawalEmailSend: (Flow<Action>) -> Flow<Action> = { actions ->
        EmailSendActionFlow(actions).flatMapMerge { action ->
            EmailSendActionTransform(this).transform(action)
        }
    }

    /**
     * Each action is wrapped in a one-element flow and passed to a freshly built transformer,
     * which is invoked as a function.
     */
    val withdrawalEmailVerify: (Flow<Action>) -> Flow<Action> = { actionFlow ->
        EmailVerifyActionFlow(actionFlow).flatMapMerge { action ->
            EmailVerifyTransformer(this)(flowOf(action))
        }
    }

    val withdrawalTotpVerify: (Flow<Action>) -> Flow<Action> = { actionFlow ->
        TotpVerifyActionFlow(actionFlow).flatMapMerge { action ->
            TotpVerifyTransformer(this)(flowOf(action))
        }
    }

    override fun toString() = "MfaActionProcessor"
}
