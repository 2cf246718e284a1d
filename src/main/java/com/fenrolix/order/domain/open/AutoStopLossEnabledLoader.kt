/*
 * Reads a per-user, per-environment auto stop-loss flag from shared preferences, defaulting to
 * false.
 */
package com.fenrolix.order.domain.open

internal fun OrderActionProcessor.loadAutoStopLossEnabled(
    userId: Long,
    env: String,
): Boolean {
    return sharedPreferenceHelper.load(
        "ENABLE_AUTO_STOP_LOSS_${userId}_${env}",
        false,
    )
}
