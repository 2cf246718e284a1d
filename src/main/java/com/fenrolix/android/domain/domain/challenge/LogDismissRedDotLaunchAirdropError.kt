/*
 * Logs only the throwable's message as a Challenge-tagged warning, without its stack trace.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.core.Logger

internal fun logDismissRedDotLaunchAirdropError(e: Throwable) {
    Logger.w("Challenge", "dismissRedDotLaunchLotteryRelated exception ${e.message}")
}
