/*
 * Holds a mission entry with id, title, icon and a nested description of image, content and
 * locator.
 */
package com.fenrolix.android.entities.challenge

data class MissionItemVO(
    val id: Int,
    val title: String,
    val icon: String,
    val description: DescriptionVO
) {
    data class DescriptionVO(
        val image: String,
        val content: String,
        val locator: String
    )
}
