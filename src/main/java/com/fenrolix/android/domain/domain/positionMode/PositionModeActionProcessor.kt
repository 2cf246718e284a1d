/*
 * Turns incoming redux actions about position mode into follow-up actions. A request for an
 * account's mode is answered with a live flow of that mode. A change request calls the trade
 * repository and then emits feedback and navigation actions. Both handlers are built in init and
 * merged into actionProcessor; each filters the incoming action stream for its own request type
 * and runs every request in its own inner flow via flatMapMerge. When a mode change fails over
 * HTTP, the error body is parsed into a PositionModeErrorType that picks which dialog to show, and
 * the dialog's buttons later navigate through dispatcher and store the chosen assets tab in shared
 * preferences.
 */
package com.fenrolix.android.domain.domain.positionMode

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.android.domain.data.repositories.TradeRepository
import com.fenrolix.android.domain.domain.message.ShowBasicSnackBarAction
import com.fenrolix.android.domain.domain.message.ShowOneBtnSimpleDialogAction
import com.fenrolix.android.domain.domain.message.ShowTwoBtnSimpleDialogAction
import com.fenrolix.android.domain.domain.navigation.BackNavigateToAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.domain.navigation.NavDestinationMapper
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.order.isOpenOrder
import com.fenrolix.android.entities.tradeMode.PositionModeErrorType
import com.fenrolix.android.entities.tradeMode.PositionModeVO
import com.fenrolix.android.entities.tradeMode.displayName
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.core.Logger
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.error.parseIntoErrorBodyV1
import com.fenrolix.core.error.parseIntoErrorBodyV2
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.core.repository.websocket.WebSocketRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

/**
 * HttpErrorHandler behaviour comes from the injected handler by delegation. The other dependencies
 * supply account and position data, mode changes, navigation mapping, analytics and preference
 * writes.
 */
