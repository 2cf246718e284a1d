/*
 * An EarnAction carrying two flags: whether the fetch comes from login and whether the user is
 * logged in.
 */
package com.fenrolix.android.domain.domain.earn

data class EarnInitializeAction(
    val fetchFromLogin: Boolean,
    val isLoggedIn: Boolean,
) : EarnAction()
