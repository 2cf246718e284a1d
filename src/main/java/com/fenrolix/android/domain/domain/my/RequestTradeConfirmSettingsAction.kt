/*
 * MyPageAction carrying a UserVO, on which MyPageReducer leaves the state unchanged.
 */
package com.fenrolix.android.domain.domain.my

import com.fenrolix.android.entities.auth.UserVO

data class RequestTradeConfirmSettingsAction(val user: UserVO): MyPageAction()
