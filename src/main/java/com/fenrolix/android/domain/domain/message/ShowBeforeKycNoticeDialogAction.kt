/*
 * A data-free singleton action; every reference is the same instance.
 */
package com.fenrolix.android.domain.domain.message

object ShowBeforeKycNoticeDialogAction : MessageAction()
