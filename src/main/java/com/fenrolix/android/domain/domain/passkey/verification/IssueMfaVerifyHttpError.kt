/*
 * Takes the collector and an HTTP error from an MFA verify call, and the body does nothing with
 * either.
 */
package com.fenrolix.android.domain.domain.passkey.verification

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun issueMfaVerifyHttpError(
    collector: FlowCollector<Action>,
    e: HttpResponseException,
) {}
