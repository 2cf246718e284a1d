/*
 * Binds a multiselect form item to its multi-select view. It turns the field's options into
 * selection entries and reports each selection change to the callback, which is read when the
 * change happens. The value sent is read back from the view through FormValues, so it reflects the
 * view's current selection.
 */
package com.ixrevan.sns.core.presentation.form.viewadapter

import com.ixrevan.sns.core.presentation.form.FormCallbacks
import com.ixrevan.sns.core.presentation.form.FormValues
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataMutilselectFieldView
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem
import com.ixrevan.sns.internal.features.data.model.common.Fields.Select.Options.SelectionItem

internal class MultiselectViewHolder(
    view: SNSApplicantDataMutilselectFieldView,
    private var callback: FormCallbacks?
) : BaseViewAdapter<FormItem.MultiselectItem, SNSApplicantDataMutilselectFieldView>(view) {

    override fun bind(
        view: SNSApplicantDataMutilselectFieldView,
        item: FormItem.MultiselectItem,
        position: Int
    ) {
        // A missing option value or text falls back to the option's index, so the option at index
        // 2 with neither gets "2" for both. No options gives an empty list.
        view.setItems(
            item.field.options?.mapIndexed { index, optionData ->
                SelectionItem(
                    value = optionData.value ?: index.toString(),
                    text = optionData.text ?: index.toString()
                )
            } ?: emptyList()
        )
        // The callback is read when the selection changes, so setCallback after bind is honored. A
        // null callback drops the change.
        view.setOnSelectionChanged {
            getCallback()?.onValuesChanged(item, FormValues.readValue(view, item))
        }
        view.setGrouped(item.isGrouped)
    }

    fun getCallback(): FormCallbacks? = callback

    fun setCallback(callback: FormCallbacks?) {
        this.callback = callback
    }
}
