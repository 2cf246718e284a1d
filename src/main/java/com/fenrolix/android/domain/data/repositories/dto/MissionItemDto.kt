/*
 * Nullable shape of one mission and its nested description, before conversion to MissionItemVO.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class MissionItemDto(
    val id: Int?,
    val title: String?,
    val icon: String?,
    val description: DescriptionDto?,
) {
    data class DescriptionDto(val image: String?, val content: String?, val locator: String?)
}
