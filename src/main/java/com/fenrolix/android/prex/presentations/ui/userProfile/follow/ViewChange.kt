/*
 * Namespaces the TabSelected data class, which carries one UserFollowVO.ContentsTab value.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.follow

import com.fenrolix.android.entities.profile.UserFollowVO

internal object ViewChange {
    data class TabSelected(val tab: UserFollowVO.ContentsTab)
}
