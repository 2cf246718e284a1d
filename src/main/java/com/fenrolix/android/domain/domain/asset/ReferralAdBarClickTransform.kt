/*
 * Runs the referral ad bar click handling as a cold flow of actions.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal fun AssetActionProcessor.referralAdBarClickTransform(
  orig: Action
): Flow<Action> = flow<Action> {
  // No dedicated error handler follows, so any failure, including a failed cast, is only printed.
  emitReferralAdBarClick(this, orig as ReferralAdBarClickAction)
}.catch { e -> println("[Redux] Uncaught exception: $e while processing $orig" )}
