/*
 * Payload-free singleton OrderAction; every reference points to the one shared instance.
 */
package com.fenrolix.order.domain.open

data object RequestEventTabContentsAction : OrderAction()
