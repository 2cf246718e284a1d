/*
 * MyPageAction carrying a UserTierVO, which MyPageReducer leaves without any state change.
 */
package com.fenrolix.android.domain.domain.my

import com.fenrolix.android.entities.auth.UserTierVO

data class OnViewVipBanner(val userTierVO: UserTierVO): MyPageAction()
