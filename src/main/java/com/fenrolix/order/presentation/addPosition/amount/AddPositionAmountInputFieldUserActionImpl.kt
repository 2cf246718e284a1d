/*
 * Forwards each typed amount to the add-position data provider as a change, logging it first at
 * verbose level.
 */
package com.fenrolix.order.presentation.addPosition.amount

import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.order.entities.addposition.AddPositionControllerVO
import com.fenrolix.order.presentation.addPosition.AddPositionChange
import com.fenrolix.util.PrexLog

class AddPositionAmountInputFieldUserActionImpl(
    private val dataProvider: ViewModelDataProvider<AddPositionControllerVO, *>,
) : AddPositionAmountInputFieldUserAction {
    override fun onAmountChanged(amount: String) {
        PrexLog.v("AddPosition", "Amount changed to $amount", logId = "AddPositionAmountInputFieldUserAction.onAmountChanged")
        // The raw string is passed on unparsed, so the handler of this change receives it exactly
        // as typed.
        dataProvider.emitChange(AddPositionChange.ChangeAmountInput(amount))
    }
}
