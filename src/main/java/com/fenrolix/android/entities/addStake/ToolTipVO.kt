/*
 * Holds tooltip text: a title, a highlighted title, body content and a list of explanations, each
 * with its own optional link.
 */
package com.fenrolix.android.entities.addStake

data class ToolTipVO(
    val title: String = "",
    val highlightedTitle: String = "",
    val content: String = "",
    val explanations: List<Explanation> = emptyList()
) {
    data class Explanation(
        val title: String = "",
        val description: String = "",
        val additionalLinkTitle: String = "",
        val additionalLink: String = ""
    ) {
        companion object {
            val empty = Explanation()
        }
    }
    companion object {
        /**
         * Shared instance whose strings are all empty and whose explanation list is empty.
         */
        val empty = ToolTipVO()
    }
}
