/*
 * Requests a token from the repository, then emits a success action with that token and the
 * requesting action's userId; if the request throws, nothing is emitted.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.domain.data.repositories.AuthRepository
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun requestIterableTokenAndEmit(
	authRepository: AuthRepository,
	collector: FlowCollector<Action>,
	action: RequestIterableTokenAction
) {
	val iterableToken = authRepository.requestIterableToken()
	collector.emit(
		RequestIterableTokenSuccessAction(
			token = iterableToken,
			userId = action.userId
		)
	)
}
