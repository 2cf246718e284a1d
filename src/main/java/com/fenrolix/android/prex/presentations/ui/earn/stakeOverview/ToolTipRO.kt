/*
 * Immutable tooltip text: a title, a highlighted part of the title, body content and explanation
 * entries, each with an optional link.
 */
package com.fenrolix.android.prex.presentations.ui.earn.stakeOverview

data class ToolTipRO(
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
            /**
             * One shared instance equal to Explanation(), with every field an empty string.
             */
            val empty = Explanation()
        }
    }
}
