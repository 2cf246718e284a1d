/*
 * Serializable notice banner record that can check itself against its own empty sentinel.
 */
package com.fenrolix.android.entities.etc

import kotlinx.serialization.Serializable

@Serializable
data class NoticeBannerVO(
    val id: Long,
    val htmlUrl: String,
    val sectionId: Long,
    val title: String,
    val isDummy: Boolean = false
) {
    /**
     * Compares every field except isDummy, so a dummy copy of the sentinel still counts as empty.
     */
    fun isEmpty(): Boolean {
        return id == empty.id
                && htmlUrl == empty.htmlUrl
                && sectionId == empty.sectionId
                && title == empty.title
    }
    companion object {
        val empty = NoticeBannerVO(id = -1L, htmlUrl = "", sectionId = -1L, title = "")
    }
}
