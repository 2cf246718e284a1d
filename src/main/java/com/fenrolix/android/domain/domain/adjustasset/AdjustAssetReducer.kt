/*
 * Computes the next adjust-asset state from the previous state and an action, for three screens
 * that share one state slot: adjusting funds, partially closing a position, and instantly flipping
 * a position. Success actions build a ready state, or copy fresh data into a ready state of the
 * same kind. Later edit actions only change that ready state and do nothing in any other state.
 * Clear, loading, completed and error actions replace the state whatever it was, so one screen's
 * actions can wipe another screen's state.
 */
package com.fenrolix.android.domain.domain.adjustasset

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

class AdjustAssetReducer: Reducer<AdjustAssetState> {
    override fun reduce(
        prev: AdjustAssetState,
        incoming: Action
    ): AdjustAssetState {
        // Only AdjustAssetAction subtypes are handled. Any other action, and any subtype without
        // its own branch below, returns prev unchanged.
        return when {
            incoming is AdjustAssetAction -> {
                when(incoming) {
                    is RequestAdjustFundsInfoSuccessAction -> {
                        // When the funds screen is already ready, the copy takes the fresh flows,
                        // instrument, chart flag and URL but keeps hasInputAmountTextFocus and
                        // inputAmount, so a repeated success keeps what was typed: a prev
                        // inputAmount of "50" with an initInputAmount of "0" stays "50".
                        if (prev is AdjustFundsReadyState) {
                            prev.copy(
                                positionFlow = incoming.positionFlow,
                                marginFlow = incoming.marginFlow,
                                instrumentVO = incoming.instrumentVO,
                                isChartOpened = incoming.isChartOpened,
                                chartWebUrl = incoming.chartWebUrl,
                            )
                        } else {
                            // From any other state, including another screen's state, a new ready
                            // state starts without focus and takes inputAmount from
                            // initInputAmount, so the example above would give "0".
                            AdjustFundsReadyState(
                                positionFlow = incoming.positionFlow,
                                marginFlow = incoming.marginFlow,
                                instrumentVO = incoming.instrumentVO,
                                isChartOpened = incoming.isChartOpened,
                                hasInputAmountTextFocus = false,
                                chartWebUrl = incoming.chartWebUrl,
                                inputAmount = incoming.initInputAmount,
                            )
                        }
                    }

                    is AdjustFundsChartStateSetAction -> {
                        // Toggling the chart resets inputAmount to initInputAmount and sets focus
                        // from isKeyboardOpened. Before the funds screen is ready, the action is
                        // dropped.
                        when (prev) {
                            is AdjustFundsReadyState -> {
                                prev.copy(
                                    isChartOpened = incoming.isOpenChart,
                                    hasInputAmountTextFocus = incoming.isKeyboardOpened,
                                    inputAmount = incoming.initInputAmount,
                                )
                            }
                            else -> prev
                        }
                    }

                    // AdjustFundsClearAction is an object, so it is matched by equality without
                    // is. It returns AdjustFundsInitState from any state, including partial-close
                    // and flip states.
                    AdjustFundsClearAction -> {
                        AdjustFundsInitState
                    }

                    is AdjustFundsInputAmountChangedAction -> {
                        // Typing implies focus, so focus is forced to true along with the new
                        // amount. The action is ignored unless the funds screen is ready.
                        when (prev) {
                            is AdjustFundsReadyState -> {
                                prev.copy(
                                    hasInputAmountTextFocus = true,
                                    inputAmount = incoming.inputAmount,
                                )
                            }
                            else -> prev
                        }
                    }
                    is RequestPositionPartialCloseInfoSuccessAction -> {
                        // A repeated success on a ready partial-close state refreshes every field
                        // except privateAccountMapFlow, which keeps its first-load value.
                        // closeAmountInput is reset to the whole position quantity each time.
                        if (prev is PositionPartialCloseReadyState){
                            prev.copy(
                                positionFlow = incoming.positionFlow,
                                marginFlow = incoming.marginFlow,
                                pSwapFlow = incoming.pSwapFlow,
                                instrumentVO = incoming.instrumentVO,
                                closeAmountInput = incoming.currentWholePositionQty,
                                selectedPercent = incoming.initSelectedPercent,
                                hasInputFocus = incoming.hasInputFocus,
                                lossProtectionVO = incoming.lossProtectionVO
                            )
                        } else {
                            // Only this path sets privateAccountMapFlow. The starting amount is
                            // the whole position quantity.
                            PositionPartialCloseReadyState(
                                positionFlow = incoming.positionFlow,
                                marginFlow = incoming.marginFlow,
                                pSwapFlow = incoming.pSwapFlow,
                                privateAccountMapFlow = incoming.privateAccountMapFlow,
                                instrumentVO = incoming.instrumentVO,
                                closeAmountInput = incoming.currentWholePositionQty,
                                selectedPercent = incoming.initSelectedPercent,
                                hasInputFocus = incoming.hasInputFocus,
                                lossProtectionVO = incoming.lossProtectionVO
                            )
                        }
                    }

                    is PositionPartialCloseClearAction -> PositionPartialCloseInitState
                    is PartialPositionInputAmountChangedAction -> {
                        // The amount and the selected percent are replaced together so they stay
                        // in step. In any other state the change is ignored.
                        when(prev) {
                            is PositionPartialCloseReadyState -> {
                                prev.copy(
                                closeAmountInput = incoming.closeAmountInput,
                                selectedPercent = incoming.percent
                            )}
                            else -> prev
                        }
                    }
                    is ChangedInputTextFocusAction -> {
                        // Only the focus flag changes, and other states ignore the action.
                        when(prev) {
                            is PositionPartialCloseReadyState -> {
                                prev.copy(hasInputFocus = incoming.hasInputFocus)
                            }
                            else -> prev
                        }
                    }
                    is RequestInstantFlipDataFlowSuccessAction -> {
                        // Always a fresh state, never a copy, so doNotShowAgain goes back to
                        // unchecked on every load.
                        FlipReadyState(
                            positionKey = incoming.positionKey,
                            instrumentVO = incoming.instrumentVO,
                            pSwapFlow = incoming.pSwapFlow,
                            positionFlow = incoming.positionFlow,
                            wsAccountMapFlow = incoming.wsAccountMapFlow,
                            doNotShowPreviewChecked = false,
                            positionId = incoming.positionId,
                            lossProtectionVO = incoming.lossProtectionVO
                        )
                    }

                    is ClickDoNotShowInstantFlipPreviewAgainAction -> {
                        // The checkbox toggles only on a loaded flip state. The branches after it
                        // ignore prev: direct and preview requests both go to the loading state,
                        // and success stores its result. Both the close and open errors keep the
                        // request id and a message from error.print with the error type. An
                        // unknown error or either clear action returns to FlipInitState.
                        when (prev) {
                            is FlipReadyState -> prev.copy(
                                doNotShowPreviewChecked = incoming.checked
                            )
                            else -> prev
                        }
                    }

                    is RequestInstantFlipDirectAction,
                    is RequestInstantFlipInPreviewAction -> FlipRequestLoadingState

                    is RequestInstantFlipSuccessAction -> FlipCompletedState(incoming.result)
                    is ClearDirectInstantFlipAction,
                    is ClearInstantFlipDataAction -> FlipInitState

                    is InstantFlipCannotClosePositionErrorAction -> FlipErrorState(
                        requestId = incoming.requestId,
                        error = incoming.errorType,
                        errorCodeMsg = incoming.error.print(incoming.errorType)
                    )
                    is InstantFlipCannotOpenPositionErrorAction -> FlipErrorState(
                        requestId = incoming.requestId,
                        error = incoming.errorType,
                        errorCodeMsg = incoming.error.print(incoming.errorType)
                    )

                    is InstantFlipUnknownErrorAction -> FlipInitState

                    else -> prev
                }
            }

            else -> prev
        }
    }
}
