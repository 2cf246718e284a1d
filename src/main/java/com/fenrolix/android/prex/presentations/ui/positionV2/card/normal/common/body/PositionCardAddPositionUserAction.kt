/*
 * Callbacks the add-position row raises for its info icon and add button.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body

interface PositionCardAddPositionUserAction {
    fun onClickInfoIcon()
    fun onClickAddPosition()
}
