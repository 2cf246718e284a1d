/*
 * Declares another payload-free singleton subtype of EarnHistoryAction.
 */
package com.fenrolix.android.domain.domain.earn.earnHistory

object EarnHistoryClosedSuccessAction : EarnHistoryAction()
