/*
 * Turns a bonus-to-USDT conversion request into a cold flow of actions. Failures go to
 * handleConvertBonusToUsdtError, and whatever escapes that is printed before the flow ends.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal fun AssetActionProcessor.convertBonusToUsdtTransform(
  orig: Action
): Flow<Action> = flow<Action> {
  // Passes the processor, not the flow collector, to the conversion; the cast fails for other
  // actions.
  convertBonusToUsdt(this@convertBonusToUsdtTransform, orig as RequestConvertBonusToUsdtAction)
}.catchAndHandleThrowable { handleConvertBonusToUsdtError(this@convertBonusToUsdtTransform, it) }
  .catch { e -> println("[Redux] Uncaught exception: $e while processing $orig" )}
