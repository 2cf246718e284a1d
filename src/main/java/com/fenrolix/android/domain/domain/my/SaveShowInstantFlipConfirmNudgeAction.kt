/*
 * Carries the instant-flip flag and a user, and MyPageReducer leaves state unchanged for it.
 */
package com.fenrolix.android.domain.domain.my

import com.fenrolix.android.entities.auth.UserVO

data class SaveShowInstantFlipConfirmNudgeAction(
    val isShowInstantFlipConfirmNudge: Boolean,
    val user: UserVO
): MyPageAction()
