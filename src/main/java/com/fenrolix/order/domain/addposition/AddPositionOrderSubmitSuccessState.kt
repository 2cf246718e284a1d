/*
 * Singleton marking a successful submission; as a data object, its toString prints its name.
 */
package com.fenrolix.order.domain.addposition

data object AddPositionOrderSubmitSuccessState: AddPositionOrderState()
