/*
 * Turns each CloseAction into the next CloseState, so only one phase of the close or TpSl flow is
 * held at a time. Most branches build a fresh state from the action's payload and discard
 * everything the previous state held. The TpSl chart and input branches instead edit a
 * TpSlReadyState through copy, and return any other state untouched. Two branches read the system
 * clock, so their result depends on when reduce runs. Actions that are not CloseAction, and
 * CloseActions without a branch, return the current state as it is.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer
import com.fenrolix.android.entities.price.PriceType
import kotlinx.datetime.Clock

class CloseReducer : Reducer<CloseState> {
    override fun reduce(currentState: CloseState, action: Action): CloseState {
        // Actions from other features skip the when entirely and reach the final return, so they
        // can never disturb this state.
        if (action is CloseAction) {
            return when (action) {
                is RequestPositionInfoSuccessAction -> {
                    // Starts the close screen fresh. The flows, the loss protection and the
                    // share-to-feed nudge counters all come from the action, and nothing from the
                    // previous state is kept.
                    PositionCloseReadyState(
                        pSwapFlow = action.pSwapFlow,
                        positionFlow = action.positionFlow,
                        wsAccountMapFlow = action.wsAccountMapFlow,
                        instrumentVO = action.instrumentVO,
                        isFromOrder = action.isFromOrder,
                        lossProtectionVO = action.lossProtectionVO,
                        shareToPositionFeed = action.shareToPositionFeed,
                        shareToPositionFeedNudgeViewedCount = action.shareToPositionFeedNudgeViewedCount,
                        shareToPositionFeedNudgeViewedTimestamp = action.shareToPositionFeedNudgeViewedTimestamp
                    )
                }

                is PositionCloseV2Action -> {
                    // This object holds no data, so the flows held by a ready state are no longer
                    // reachable from the state once a close is submitted.
                    PositionCloseSubmittedState
                }

                is PositionCloseV2SuccessAction -> {
                    // Holds the closed position together with the action's share flag and nudge
                    // visibility.
                    PositionClosedState(
                        position = action.position,
                        shareToPositionFeed = action.shareToPositionFeed,
                        showShareToPositionFeedNudge =  action.showShareToPositionFeedNudge
                    )
                }

                is RequestPositionPartialCloseConfirmAction -> {
                    // The action's pSwapDetailVO is stored here under the name pSwapVO, so readers
                    // of this state must use that name.
                    PositionPartialCloseSubmittedState(
                        instrumentVO = action.instrumentVO,
                        positionVO = action.positionVO,
                        pSwapVO = action.pSwapDetailVO,
                        wsPrivateAccountVO = action.wsPrivateAccountVO,
                        selectedPercent = action.selectedPercent,
                        lossProtectionVO = action.lossProtectionVO

                    )

                }

                is PositionPartialCloseSuccessAction -> {
                    PositionPartialClosedState(
                        positionId = action.positionId,
                        position = action.position
                    )
                }

                is PositionPartialCloseFailedAction -> {
                    // The arguments are positional, so their order must match the state's
                    // constructor: request id, then type, then error message.
                    PositionPartialCloseFailedState(
                        action.requestId,
                        action.type,
                        action.errorCodeMsg
                    )
                }

                is PositionCloseV2FailedAction -> {
                    // This is built positionally in the same order as the partial-close failure:
                    // request id, type, error message.
                    PositionCloseFailedState(
                        action.requestId,
                        action.type,
                        action.errorCodeMsg
                    )
                }

                is PositionClosedAction -> {
                    // Returns to the initial close state and drops the position that
                    // PositionClosedState carried.
                    PositionCloseInitState
                }

                is RequestTpSlInfoSuccessAction -> {
                    // A repeated info arrival keeps the ready state's chart timestamps and
                    // priceType, because copy leaves them as they were, but it replaces every
                    // payload field. For example, a second success after the user typed a trigger
                    // price overwrites both input fields with initTriggerPriceInput.
                    if (currentState is TpSlReadyState) {
                        currentState.copy(
                            pSwapDetailFlow = action.pSwapDetailFlow,
                            positionFlow = action.positionFlow,
                            pendingOrderMapFlow = action.pendingOrderMapFlow,
                            initialPendingOrderVO = action.initialPendingOrderVO,
                            initialPositionVO = action.initialPositionVO,
                            initialPSwapVO = action.initialPSwapVO,
                            instrumentVO =action.instrumentVO,
                            isChartOpened = action.isChartOpened,
                            chartWebUrl = action.chartWebUrl,
                            initTriggerPrice = action.initTriggerPrice,
                            triggerPriceInput = action.initTriggerPriceInput,
                            triggerPriceUserInput = action.initTriggerPriceInput,
                        )
                    } else {
                        // On the first arrival, the bare false fills the constructor parameter
                        // that follows triggerPriceUserInput, since the named arguments before it
                        // are in declaration order. Both chart timestamps start at 0L until the
                        // timing actions stamp them, and the price type starts as MID.
                        TpSlReadyState(
                            pSwapDetailFlow = action.pSwapDetailFlow,
                            positionFlow = action.positionFlow,
                            pendingOrderMapFlow = action.pendingOrderMapFlow,
                            initialPendingOrderVO = action.initialPendingOrderVO,
                            initialPositionVO = action.initialPositionVO,
                            initialPSwapVO = action.initialPSwapVO,
                            instrumentVO =action.instrumentVO,
                            isChartOpened = action.isChartOpened,
                            chartWebUrl = action.chartWebUrl,
                            initTriggerPrice = action.initTriggerPrice,
                            triggerPriceInput = action.initTriggerPriceInput,
                            triggerPriceUserInput = action.initTriggerPriceInput,
                            false,
                            chartLoadedTimeInMillis = 0L,
                            chartFirstOpenTimeInMillis = 0L,
                            priceType =  PriceType.MID
                        )
                    }
                }

                is TpSlChartStateSetAction -> {
                    // This is ignored outside TpSlReadyState, so a chart toggle dispatched before
                    // the info arrives, or after TpSlClear, is lost.
                    if (currentState is TpSlReadyState) {
                        currentState.copy(
                            isChartOpened = action.isOpenChart,
                            triggerPriceInput = action.triggerPriceInput
                        )
                    } else {
                        currentState
                    }
                }

                is TpSlTriggerInputChangedAction -> {
                    if (currentState is TpSlReadyState) {
                        // The displayed input and the user's raw input are replaced together, so
                        // they cannot drift apart within a single update.
                        currentState.copy(
                            triggerPriceInput = action.triggerPriceInput,
                            triggerPriceUserInput = action.triggerPriceUserInput,
                        )
                    } else {
                        currentState
                    }
                }

                is TpSlClearAction -> {
                    // This resets the TpSl flow whatever the current state is, including a
                    // close-flow state.
                    TpSlInitState
                }

                is TpSlChartLoadingTimeSetAction -> {
                    if (currentState is TpSlReadyState) {
                        // The timestamp comes from the wall clock when the action is reduced, not
                        // from the action, in milliseconds since the Unix epoch. Dispatching the
                        // action again overwrites the earlier stamp.
                        currentState.copy(
                            chartLoadedTimeInMillis = Clock.System.now().toEpochMilliseconds(),
                        )
                    } else {
                        currentState
                    }
                }

                is TpSlChartFirstOpenTimeSetAction -> {
                    if (currentState is TpSlReadyState) {
                        // This is stamped the same way as the loading time: at reduce time, and
                        // only while in TpSlReadyState.
                        currentState.copy(
                            chartFirstOpenTimeInMillis = Clock.System.now().toEpochMilliseconds(),
                        )
                    } else {
                        currentState
                    }
                }

                is TpSlChartPriceTypeChangeSuccessAction -> {
                    if (currentState is TpSlReadyState) {
                        // The chart URL and the price type are updated in one copy, so the ready
                        // state never pairs a new price type with an old URL.
                        currentState.copy(
                            chartWebUrl = action.chartUrl,
                            priceType = action.priceType,
                        )
                    } else {
                        currentState
                    }
                }

                is OnShareToPositionFeedChangedAction -> {
                    // Replaces any current state, even a ready one, with a state that holds only
                    // the new share flag. The action's userId is not kept.
                    OnShareToPositionFeedChangedState(
                        shareToPositionFeed = action.shareToPositionFeed
                    )
                }

                is FeedActionFailureAction -> {
                    // Keeps only the throwable; the prior state is discarded, not annotated with
                    // the failure.
                    FeedActionFailureState(
                        throwable = action.throwable
                    )
                }

                is PositionFeedNudgeInfoUpdatedAction -> {
                    // Like the share-flag change, this replaces the whole state with one carrying
                    // only the nudge visibility.
                    PositionFeedNudgeInfoUpdatedState(
                        showShareToPositionFeedNudge = action.showShareToPositionFeedNudge,
                    )
                }

                else -> currentState
            }
        } else {
            return currentState
        }
    }
}
