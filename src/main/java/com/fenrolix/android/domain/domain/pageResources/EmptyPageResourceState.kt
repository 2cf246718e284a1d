/*
 * Page resource state with no data; PageResourceReducer switches to it when a resource request
 * fails.
 */
package com.fenrolix.android.domain.domain.pageResources

data object EmptyPageResourceState : PageResourceState()
