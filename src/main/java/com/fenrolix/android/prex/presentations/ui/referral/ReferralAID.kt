/*
 * Holds the XIcon string constant for referral UI code.
 */
package com.fenrolix.android.prex.presentations.ui.referral

object ReferralAID {
    const val XIcon: String = "x_icon"
}
