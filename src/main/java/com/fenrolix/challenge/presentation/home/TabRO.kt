/*
 * Holds the list of tab entries and the index of the selected one.
 */
package com.fenrolix.challenge.presentation.home

data class TabRO(
    val items: List<TabItemRO>,
    val selectedIndex: Int,
) {
    companion object {
        val empty: TabRO = TabRO(
            items = emptyList(),
            selectedIndex = 0,
        )
    }
}
