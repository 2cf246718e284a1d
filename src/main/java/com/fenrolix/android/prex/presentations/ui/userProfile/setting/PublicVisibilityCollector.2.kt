package com.fenrolix.android.prex.presentations.ui.userProfile.setting

import com.fenrolix.android.entities.profile.UserProfileVO
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only PUBLIC values to the wrapped collector and drops every other value.
 */
class PublicVisibilityCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // T must be a Visibility at runtime; any other value throws ClassCastException here.
        val visibility = value as UserProfileVO.Visibility
        if (visibility == UserProfileVO.Visibility.PUBLIC) {
            collector.emit(value)
        }
    }
}
