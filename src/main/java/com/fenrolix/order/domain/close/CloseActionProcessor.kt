package com.fenrolix.order.domain.close

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.error.HttpErrorHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow

class CloseActionProcessor : ActionProcessor<AppState>, HttpErrorHandler {
  /**
   * Each branch ends in catch, so a failure in one action's flow ends only that flow and is
   * printed instead of rethrown. Actions with no branch get an empty flow and produce nothing.
   */
  override fun transformAction(action: Action): Flow<Action> = when (action) {
    is RequestPositionInfoAction -> catchHttpError(
      action.requestPositionInfoActionFlow()
    ) {
      // HTTP failures while requesting position info are handed to this lambda and turned into
      // requestPositionInfoError.
      requestPositionInfoError(it)
    }
      .catch {
        // This catch comes after catchHttpError, so it only sees what that wrapper lets through.
        println("[Redux] Uncaught exception: $it while processing $action")
      }

    is CloseCustomAmountClickAction -> action.closeCustomAmountClickActionFlow()
      .catch {
        println("[Redux] Uncaught exception: $it while processing $action")
      }

    is CloseCustomAmountSheetConfirmAction -> action.closeCustomAmountSheetConfirmActionFlow()
      .catch {
        println("[Redux] Uncaught exception: $it while processing $action")
      }

    is CloseDoneClickAction -> action.closeDoneClickActionFlow()
      .catch {
        println("[Redux] Uncaught exception: $it while processing $action")
      }
    is TpSlClickLoggingAction -> action.tpSlClickFlow()
      .catch {
        println("[Redux] Uncaught exception: $it while processing $action")
      }

    is TpSlSetConfirmClickLoggingAction -> action.tpSlSetConfirmClickFlow()
      .catch {
        println("[Redux] Uncaught exception: $it while processing $action")
      }

    is TpSlRemoveConfirmClickLoggingAction -> catchHttpError(
      action.deleteClosingPriceClickFlow()
    ) {
    }
      .catch {
        println("[Redux] Uncaught exception: $it while processing $action")
      }
    is TpSlChartOpenToLoadFinishTimeAction -> action.tpSlChartOpenToLoadFinishTimeFlow()
      .catch {
        println("[Redux] Uncaught exception: $it while processing $action")
      }

    else -> emptyFlow()
  }
}
