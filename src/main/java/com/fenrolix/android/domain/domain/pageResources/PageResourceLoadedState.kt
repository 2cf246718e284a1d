/*
 * State holding a loaded page resource and the referral code flag, built by PageResourceReducer
 * from a success action.
 */
package com.fenrolix.android.domain.domain.pageResources

import com.fenrolix.android.entities.auth.page.PageResourceVO

data class PageResourceLoadedState(
    val pageResource: PageResourceVO,
    val referralCodeEnabled: Boolean
) : PageResourceState()
