package com.fenrolix.auth.kyc

/**
 * action when requested to start KYC flow.
 */
data object KycInitAction : KycAction()
