/*
 * Turns three withdrawal-form actions into flows of follow-up actions and maps HTTP failures from
 * those flows into error types. The init block registers one transformer per action type on a
 * processor that runs on the default dispatcher. The init action runs its fetches concurrently,
 * the address-book action hands off to UpdateAddressBookSettingActionFlow, and the confirm action
 * runs the address validation flow. HTTP failures go to handlers that receive the same collector.
 * parseError tries the V2 error-body format first and falls back to V1.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.form

import com.fenrolix.android.domain.data.repositories.WalletRepository
import com.fenrolix.android.domain.domain.auth.AuthErrorType
import com.fenrolix.android.domain.domain.withdrawalV2.WithdrawalErrorType
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.android.kotlinRedux.actionTransformer
import com.fenrolix.android.kotlinRedux.createActionProcessor
import com.fenrolix.android.kotlinUtils.extension.orFalse
import com.fenrolix.core.Logger
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.error.parseIntoErrorBodyV1
import com.fenrolix.core.error.parseIntoErrorBodyV2
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.repository.SnapshotRepository
import com.fenrolix.core.repository.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.coroutineScope
import com.fenrolix.android.kotlinRedux.Action

/**
 * Implements HttpErrorHandler by forwarding every call to the injected httpErrorHandler, so its
 * methods can be called on this processor directly. The repositories are internal and visible
 * across the module, unlike the private handler and deviceHelper.
 */
class WithdrawalFormActionProcessor(
    private val httpErrorHandler: HttpErrorHandler,
    internal val walletRepository: WalletRepository,
    internal val snapshotRepository: SnapshotRepository,
    internal val userRepository: UserRepository,
    private val deviceHelper: DeviceHelper,
) : ActionProcessor<AppState>(), HttpErrorHandler by httpErrorHandler {
    init {
        actionProcessor = createActionProcessor(CoroutineScope(PrexDispatchers.default)) { listOf(initAction, updateAddressBookSetting, requestAddressValidateCheck) }
    }

    /**
     * Every instance prints this same fixed name.
     */
    override fun toString(): String {
        return "WithdrawalFormActionProcessor"
    }

    val initAction = actionTransformer<WithdrawalFormInitAction> { action ->
        flow<Action> {
            // The fetches run concurrently in emitInitSuccess; if any one throws, the scope
            // cancels the others, and an HTTP error that handle() does not take goes to
            // onInitActionError.
            coroutineScope { emitInitSuccess(this, this@flow, action) }
        }.catchHttpError { onInitActionError(this, it) }
    }

    val updateAddressBookSetting = actionTransformer<RequestUpdateAddressBookAction> { action ->
        flow<Action> {
            // The helper gets this processor and the action, and is then invoked on this
            // collector, so whatever it emits flows downstream from this transformer.
            UpdateAddressBookSettingActionFlow(this@WithdrawalFormActionProcessor, action)(this)
        }
    }

    val requestAddressValidateCheck = actionTransformer<RequestFormConfirmAction> { action ->
        flow<Action> {
            // Only HttpResponseException goes to the error handler. Any other exception escapes the
            // flow.
            try {
                emitAll(requestAddressValidateCheckFlow(action))
            } catch (e: HttpResponseException) {
                // The handler also receives this collector, so any actions it emits continue on
                // the same flow.
                handleAddressValidateError(this, e)
            }
        }
    }

    /**
     * Parses a [HttpResponseException] into the matching error type.
     * When localization is enabled, [WithdrawalErrorType] and the server message are returned,
     * otherwise only the matching [AuthErrorType].
     */
    internal fun parseError(customException: HttpResponseException): Pair<Any?, String?> {
        return if (deviceHelper.isLocalizationEnabled()) // if localization flag is enabled, handler takes [WithdrawalErrorType]+message into account
            {
                // A V2 body counts only when its error field is set. For example, a V2 body whose
                // error carries a message yields (the WithdrawalErrorType match, that message). A
                // missing body or a null error falls through to the V1 attempt.
                customException
                    .parseIntoErrorBodyV2()
                    ?.takeIf { it.error != null }
                    ?.let { errorBodyV2 ->
                        findMatches(WithdrawalErrorType.entries, errorBodyV2) to errorBodyV2.error?.message
                    }
                    ?: kotlin
                        .run {
                            // Logs the cause's message, not the exception's own message, before
                            // trying V1.
                            Logger.w(
                                tag = "ErrorHandlerV2",
                                message = "Error parsing error body: ${customException.cause?.message}",
                            )
                            // The V1 fallback matches on the error string and pairs the result
                            // with the body's top-level message rather than a nested error
                            // message.
                            customException
                                .parseIntoErrorBodyV1()
                                ?.takeIf { it.error != null }
                                ?.let { errorBodyV1 ->
                                    findMatches(WithdrawalErrorType.entries, errorBodyV1.error.orEmpty())
                                        .let { errorType ->
                                            errorType to errorBodyV1.message
                                        }
                                } ?: kotlin.run {
                                // This is reached when neither format parses. The null returned
                                // here becomes (null to null) through the outer elvis.
                                Logger.e(
                                    tag = "ErrorHandlerV1",
                                    message = "Error parsing error body: ${customException.cause?.message}",
                                )
                                null
                            }
                        }
                    ?: (null to null)
            } else { // otherwise, error type only
                // Without localization the second half of the pair is always null, and matching
                // uses AuthErrorType entries.
                customException
                    .parseIntoErrorBodyV2()
                    ?.takeIf { it.error != null }
                    ?.let { findMatches(AuthErrorType.entries, it) to null }
                    ?: kotlin.run {
                        Logger.w(
                            tag = "ErrorHandlerV2",
                            message = "Error parsing error body: ${customException.cause?.message}",
                        )
                        // Here the V1 error field is used directly, because a null error ends the
                        // safe-call chain and falls to the last branch.
                        customException
                            .parseIntoErrorBodyV1()
                            ?.error
                            ?.let { errorBody -> findMatches(AuthErrorType.entries, errorBody) to null }
                            ?: kotlin.run {
                                Logger.e(
                                    tag = "ErrorHandlerV1",
                                    message = "Error parsing error body: ${customException.cause?.message}",
                                )
                                // The function returns a Pair in every case. Here (null to null)
                                // means neither body format could be read.
                                null to null
                            }
                    }
            }
    }
}
