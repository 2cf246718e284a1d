/*
 * Interface that requires implementers to supply an email and a referral code, both non-null
 * strings.
 */
package com.fenrolix.android.domain.domain.auth

interface SignUpInfo {
    val email: String
    val referralCode: String
}
