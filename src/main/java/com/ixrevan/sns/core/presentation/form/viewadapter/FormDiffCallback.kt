package com.ixrevan.sns.core.presentation.form.viewadapter

import androidx.recyclerview.widget.DiffUtil
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem
import com.ixrevan.sns.internal.core.presentation.form.model.FormItemUtils

/**
 * Row identity is the field id plus the section id, so the same field in two sections counts as
 * two items.
 */
internal class FormDiffCallback(
    private val oldList: MutableList<out FormItem?>,
    private val newList: MutableList<out FormItem?>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // A null entry in either list throws NullPointerException.
        val oldItem: FormItem = oldList[oldItemPosition]!!
        val newItem: FormItem = newList[newItemPosition]!!
        return oldItem.field.id == newItem.field.id && oldItem.sectionId == newItem.sectionId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {

        // Items with an error are compared by their selected values and their errors
        val simpleJsonFormItemsEquals = if (oldList[oldItemPosition]!!.error != null) {
            // Only the old item's error picks this branch. If only the error changes while the
            // value stays the same, the contents count as changed and the row is rebound.
            FormItemUtils.selectedValue(oldList[oldItemPosition]!!, null) ==
                FormItemUtils.selectedValue(newList[newItemPosition]!!, null) &&
                oldList[oldItemPosition]!!.error == newList[newItemPosition]!!.error
        } else {
            oldList[oldItemPosition]!! == newList[newItemPosition]!!
        }

        return simpleJsonFormItemsEquals
    }

}
