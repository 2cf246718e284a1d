/*
 * Action carrying a fetched page resource and referral flag; PageResourceReducer copies both
 * fields into a PageResourceLoadedState.
 */
package com.fenrolix.android.domain.domain.pageResources

import com.fenrolix.android.entities.auth.page.PageResourceVO

data class RequestPagesResourceSuccessAction(
    val pageResource: PageResourceVO,
    val referralCodeEnabled: Boolean
) : PageResourceAction()
