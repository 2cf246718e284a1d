/*
 * An earn action carrying the title of the FAQ entry that was clicked.
 */
package com.fenrolix.android.domain.domain.earn

data class EarnFAQClickLoggingAction(
    val faqTitle: String,
) : EarnAction()
