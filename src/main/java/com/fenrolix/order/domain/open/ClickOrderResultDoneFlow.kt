/*
 * Shares a closed position to the community position feed when the action asks for it, then
 * records on the device-specific user data that sharing happened, shows a confirmation snackbar
 * and emits ShareFeedSuccessAction.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.repository.UserRepository
import kotlinx.coroutines.flow.FlowCollector

class ClickOrderResultDoneFlow(
	private val userRepository: UserRepository,
	private val action: ClickOrderResultDoneAction,
	private val processor: OrderActionProcessor,
) {
	suspend operator fun invoke(collector: FlowCollector<Action>) {
		// Fetched before the share check, so this lookup runs even when nothing is shared.
		val user = userRepository.getDeviceSpecificUserData(action.userId)

		if (action.shareToPositionFeed) {
			// If feed creation throws, the later steps do not run: the user flags stay unsaved and
			// no success action is emitted.
			processor.communityRepository.createPositionFeed(
				action.symbol,
				null,
				action.positionId,
				action.positionCardType,
			)

			val updatedUserDataVO = user.copy(
				shareToPositionFeed = true,
				hasSharedToPositionFeed = true,
			)
			userRepository.updateDeviceSpecificUserData(action.userId, updatedUserDataVO)
			processor.messageHandler.showPositionFeedSharedSnackBar(action.symbol)

			collector.emit(ShareFeedSuccessAction)
		}
	}
}
