/*
 * Sealed base that KycReducer matches before handling KYC actions.
 */
package com.fenrolix.auth.kyc

import com.fenrolix.android.kotlinRedux.Action

sealed class KycAction : Action()
