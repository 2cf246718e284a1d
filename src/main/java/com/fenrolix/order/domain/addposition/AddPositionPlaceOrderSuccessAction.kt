/*
 * Payload-free action reporting that the add-position order was placed successfully.
 */
package com.fenrolix.order.domain.addposition

data object AddPositionPlaceOrderSuccessAction: AddPositionAction()
