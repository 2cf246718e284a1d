/*
 * Action wrapping a single FavoritesVO value, with data-class equality and copy.
 */
package com.fenrolix.trade.domain.allSelections

import com.fenrolix.android.entities.trade.FavoritesVO

data class ResponseAllSelectionsPrivateMetadataAction(
	val favorites: FavoritesVO,
) : AllSelectionsAction()
