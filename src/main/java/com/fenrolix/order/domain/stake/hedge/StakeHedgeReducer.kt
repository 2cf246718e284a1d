/*
 * Moves the stake hedge screen between its initial state, a loaded state, and order results that
 * each wrap a loaded state, returning the input state unchanged for any action it does not handle.
 * The private helpers unwrap a result's base, so a data update or a new result always works on the
 * loaded data.
 */
package com.fenrolix.order.domain.stake.hedge

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

class StakeHedgeReducer : Reducer<StakeHedgeState> {
  override fun reduce(state: StakeHedgeState, action: Action): StakeHedgeState {
    return when (action) {
      is StakeHedgeAction -> when (action) {

        is StakeHedgeInitAction -> {
          // Starts over from a fresh loaded state that holds only the currency, whatever the
          // previous state was.
          StakeHedgeLoadedState(currency = action.currency)
        }

        is StakeHedgeClearAction -> {
          StakeHedgeInitState
        }

        is ResponseStakeHedgeDataAction -> {
          // From a result state, the copy is applied to its base, so the result is replaced by a
          // loaded state. From a state that is neither, the response is dropped.
          state.updateLoadedState {
            copy(
              currency = action.currency,
              currencyImgUrl = action.currencyImgUrl,
              stakedAmount = action.stakedAmount,
              availableStakeHedge = action.availableStakeHedge,
              instrumentVO = action.instrumentVO,
              marginVO = action.marginVO,
              positionMap = action.positionMap,
              pendingOrderMap = action.pendingOrderMap,
              dataLoaded = true,
            )
          }
        }

        is ResponseStakeHedgeFlowDataAction -> {
          // Takes the same path as the data response, but replaces only the flow and leaves
          // dataLoaded as it was.
          state.updateLoadedState {
            copy(
              pSwapFlow = action.pSwapFlow
            )
          }
        }

        is RequestStakeHedgeOrderSubmitAction -> {
          // If the current state is neither loaded nor a result, the order wraps a default loaded
          // state.
          StakeHedgeOrderInProgressState(baseState = state.baseState())
        }

        is ResponseStakeHedgeOrderSubmitSuccessAction -> {
          // The base is taken out of the in-progress state, so the result wraps the loaded data
          // rather than the in-progress wrapper.
          StakeHedgeOrderSubmittedState(
            openPosition = action.openPosition,
            baseState = state.baseState(),
          )
        }

        is ResponseStakeHedgeOrderSubmitFailedAction -> {
          StakeHedgeOrderFailedState(
            requestId = action.requestId,
            type = action.type,
            errorCodeMsg = action.errorCodeMsg,
            side = action.side,
            httpErrorCode = action.httpErrorCode,
            baseState = state.baseState(),
          )
        }

        else -> state
      }
      else -> state
    }
  }

  /**
   * [StakeHedgeOrderResultState] 계열에서 [StakeHedgeLoadedState]를 꺼냄.
   * [StakeHedgeLoadedState]이면 자기 자신, 그 외에는 기본값이 반환됨.
   */
  private fun StakeHedgeState.baseState(): StakeHedgeLoadedState = when (this) {
    is StakeHedgeLoadedState -> this
    is StakeHedgeOrderResultState -> baseState
    else -> StakeHedgeLoadedState()
  }

  /**
   * [StakeHedgeLoadedState] 자체이거나 [StakeHedgeOrderResultState]이면 내부 baseState에 [transform] 적용.
   * 그 외 상태는 변경 없이 반환.
   */
  private fun StakeHedgeState.updateLoadedState(
    transform: StakeHedgeLoadedState.() -> StakeHedgeState
  ): StakeHedgeState = when (this) {
    is StakeHedgeLoadedState -> this.transform()
    is StakeHedgeOrderResultState -> this.baseState.transform()
    else -> this
  }
}
