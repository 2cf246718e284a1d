package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.emitNotificationHasNew(
    processor: AuthActionProcessor,
) {
    // Only a positive unread count sets hasNew; a count of zero emits false.
    emit(NotificationHasNewUpdatedAction(hasNewNotification = processor.authRepository.requestUnreadNotificationCount() > 0))
}
