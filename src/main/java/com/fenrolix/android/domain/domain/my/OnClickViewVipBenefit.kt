/*
 * MyPageAction carrying a user and a tier, which MyPageReducer passes through unchanged.
 */
package com.fenrolix.android.domain.domain.my

import com.fenrolix.android.entities.auth.UserTierVO
import com.fenrolix.android.entities.auth.UserVO

data class OnClickViewVipBenefit(val user: UserVO, val userTierVO: UserTierVO): MyPageAction()
