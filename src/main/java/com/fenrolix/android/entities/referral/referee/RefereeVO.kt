/*
 * Holds a referee page URL and login flag; empty() gives a blank URL, logged in.
 */
package com.fenrolix.android.entities.referral.referee

data class RefereeVO(
    val refereePageUrl: String,
    val isLogin: Boolean,
) {
    companion object {
        fun empty(): RefereeVO {
            return RefereeVO("", true)
        }
    }
}
