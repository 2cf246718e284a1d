/*
 * Singleton action with no data, requesting the KYC resubmission-required notice dialog.
 */
package com.fenrolix.android.domain.domain.message

object ShowKycResubmissionRequiredNoticeDialogAction : MessageAction()
