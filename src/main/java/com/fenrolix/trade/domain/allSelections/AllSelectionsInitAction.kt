/*
 * Payload-free singleton action; as a plain object, its toString shows an identity hash.
 */
package com.fenrolix.trade.domain.allSelections

object AllSelectionsInitAction : AllSelectionsAction()
