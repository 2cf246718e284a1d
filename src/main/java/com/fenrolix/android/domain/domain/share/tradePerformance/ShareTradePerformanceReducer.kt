/*
 * Reducer for the share trade performance screen state. Initialization actions replace the state
 * with a ready state built from the incoming value object. ROI and PNL clicks copy the current
 * ready state with only the selected type changed. Weekly and monthly clicks change only the
 * leaderboard ready state, and the clear action returns to the init object. Any action that is not
 * a ShareTradePerformanceAction, and any unmatched pair of action and state, returns currentState
 * unchanged.
 */
package com.fenrolix.android.domain.domain.share.tradePerformance

import com.fenrolix.android.entities.share.tradePerformance.ShareTradePerformanceSelectedType
import com.fenrolix.android.entities.weeklyLeaderboard.IntervalType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

class ShareTradePerformanceReducer : Reducer<ShareTradePerformanceState> {
    override fun reduce(
        currentState: ShareTradePerformanceState,
        action: Action,
    ): ShareTradePerformanceState {
        // The outer check keeps unrelated actions away from the inner branches; they fall through
        // to the final else and return the same instance.
        return when (action) {
            is ShareTradePerformanceAction -> {
                when (action) {
                    is ShareTradePerformanceInitializedAction -> {
                        // Initialization ignores the current state entirely, so any earlier
                        // ROI/PNL choice or leaderboard selection is dropped and the selection in
                        // the new value object is used.
                        OpenedPositionReadyState(action.shareTradePerformanceVO)
                    }

                    is ShareSpotTradePerformanceInitializedAction -> {
                        // Spot holdings use a different value object type, stored in a separate
                        // field.
                        HoldingReadyState(action.shareSpotTradePerformanceVO)
                    }

                    is ShareTradePerformanceClickROIAction -> {
                        // Each ready state is copied with only selectedType rewritten, so every
                        // other field is kept. For example, an OpenedPositionReadyState whose
                        // selection is PNL becomes an equal copy whose selection is ROI.
                        // HoldingReadyState needs its own branch because its field is
                        // shareSpotTradePerformanceVO.
                        when (currentState) {
                            is ClosedPositionReadyState -> {
                                currentState.copy(
                                    shareTradePerformanceVO = currentState.shareTradePerformanceVO.copy(selectedType = ShareTradePerformanceSelectedType.ROI)
                                )
                            }

                            is OpenedPositionReadyState -> {
                                currentState.copy(
                                    shareTradePerformanceVO = currentState.shareTradePerformanceVO.copy(selectedType = ShareTradePerformanceSelectedType.ROI)
                                )
                            }

                            is HoldingReadyState -> {
                                currentState.copy(
                                    shareSpotTradePerformanceVO = currentState.shareSpotTradePerformanceVO.copy(selectedType = ShareTradePerformanceSelectedType.ROI)
                                )
                            }

                            is PartialClosedPositionReadyState -> {
                                currentState.copy(
                                    shareTradePerformanceVO = currentState.shareTradePerformanceVO.copy(selectedType = ShareTradePerformanceSelectedType.ROI)
                                )
                            }

                            // The init state holds no value object to update, so the click has no
                            // effect.
                            ShareTradePerformanceInitState -> {
                                currentState
                            }

                            else -> {
                                // This covers ShareMyLeaderBoardReadyState and any other subtype,
                                // none of which carry a ROI/PNL selection.
                                currentState
                            }
                        }
                    }

                    is ShareTradePerformanceClickPNLAction -> {
                        // This branch mirrors the ROI branch above with PNL as the value. A new
                        // ready state has to be added to both branches, or clicks on it are
                        // silently ignored.
                        when (currentState) {
                            is ClosedPositionReadyState -> {
                                currentState.copy(
                                    shareTradePerformanceVO = currentState.shareTradePerformanceVO.copy(selectedType = ShareTradePerformanceSelectedType.PNL)
                                )
                            }

                            is OpenedPositionReadyState -> {
                                currentState.copy(
                                    shareTradePerformanceVO = currentState.shareTradePerformanceVO.copy(selectedType = ShareTradePerformanceSelectedType.PNL)
                                )
                            }

                            is HoldingReadyState -> {
                                currentState.copy(
                                    shareSpotTradePerformanceVO = currentState.shareSpotTradePerformanceVO.copy(selectedType = ShareTradePerformanceSelectedType.PNL)
                                )
                            }

                            is PartialClosedPositionReadyState -> {
                                currentState.copy(
                                    shareTradePerformanceVO = currentState.shareTradePerformanceVO.copy(selectedType = ShareTradePerformanceSelectedType.PNL)
                                )
                            }

                            ShareTradePerformanceInitState -> {
                                currentState
                            }

                            else -> {
                                currentState
                            }
                        }
                    }

                    is ShareTradePerformanceClickWeeklyAction -> {
                        // The interval choice exists only on the leaderboard state. For example,
                        // clicking weekly while in OpenedPositionReadyState returns that state
                        // unchanged.
                        when (currentState) {
                            is ShareMyLeaderBoardReadyState -> {
                                currentState.copy(
                                    shareMyLeaderBoardVO = currentState.shareMyLeaderBoardVO.copy(selectedIntervalType = IntervalType.WEEKLY)
                                )
                            }
                            else -> {
                                currentState
                            }
                        }
                    }

                    is ShareTradePerformanceClickMonthlyAction -> {
                        // This is the same as the weekly branch but sets MONTHLY.
                        when (currentState) {
                            is ShareMyLeaderBoardReadyState -> {
                                currentState.copy(
                                    shareMyLeaderBoardVO = currentState.shareMyLeaderBoardVO.copy(selectedIntervalType = IntervalType.MONTHLY)
                                )
                            }
                            else -> {
                                currentState
                            }
                        }
                    }

                    is ShareMyLeaderBoardInitializedAction -> {
                        // This replaces any current state, including a position or holding ready
                        // state.
                        ShareMyLeaderBoardReadyState(action.shareMyLeaderBoardVO)
                    }

                    is ShareTradePerformanceClearAction -> {
                        // After clearing, ROI, PNL, weekly and monthly clicks do nothing until an
                        // initialized action arrives.
                        ShareTradePerformanceInitState
                    }

                    else -> {
                        // Other ShareTradePerformanceAction subtypes leave the state unchanged.
                        currentState
                    }
                }
            }
            else -> {
                currentState
            }
        }
    }
}
