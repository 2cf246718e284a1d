/*
 * Wraps an upstream visibility flow so that each collector receives only PUBLIC values, by
 * collecting the upstream through a new VisibilityFilterCollector.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.setting

import com.fenrolix.android.entities.profile.UserProfileVO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VisibilityFilterFlow(
  private val upstream: Flow<UserProfileVO.Visibility>,
) : Flow<UserProfileVO.Visibility> {
  override suspend fun collect(collector: FlowCollector<UserProfileVO.Visibility>) {
    upstream.collect(VisibilityFilterCollector(collector))
  }
}
