/*
 * Carries one boolean, the instant-flip confirm nudge flag, as a MyPageAction.
 */
package com.fenrolix.android.domain.domain.my

data class SaveShowInstantFlipConfirmNudgeSuccessAction(
    val isShowInstantFlipConfirmNudge: Boolean,
) : MyPageAction()
