/*
 * Builds a cold flow that runs requestAdjustFundsActions with the processor each time it is
 * collected; exceptions are printed and the flow completes normally.
 */
package com.fenrolix.android.domain.domain.adjustasset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

public class RequestAdjustFundsTransform(
  private val processor: AdjustAssetActionProcessor
) {

  public fun transform(
    action: Action
  ): Flow<Action> = flow<Action> {
    // Any other action type fails this cast, and the catch below logs the ClassCastException.
    requestAdjustFundsActions(processor, action as RequestAdjustFundsAction)
  }
      .catch { e -> println("[Redux] Uncaught exception: " + e + " while processing " + action) }
}
