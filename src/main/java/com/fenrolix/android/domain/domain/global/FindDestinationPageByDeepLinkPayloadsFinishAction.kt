/*
 * Public singleton global action with no payload, declared as a plain object, not a data object.
 */
package com.fenrolix.android.domain.domain.global

object FindDestinationPageByDeepLinkPayloadsFinishAction : GlobalAction()
