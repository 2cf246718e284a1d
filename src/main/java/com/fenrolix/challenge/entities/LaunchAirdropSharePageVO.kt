/*
 * Pairs a share value with its referrer for one page.
 */
package com.fenrolix.challenge.entities

import com.fenrolix.android.entities.challenge.LaunchAirdropShareVO
import com.fenrolix.android.entities.referral.referrer.ReferrerVO

data class LaunchAirdropSharePageVO(
	val shareVO: LaunchAirdropShareVO,
	val referrerVO: ReferrerVO,
){
	companion object {
		/**
		 * Built from each part's own empty value, giving a complete page value with no real data
		 * in it.
		 */
		val empty: LaunchAirdropSharePageVO = LaunchAirdropSharePageVO(
			LaunchAirdropShareVO.empty, ReferrerVO.empty)
	}
}
