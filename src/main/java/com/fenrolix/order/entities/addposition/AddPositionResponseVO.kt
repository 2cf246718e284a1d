package com.fenrolix.order.entities.addposition

import com.fenrolix.android.entities.position.OpenPositionVO

/**
 * The add-position response carries the resulting position in the same shape as an open-position
 * response.
 */
typealias AddPositionResponseVO = OpenPositionVO
