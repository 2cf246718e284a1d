package com.fenrolix.android.domain.domain.earn

/** Logs a click on the unstake text link */
data class UnstakeTextLinkClickLoggingAction(
    val symbol: String,
): EarnAction()
