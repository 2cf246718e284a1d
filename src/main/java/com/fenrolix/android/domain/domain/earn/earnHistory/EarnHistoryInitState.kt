/*
 * Declares a field-free singleton subtype of EarnHistoryState.
 */
package com.fenrolix.android.domain.domain.earn.earnHistory

object EarnHistoryInitState : EarnHistoryState()
