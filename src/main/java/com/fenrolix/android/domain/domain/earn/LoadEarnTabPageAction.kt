/*
 * Earn tab load action: forceRefresh defaults false, fetchFromLogin is required.
 */
package com.fenrolix.android.domain.domain.earn

data class LoadEarnTabPageAction(
    val forceRefresh: Boolean = false,
    val fetchFromLogin: Boolean
) : EarnAction()
