/*
 * Connects the currency conversion screen's actions to async handlers. Each actionTransformer
 * turns one action type into a flow of follow-up actions, usually by handing this processor and
 * the action to a helper that emits into that flow. The helpers reach the repositories, analytics
 * and websocket through the internal constructor properties. Initiate and confirm turn HTTP
 * failures into failure actions, and parseError maps an HTTP error body to a ConversionErrorType
 * plus an optional message, trying the V2 body format before V1.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.data.repositories.EarnRepository
import com.fenrolix.android.domain.data.repositories.WalletRepository
import com.fenrolix.android.domain.domain.wallet.dialog.ConversionErrorType
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.conversion.ConversionFormAmountEditedTypeEntity
import com.fenrolix.android.entities.conversion.ConversionPreviewVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.android.kotlinRedux.actionTransformer
import com.fenrolix.android.kotlinRedux.createActionProcessor
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.core.Logger
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.error.parseIntoErrorBodyV1
import com.fenrolix.core.error.parseIntoErrorBodyV2
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.repository.SnapshotRepository
import com.fenrolix.core.repository.websocket.WebSocketRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow

/**
 * Implements HttpErrorHandler by forwarding its members to the injected httpErrorHandler. The
 * internal properties are there for helper functions in this package, which receive the whole
 * processor rather than single dependencies. deviceHelper stays private because, within this
 * class, only parseError uses it.
 */
