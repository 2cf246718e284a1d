/*
 * Binds an HTTP error to a claim action as a no-argument function that hands the error to
 * onClaimFailure.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.entities.common.error.HttpResponseException

private class ClaimLaunchAirdropFailureCallback(
    private val action: ClaimLaunchAirdropAction,
    private val e: HttpResponseException,
) : () -> Unit {
    override fun invoke() {
        (action.onClaimFailure)(e)
    }
}
