/*
 * Empty KYC state; metadata responses leave it unchanged.
 */
package com.fenrolix.auth.kyc

data object KycInitState: KycState()
