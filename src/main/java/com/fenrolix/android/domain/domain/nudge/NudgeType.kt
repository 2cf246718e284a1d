/*
 * Identifies which nudge a CloseNudgeAction closed; NudgeClosedState keeps this value.
 */
package com.fenrolix.android.domain.domain.nudge

enum class NudgeType { BackOfficeConfiguredNudge, AlmostVIPNudge, MissedVipBenefit, RegisterPassKey, KycRequiredNudge, PanamaTransitionTermsAndAgree, RegisterTOTPORSMSNudge }
