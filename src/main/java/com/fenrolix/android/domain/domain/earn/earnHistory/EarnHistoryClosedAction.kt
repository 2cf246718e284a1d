/*
 * Declares a payload-free singleton subtype of EarnHistoryAction.
 */
package com.fenrolix.android.domain.domain.earn.earnHistory

object EarnHistoryClosedAction : EarnHistoryAction()
