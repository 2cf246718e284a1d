/*
 * Single-instance action signalling a failed resource request; PageResourceReducer switches to
 * EmptyPageResourceState on it.
 */
package com.fenrolix.android.domain.domain.pageResources

data object RequestPagesResourceFailureAction : PageResourceAction()
