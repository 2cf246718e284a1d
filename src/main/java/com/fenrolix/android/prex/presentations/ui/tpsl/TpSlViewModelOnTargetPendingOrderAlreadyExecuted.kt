/*
 * Handles a target pending order that has already executed by navigating up.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl

internal fun TpSlViewModel.onTargetPendingOrderAlreadyExecuted() {
    navigateUp()
}
