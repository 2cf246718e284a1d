/*
 * Debug-logs an HTTP failure during crypto stake initialization, using the same message as the
 * generic error logger.
 */
package com.fenrolix.android.domain.domain.addStake

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.core.Logger

internal class AddStakeCryptoInitializeHttpErrorLogger {
    fun log(e: HttpResponseException) {
        Logger.d("Failed to AddStake on AddStakeInitializeAction. details : $e")
    }
}
