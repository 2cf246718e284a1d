/*
 * Filters a visibility stream by wrapping a downstream collector. Each emit suspends on the
 * downstream only for PUBLIC, and other values are dropped silently.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.setting

import com.fenrolix.android.entities.profile.UserProfileVO
import kotlinx.coroutines.flow.FlowCollector

class VisibilityFilterCollector(
  private val downstream: FlowCollector<UserProfileVO.Visibility>,
) : FlowCollector<UserProfileVO.Visibility> {
  // Passes on only public visibility values.
  override suspend fun emit(value: UserProfileVO.Visibility) {
    if (value == UserProfileVO.Visibility.PUBLIC) {
      downstream.emit(value)
    }
  }
}
