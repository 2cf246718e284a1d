package com.fenrolix.auth.kyc

/**
 * action when requested to load kyc metadata related to KYC verification
 */
data object RequestKycMetadataAction: KycAction()
