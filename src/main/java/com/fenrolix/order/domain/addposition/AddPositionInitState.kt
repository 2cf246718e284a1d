/*
 * Singleton starting state of the add-position flow, holding no data.
 */
package com.fenrolix.order.domain.addposition

object AddPositionInitState: AddPositionState()