class ConversionActionProcessor(
    internal val walletRepository: WalletRepository,
    internal val earnRepository: EarnRepository,
    internal val snapshotRepository: SnapshotRepository,
    internal val webSocketRepository: WebSocketRepository,
    internal val analyticsHelper: AnalyticsHelper,
    private val httpErrorHandler: HttpErrorHandler,
    private val deviceHelper: DeviceHelper,
) : ActionProcessor<AppState>(), HttpErrorHandler by httpErrorHandler {

    init {
        // The scope runs on PrexDispatchers.default and is created once per processor instance.
        // Every transformer declared below appears in this list, so a newly declared transformer
        // has to be appended here to reach createActionProcessor.
        actionProcessor = createActionProcessor(CoroutineScope(PrexDispatchers.default)) {
            listOf(
                setInitialCurrencies,
                setFromCurrency,
                setToCurrency,
                setAnotherToCurrency,
                sendCurrencySelectedLogging,
                inputFromAmount,
                inputToAmount,
                updateSelectedCurrencyInfo,
                setToCurrencyAmountByConversionRateUpdated,
                requestConversionPreview,
                convertByPercentButtonClick,
                requestConversionInitiate,
                requestConversionConfirm,
                setAddressBookEditCurrencyAction,
            )
        }
    }

    internal val setInitialCurrencies = actionTransformer<SetInitialCurrenciesAction> { action ->
        flow<Action> {
            // Runs inside the flow builder, so whatever the helper emits becomes this
            // transformer's output.
            setInitialCurrenciesActionFlow(this@ConversionActionProcessor, action)
        }
    }

    internal val setFromCurrency = actionTransformer<SetFromCurrencyAction> { action ->
        flow<Action> {
            // The collector object is built for this one action and then invoked with this flow's
            // collector, so its emissions go straight out of this flow.
            SetFromCurrencyCollector(this@ConversionActionProcessor, action)(this)
        }
    }

    /**
     * Uses the flow returned by the setToCurrency function as is, instead of wrapping it in a new
     * flow builder.
     */
    internal val setToCurrency = actionTransformer<SetToCurrencyAction> { action ->
        setToCurrency(action)
    }

    internal val setAnotherToCurrency = actionTransformer<SetAnotherToCurrencyAction> { action ->
        flow<Action> {
            // Follows the same build-then-invoke pattern as setFromCurrency.
            SetAnotherToCurrencyFlow(this@ConversionActionProcessor, action)(this)
        }
    }

    /**
     * Emits no action; it only sends analytics.
     */
    internal val sendCurrencySelectedLogging = actionTransformer<SendCurrencySelectedLoggingAction> { action ->
        flow<Action> {
            CurrencySelectedLogger(this@ConversionActionProcessor, action)(this)
        }
    }

    /**
     * Pure computation with no repository call; emitInputFromAmount derives the to side from the
     * rate.
     */
    internal val inputFromAmount = actionTransformer<InputFromAmountAction> { action ->
        flow<Action> { emitInputFromAmount(action) }
    }

    internal val inputToAmount = actionTransformer<InputToAmountAction> { action ->
        flow<Action> {
            inputToAmount(action)
        }
    }

    internal val updateSelectedCurrencyInfo = actionTransformer<UpdateSelectedCurrencyInfoAction> { action ->
        flow<Action> {
            // Unlike most handlers here, this helper receives the flow collector rather than the
            // processor.
            updateSelectedCurrencyInfoFlow(this, action)
        }
    }

    /**
     * Keeps the user's from amount and recomputes the to side at the new rate, e.g. 20 at 2.5
     * gives 50.
     */
    internal val setToCurrencyAmountByConversionRateUpdated = actionTransformer<SetToCurrencyAmountByConversionRateUpdatedAction> { action ->
        setToCurrencyAmountByConversionRateUpdated(action)
    }

    internal val requestConversionPreview = actionTransformer<RequestConversionPreviewAction> { action ->
        flow<Action> {
            RequestConversionPreviewFlow(this@ConversionActionProcessor, action)(this)
        }
    }

    internal val convertByPercentButtonClick = actionTransformer<ConvertByPercentButtonClickAction> { action ->
        flow<Action> { emitConvertByPercentButtonClick(action, this@ConversionActionProcessor) }
    }

    internal val requestConversionInitiate = actionTransformer<RequestConversionInitiateAction> { action ->
        flow<Action> {
            // Only HttpResponseException is caught; any other exception ends the flow and
            // propagates to whoever collects it. Actions the helper emitted before throwing have
            // already gone out, and the failure action follows them on this same flow.
            try {
                requestConversionInitiate(this@ConversionActionProcessor, action)
            } catch (exception: HttpResponseException) {
                requestConversionInitiateFailure(this@ConversionActionProcessor, exception)
            }
        }
    }

    internal val requestConversionConfirm = actionTransformer<RequestConversionConfirmAction> { action ->
        flow<Action> {
            try {
                // Same error handling as initiate: only HTTP failures are mapped to
                // RequestConversionConfirmFailureAction.
                requestConversionConfirm(this@ConversionActionProcessor, action)
            } catch (exception: HttpResponseException) {
                requestConversionConfirmFailure(this@ConversionActionProcessor, exception)
            }
        }
    }

    internal val setAddressBookEditCurrencyAction = actionTransformer<SetAddressBookEditCurrencyAction> { action ->
        flow<Action> {
            SetAddressBookEditCurrencyFlow(this@ConversionActionProcessor, action)(this)
        }
    }

    /**
     * Returns the matched error type and, only when localization is enabled, the server message.
     * Both are null when neither body format yields an error.
     */
    internal fun parseError(exception: HttpResponseException): Pair<ConversionErrorType?, String?> {
        return if (deviceHelper.isLocalizationEnabled()) {
            // The V2 path succeeds only when the body parses and its error field is non-null, and
            // it matches against the whole body. A parsed body with a null error falls through to
            // V1 just like an unparseable one.
            val error = exception.parseIntoErrorBodyV2()?.let { body ->
                body.error?.let {
                    val detail = findMatches(ConversionErrorType.entries, body)
                    detail to it.message
                }
            } ?: run {
                Logger.w("ErrorHandlerV2", "Error parsing error body: ${exception.cause?.message}")
                // In the V1 fallback, matching uses only the error field, while the message is
                // read from the top level of the V1 body.
                val errorV1 = exception.parseIntoErrorBodyV1()

                errorV1?.error?.let {
                    findMatches(ConversionErrorType.entries, it) to errorV1.message
                } ?: run {
                    Logger.e("ErrorHandlerV1", "Error parsing error body: ${exception.cause?.message}")
                    null
                }
            } ?: (null to null)

            // error is never null here, because the trailing elvis turns a total parse failure
            // into (null, null).
            error
        } else {
            // Keeps the same V2-then-V1 order, but the message slot of the result is always null.
            val body = exception.parseIntoErrorBodyV2()
            val error = if (body?.error != null) {
                findMatches(ConversionErrorType.entries, body)
            } else {
                Logger.w("ErrorHandlerV2", "Error parsing error body: ${exception.cause?.message}")

                val errorV1 = exception.parseIntoErrorBodyV1()?.error
                if (errorV1 != null) {
                    findMatches(ConversionErrorType.entries, errorV1)
                } else {
                    Logger.e("ErrorHandlerV1", "Error parsing error body: ${exception.cause?.message}")
                    null
                }
            }

            error to null
        }
    }

    /**
     * If either id is blank, returns ConversionPreviewVO.empty() without calling the repository.
     * Otherwise it requests a preview with a null fromAmount, using the V2 version unless the
     * caller passes another.
     */
    internal suspend fun getConversionPreview(fromCurrency: String, toCurrency: String, version: String = ConversionTypeVersion.V2.value): ConversionPreviewVO {
        // isBlank also treats whitespace-only ids as missing.
        return if (fromCurrency.isBlank() || toCurrency.isBlank()) {
            ConversionPreviewVO.empty()
        } else {
            walletRepository.getConversionPreview(fromAmount = null, fromCurrencyId = fromCurrency, toCurrencyId = toCurrency, version = version)
        }
    }
}
