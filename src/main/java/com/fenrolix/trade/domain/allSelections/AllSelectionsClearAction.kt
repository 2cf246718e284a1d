/*
 * Singleton action with no payload in the AllSelectionsAction hierarchy, compared by identity.
 */
package com.fenrolix.trade.domain.allSelections

data object AllSelectionsClearAction : AllSelectionsAction()
