/*
 * Bundles the bottom navigation entries with the regulation type they apply under, and supplies a
 * default instance.
 */
package com.fenrolix.android.prex.presentations.ui.main.bottomNavigation

import com.fenrolix.android.entities.i18n.RegulationType

data class BottomNavigationsRO(
    val items: List<ItemRO>,
    val regulationType: RegulationType,
) {
    companion object {
        /**
         * Holds five references to ItemRO.empty, so isEmpty() returns true for every item.
         */
        val empty = BottomNavigationsRO(
            items =  MutableList(5){ ItemRO.empty },
            regulationType = RegulationType.NO_REGULATION,
        )
    }
}
