/*
 * Runs the airdrop share banner close handling as a cold flow. Its failures go to a dedicated
 * error handler, and anything that escapes is printed.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal fun AssetActionProcessor.airdropShareBannerCloseTransform(
  orig: Action
): Flow<Action> = flow<Action> {
  // Gets the flow collector as `this`, so its emissions become this flow's output; a non-close
  // action fails the cast inside the flow.
  emitAssetAirdropShareBannerClose(
    this, orig as AssetAirdropShareBannerCloseAction
  )
}.catchAndHandleThrowable { onAssetAirdropShareBannerCloseError(this, it) }
  .catch { e -> println("[Redux] Uncaught exception: $e while processing $orig") }
