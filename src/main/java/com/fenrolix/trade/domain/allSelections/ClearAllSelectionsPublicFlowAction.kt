/*
 * Singleton action with no payload; as a data object it gets a readable toString.
 */
package com.fenrolix.trade.domain.allSelections

data object ClearAllSelectionsPublicFlowAction : AllSelectionsAction()
