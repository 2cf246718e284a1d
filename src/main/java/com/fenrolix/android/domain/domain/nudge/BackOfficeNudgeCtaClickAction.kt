/*
 * Back-office CTA click that carries the nudge, click type and auth flag; NudgeReducer has no
 * branch for it, so the state stays unchanged.
 */
package com.fenrolix.android.domain.domain.nudge

import com.fenrolix.android.entities.auth.page.NudgeVO

data class BackOfficeNudgeCtaClickAction(
    val nudgeVO: NudgeVO.BackOfficeConfiguredNudgeVO,
    val clickType: String,
    val isAuthenticated: Boolean,
): NudgeAction()
