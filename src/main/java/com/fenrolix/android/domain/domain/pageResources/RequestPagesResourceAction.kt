/*
 * Action asking for page resources; useCachedData defaults to false, and the reducer does not
 * change state for it.
 */
package com.fenrolix.android.domain.domain.pageResources

data class RequestPagesResourceAction(
    val useCachedData: Boolean = false
) : PageResourceAction()
