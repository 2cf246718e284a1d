/*
 * Holds the reward hub values the alert sheet reads, copied one-to-one from RewardHubVO by fromVO.
 * empty() gives a hidden default.
 */
package com.fenrolix.android.prex.presentations.ui.rewardHub

import com.fenrolix.android.entities.rewardHub.RewardHubVO

data class RewardHubRO(
	val isAlertShowing: Boolean,
	val bottomSheetBackgroundImageUrl: String,
	val rewardHubBottomSheetButtonText: String,
	val rewardHubBottomSheetButtonLink: String,

) {
	companion object {
		fun empty(): RewardHubRO {
			// With the flag false the sheet stays closed, and the blank URL would select the
			// bundled icon.
			return RewardHubRO(false, "", "", "")
		}

		fun fromVO(vo: RewardHubVO): RewardHubRO {
			return RewardHubRO(
				vo.isAlertShowing,
				vo.bottomSheetBackgroundImageUrl,
				vo.rewardHubBottomSheetButtonText,
				vo.rewardHubBottomSheetButtonLink,
			)
		}
	}
}
