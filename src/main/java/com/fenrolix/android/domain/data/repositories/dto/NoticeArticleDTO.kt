/*
 * Holds one notice article as parsed by Gson from snake_case JSON keys, and turns it into a banner
 * view object.
 */
package com.fenrolix.android.domain.data.repositories.dto

import com.google.gson.annotations.SerializedName
import com.fenrolix.android.entities.etc.NoticeBannerVO

data class NoticeArticleDTO(
    @SerializedName("id") val id: Long?,
    @SerializedName("html_url") val htmlUrl: String?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("section_id") val sectionId: Long?,
    @SerializedName("title") val title: String?,
    @SerializedName("body") val body: String?,
) {

    /**
     * Missing ids default to 0 and missing text to "Unknown"; createdAt and body are not carried
     * over.
     */
    fun toVO(): NoticeBannerVO {
        return NoticeBannerVO(
            id = id ?: 0,
            htmlUrl = htmlUrl ?: "Unknown",
            sectionId = sectionId ?: 0,
            title = title ?: "Unknown",
        )
    }
}
