/*
 * Carries a user and the close-all flag. isFromSetting defaults to false, and MyPageReducer
 * ignores this action.
 */
package com.fenrolix.android.domain.domain.my

import com.fenrolix.android.entities.auth.UserVO

data class SaveShowCloseAllPositionConfirmNudgeAction(
    val isFromSetting: Boolean = false,
    val isShowAllPositionCloseConfirmNudge: Boolean,
    val user: UserVO,
): MyPageAction()