class PositionModeActionProcessor(
    handler: HttpErrorHandler,
    private val webSocketRepository: WebSocketRepository,
    private val tradeRepository: TradeRepository,
    private val navDestinationMapper: NavDestinationMapper,
    private val analyticsHelper: AnalyticsHelper,
    private val sharedPrefHelper: SharedPreferenceHelper
) : ActionProcessor<AppState>(),
    HttpErrorHandler by handler {

    /**
     * For each RequestPositionModeFlowAction, emits one ResponsePositionModeFlowAction that holds
     * a flow rather than a value. That flow maps each update of the private account map to the
     * requested account's positionModeVO, and skips updates where the account or its mode is
     * missing. Requests run concurrently through flatMapMerge.
     */
    private val requestPositionModeFlow: (Flow<Action>) -> Flow<Action> = { actions ->
        actions
            .filterIsInstance<RequestPositionModeFlowAction>()
            .flatMapMerge {
                // The mapped flow is cold, so the account lookup only runs when the receiver of
                // the response collects it. Exceptions raised there reach that collector, not the
                // catch chain below.
                flow {
                    emit(
                        ResponsePositionModeFlowAction(
                            webSocketRepository.table.privateAccountMapFlow.mapNotNull { accounts ->
                                accounts[it.accountId]?.positionModeVO
                            }
                        )
                    )
                }
                    .catchHttpError {
                        // An HTTP failure while building the response becomes a one-button dialog
                        // instead of a response.
                        emit(
                            ShowOneBtnSimpleDialogAction(
                                title = "Invalid Request",
                                content = "Failed to request position mode flow. Please try again.",
                                okBtnText = "Close"
                            )
                        )
                    }
                    .catchAndHandleThrowable {
                        // Other throwables are logged with the request category.
                        Logger.i("Position", "Failed to request position mode flow. ${it.localizedMessage}", category = "PositionModeActionProcessor.requestPositionModeFlow")
                    }
                    .catch { exp ->
                        println("[Redux] Uncaught exception: $exp while processing $it")
                    }
            }
    }

    /**
     * For each RequestChangePositionModeAction, sends the target mode to the repository and emits
     * the success sequence only once that call returns. A throw from changeTradeMode skips every
     * emit that follows it.
     */
    private val requestChangePositionMode: (Flow<Action>) -> Flow<Action> = { actions ->
        actions
            .filterIsInstance<RequestChangePositionModeAction>()
            .flatMapMerge { action ->
                flow {
                    tradeRepository.changeTradeMode(action.target)
                    emit(ResponseChangePositionModeAction)

                    emit(
                        ShowBasicSnackBarAction(
                            localStartIconType = LocalStartIconType.SUCCESS,
                            message = "You are now using ${action.target.displayName} mode"
                        )
                    )
                    // First pops back to MarketPage; the 200 ms pause then separates that back
                    // navigation from the forward navigation emitted next.
                    emit(
                        BackNavigateToAction(
                            page = Page.MarketPage
                        )
                    )
                    delay(200.milliseconds)
                    // navDestinationMapper turns the fixed route and the action's authentication
                    // flag into the action that is emitted.
                    emit(
                        navDestinationMapper(
                            "order/latest",
                            action.isAuthenticated
                        )
                    )
                }
                    .catchHttpError {
                        // Every HTTP failure first reports ErrorChangePositionModeAction. It then
                        // picks a dialog by the mode that was requested, because the two real
                        // targets map error types to dialogs differently.
                        emit(ErrorChangePositionModeAction(it))
                        when (action.target) {
                            PositionModeVO.MultiplePositions -> {
                                catchMultiPositionModeTargetError(it)
                            }
                            PositionModeVO.OneWay -> {
                                catchOneWayModeTargetError(it)
                            }
                            // Invalid has no error-type mapping and always gets the generic
                            // dialog.
                            PositionModeVO.Invalid -> {
                                emit(
                                    ShowOneBtnSimpleDialogAction(
                                        title = "Invalid Request",
                                        content = "Failed to request position mode flow. Please try again.",
                                        okBtnText = "Close"
                                    )
                                )
                            }
                        }
                    }
                    .catchAndHandleThrowable {
                        // Non-HTTP failures also emit ErrorChangePositionModeAction, but show no
                        // dialog.
                        emit(ErrorChangePositionModeAction(it))
                        Logger.i("Position", "Failed to change position mode. ${it.localizedMessage}", category = "PositionModeActionProcessor.requestChangePositionMode")
                    }
                    .catch { exp ->
                        println("[Redux] Uncaught exception: $exp while processing $action")
                    }
            }
    }

    init {
        val scope = CoroutineScope(PrexDispatchers.default)
        // Both handlers receive the incoming action stream, and merge interleaves their outputs,
        // so requests of the two kinds are processed independently of each other.
        actionProcessor = { actions ->
            val sharedFlow = actions.shareIn(scope, SharingStarted.Eagerly)
            listOf(
                requestPositionModeFlow,
                requestChangePositionMode,
            )
                .map { actionProcessor ->
                    actionProcessor.invoke(actions)
                }
                .merge()
        }
    }

    /**
     * Gives the processor a fixed name in place of the default identity-based string.
     */
    override fun toString(): String{
        return "PositionModeActionProcessor"
    }

    /**
     * This is a getter, so it is evaluated when a dialog's OK button is clicked, not when the
     * dialog is built. It is true only when no entry in the position map has a position and at
     * least one pending order is open. With no positions and one open pending order it is true;
     * with any held position, or with no open pending order at all, it is false.
     */
    private val hasOnlyPendingOrders: Boolean
        get() = (webSocketRepository.table.positionMapFlow.value.none {
            it.value.hasPosition()
        } && webSocketRepository.table.pendingOrderMapFlow.value.any {
            it.value.isOpenOrder()
        })

    /**
     * Maps a failed switch to multiple positions onto a dialog. The body is tried as V2 first, and
     * only when that gives no error is it tried as V1. A failure of both is logged and yields
     * null.
     */
    private suspend fun FlowCollector<in Action>.catchMultiPositionModeTargetError(
        exception: HttpResponseException
    ) {
        val errorBodyV2 = exception.parseIntoErrorBodyV2()
        // The V2 path is chosen by checking its error field, but the whole V2 body is passed to
        // findMatches, whereas the V1 path passes only its error.
        val matchedErrorType = if (errorBodyV2?.error != null) {
            // Handle V2
            findMatches(PositionModeErrorType.entries, errorBodyV2)
        } else {
            Logger.w("ErrorHandlerV2", "Error parsing error body: ${exception.cause?.message}")
            // Handle V1
            val error = exception.parseIntoErrorBodyV1()?.error
            if (error != null) {
                findMatches(PositionModeErrorType.entries, error)
            } else {
                Logger.e("ErrorHandlerV1", "Error parsing error body: ${exception.cause?.message}")
                null
            }
        }
        // Any null match, whether from parsing or from findMatches, becomes UNKNOWN.
        val positionModeErrorType = matchedErrorType ?: PositionModeErrorType.UNKNOWN

        when (positionModeErrorType) {
            // Here only REMAINING_ORDERS_EXIST gets the two-button dialog, which leads to the
            // pending tab.
            PositionModeErrorType.REMAINING_ORDERS_EXIST -> {
                // The OK callback runs after this flow has finished, so it navigates through
                // dispatcher rather than by emitting. The tab preference is written synchronously
                // before that dispatch. This dialog is built with isAvailableHide set to false.
                emit(
                    ShowTwoBtnSimpleDialogAction(
                        title = "Close all pending orders",
                        content = "Please close your pending orders to switch to Multi-position mode.",
                        okBtnText = "View orders",
                        onClickOkBtn = {
                            analyticsHelper.sendEvent(AnalyticsEvent.CloseAllTradesViewOrdersClick)
                            sharedPrefHelper.saveSync(
                                "PREFERENCE_KEY_ASSET_POSITIONS_TAB_STRING",
                                "PENDING"
                            )
                            dispatcher.dispatch(
                                PageNavigateAction(
                                    page = Page.AssetsPage,
                                    param = mapOf(
                                        NavigationParamKey.Section.key to "Positions"
                                    )
                                )
                            )
                        },
                        onClickCancelBtn = {
                            analyticsHelper.sendEvent(AnalyticsEvent.CloseAllTradesCancelClick)
                        },
                        isAvailableHide = false
                    )
                )
            }

            else -> {
                // Every other error type, UNKNOWN included, gets the generic one-button dialog.
                emit(
                    ShowOneBtnSimpleDialogAction(
                        title = "Invalid Request",
                        content = "Failed to request position mode flow. Please try again.",
                        okBtnText = "Close"
                    )
                )
            }
        }
    }

    /**
     * Uses the same V2-then-V1 parsing as catchMultiPositionModeTargetError, but for a switch to
     * one-way mode. Here leftover positions and leftover orders both lead to the two-button
     * dialog.
     */
    private suspend fun FlowCollector<in Action>.catchOneWayModeTargetError(
        exception: HttpResponseException
    ) {
        val errorBodyV2 = exception.parseIntoErrorBodyV2()
        // As in the multi-position handler, the whole V2 body goes to findMatches, and an
        // unparseable body ends as UNKNOWN.
        val matchedErrorType = if (errorBodyV2?.error != null) {
            // Handle V2
            findMatches(PositionModeErrorType.entries, errorBodyV2)
        } else {
            Logger.w("ErrorHandlerV2", "Error parsing error body: ${exception.cause?.message}")
            // Handle V1
            val error = exception.parseIntoErrorBodyV1()?.error
            if (error != null) {
                findMatches(PositionModeErrorType.entries, error)
            } else {
                Logger.e("ErrorHandlerV1", "Error parsing error body: ${exception.cause?.message}")
                null
            }
        }
        val positionModeErrorType = matchedErrorType ?: PositionModeErrorType.UNKNOWN

        when (positionModeErrorType) {
            PositionModeErrorType.REMAINING_POSITIONS_EXIST,
            PositionModeErrorType.REMAINING_ORDERS_EXIST -> {
                // The tab to open is chosen when OK is clicked: PENDING when hasOnlyPendingOrders
                // is true, otherwise OPEN. For example, one open position plus pending orders
                // saves OPEN, and pending orders alone save PENDING.
                emit(
                    ShowTwoBtnSimpleDialogAction(
                        title = "Close all trades",
                        content = "Please close your existing positions and pending orders to switch to One-way mode.",
                        okBtnText = "View orders",
                        onClickOkBtn = {
                            analyticsHelper.sendEvent(AnalyticsEvent.CloseAllTradesViewOrdersClick)
                            sharedPrefHelper.saveSync(
                                "PREFERENCE_KEY_ASSET_POSITIONS_TAB_STRING",
                                if (hasOnlyPendingOrders) {
                                    "PENDING"
                                } else {
                                    "OPEN"
                                }
                            )
                            dispatcher.dispatch(
                                PageNavigateAction(
                                    page = Page.AssetsPage,
                                    param = mapOf(
                                        NavigationParamKey.Section.key to "Positions"
                                    )
                                )
                            )
                        },
                        onClickCancelBtn = {
                            analyticsHelper.sendEvent(AnalyticsEvent.CloseAllTradesCancelClick)
                        },
                        isAvailableHide = false
                    )
                )
            }

            else -> {
                // Any other type, UNKNOWN included, falls back to the generic dialog.
                emit(
                    ShowOneBtnSimpleDialogAction(
                        title = "Invalid Request",
                        content = "Failed to request position mode flow. Please try again.",
                        okBtnText = "Close"
                    )
                )
            }
        }
    }
}
