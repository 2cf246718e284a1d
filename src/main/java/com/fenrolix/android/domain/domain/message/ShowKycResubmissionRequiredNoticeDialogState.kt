/*
 * Singleton message state for the KYC resubmission-required notice dialog, with no data.
 */
package com.fenrolix.android.domain.domain.message

object ShowKycResubmissionRequiredNoticeDialogState : MessageState()
