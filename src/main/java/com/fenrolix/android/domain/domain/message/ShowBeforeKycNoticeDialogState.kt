/*
 * Singleton state with no fields, so every occurrence compares equal.
 */
package com.fenrolix.android.domain.domain.message

object ShowBeforeKycNoticeDialogState : MessageState()
