/*
 * Payload-free singleton state in the AllSelectionsState hierarchy, compared by identity.
 */
package com.fenrolix.trade.domain.allSelections

data object AllSelectionsInitState : AllSelectionsState()
