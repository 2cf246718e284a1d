/*
 * Singleton action with no payload, signalling that the add-position flow was dismissed.
 */
package com.fenrolix.order.domain.addposition

object AddPositionClickDismissAction: AddPositionAction()
