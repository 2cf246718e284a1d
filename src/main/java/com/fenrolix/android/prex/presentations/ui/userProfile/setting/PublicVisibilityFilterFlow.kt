/*
 * Wraps an upstream visibility flow. Each collect call builds a fresh
 * PublicVisibilityFilterCollector around the downstream collector, so no wrapper state is shared
 * between collections.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.setting

import com.fenrolix.android.entities.profile.UserProfileVO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PublicVisibilityFilterFlow(
    private val upstream: Flow<UserProfileVO.Visibility>
) : Flow<UserProfileVO.Visibility> {
    override suspend fun collect(collector: FlowCollector<UserProfileVO.Visibility>) {
        upstream.collect(PublicVisibilityFilterCollector<UserProfileVO.Visibility>(collector))
    }
}
