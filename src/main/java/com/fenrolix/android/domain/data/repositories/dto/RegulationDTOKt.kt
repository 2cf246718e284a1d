/*
 * Maps a RegulationDTO to a RegulationVO, turning the nullable status string into a RegulationType
 * through RegulationType.fromValue.
 */
@file:JvmName("RegulationDTOKt")

package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.entities.i18n.RegulationType
import com.fenrolix.android.entities.i18n.RegulationVO

fun RegulationDTO.toVO(): RegulationVO {
    val regulationType = RegulationType.Companion.fromValue(regulationStatus)
    return RegulationVO(
        regulationStatus = regulationType
    )

}
