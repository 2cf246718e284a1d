/*
 * One flag, which MyPageReducer applies only while the state is already loaded.
 */
package com.fenrolix.android.domain.domain.my

data class SaveShowCloseAllPositionConfirmNudgeSuccessAction(
    val isShowAllPositionCloseConfirmNudge: Boolean
): MyPageAction()
