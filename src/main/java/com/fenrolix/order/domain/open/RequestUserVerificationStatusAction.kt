/*
 * OrderAction with no payload that requests user verification status; as a plain object rather
 * than a data object, it has no generated toString.
 */
package com.fenrolix.order.domain.open

object RequestUserVerificationStatusAction: OrderAction()
