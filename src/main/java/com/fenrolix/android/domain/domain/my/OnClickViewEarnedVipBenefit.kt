/*
 * MyPageAction carrying a UserTierVO, for which MyPageReducer returns the old state.
 */
package com.fenrolix.android.domain.domain.my

import com.fenrolix.android.entities.auth.UserTierVO

data class OnClickViewEarnedVipBenefit(val userTierVO: UserTierVO): MyPageAction()
