/*
 * Turns the controller value object into the screen's RO by running its contentRO and resultRO
 * mappings.
 */
@file:JvmName("AddPositionROKt")

package com.fenrolix.android.prex.presentations.ui.addposition

import com.fenrolix.order.entities.addposition.AddPositionControllerVO
import com.fenrolix.order.presentation.addPosition.contentRO
import com.fenrolix.order.presentation.addPosition.result.resultRO

internal fun AddPositionControllerVO.ro() = AddPositionRO(
    contentRO = contentRO(), resultRO = resultRO()
)
