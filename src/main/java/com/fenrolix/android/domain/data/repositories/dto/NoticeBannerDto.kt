/*
 * Holds one page of notice articles as parsed by Gson, and turns it into a view object.
 */
package com.fenrolix.android.domain.data.repositories.dto

import com.google.gson.annotations.SerializedName
import com.fenrolix.android.entities.etc.NoticeBannersVO

data class NoticeBannerDto(
    @SerializedName("count") val count: Int?,
    @SerializedName("next_page") val nextPage: String?,
    @SerializedName("page") val page: Int?,
    @SerializedName("page_count") val pageCount: Int?,
    @SerializedName("per_page") val perPage: Int?,
    @SerializedName("previous_page") val previousPage: String?,
    @SerializedName("articles") val articles: List<NoticeArticleDTO>?,
    @SerializedName("sort_by") val sortBy: String?,
    @SerializedName("sort_order") val sortOrder: String?,
) {
    /**
     * Only count and the articles are kept; the paging and sort fields are dropped.
     */
    fun toVO(): NoticeBannersVO {
        return NoticeBannersVO(
            count = count ?: 0,
            notices = this.articles?.map { it.toVO() } ?: emptyList(),
        )
    }
}
