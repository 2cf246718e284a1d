/*
 * Holds the referee screen's render state, the page URL and the login flag, which fromVO copies
 * unchanged from a RefereeVO.
 */
package com.fenrolix.android.prex.presentations.ui.referral.referee

import com.fenrolix.android.entities.referral.referee.RefereeVO

data class RefereeRO(
    val refereePageUrl: String,
    val isLogin: Boolean,
) {
    companion object {
        fun fromVO(vo: RefereeVO): RefereeRO {
            return RefereeRO(
                refereePageUrl = vo.refereePageUrl,
                isLogin = vo.isLogin,
            )
        }
    }
}
