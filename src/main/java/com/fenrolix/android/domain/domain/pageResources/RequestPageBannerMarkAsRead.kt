/*
 * Page resource action holding a banner id and an authentication flag; PageResourceReducer leaves
 * the state unchanged on it.
 */
package com.fenrolix.android.domain.domain.pageResources

data class RequestPageBannerMarkAsRead(
    val bannerId: Long,
    val isAuthenticated: Boolean
) : PageResourceAction()
