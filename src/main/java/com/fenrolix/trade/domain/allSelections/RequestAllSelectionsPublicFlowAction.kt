/*
 * Singleton action with no fields, so receivers can match it with is or ==.
 */
package com.fenrolix.trade.domain.allSelections

data object RequestAllSelectionsPublicFlowAction : AllSelectionsAction()
