/*
 * Payload-free singleton action; every dispatch reuses the same single instance.
 */
package com.fenrolix.trade.domain.allSelections

data object RequestAllSelectionsPrivateMetadataAction : AllSelectionsAction()
