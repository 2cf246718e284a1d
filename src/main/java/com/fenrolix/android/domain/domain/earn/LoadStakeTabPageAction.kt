/*
 * Stake tab load action; both flags default false, state unchanged.
 */
package com.fenrolix.android.domain.domain.earn

internal data class LoadStakeTabPageAction(
    val forceRefresh: Boolean = false,
    val fromInitialFetch: Boolean = false
) : EarnAction()
