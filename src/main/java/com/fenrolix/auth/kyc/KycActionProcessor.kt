package com.fenrolix.auth.kyc

/**
 * Fixed message about delayed identity verification, private to this file.
 */
private const val KycToManyReqMessage = "Due to high volume demand, wait time for identity verification is longer than expected. Thank you for your patience and understanding."
