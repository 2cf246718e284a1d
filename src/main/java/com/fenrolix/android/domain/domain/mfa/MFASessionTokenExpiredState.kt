/*
 * MfaState subtype holding title, desc and action strings, with value-based equality and copy from
 * the data class.
 */
package com.fenrolix.android.domain.domain.mfa

data class MFASessionTokenExpiredState(
    val title: String,
    val desc: String,
    val action: String,
) : MfaState()
