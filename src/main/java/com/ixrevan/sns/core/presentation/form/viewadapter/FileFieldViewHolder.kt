/*
 * Binds a file-upload form item to its file field view and routes the view's pick and delete
 * clicks to the form callbacks. The callback is held in a mutable field and read only when a click
 * happens, so a callback swapped in later through setCallback is used by listeners set up earlier.
 */
package com.ixrevan.sns.core.presentation.form.viewadapter

import com.ixrevan.sns.core.presentation.form.FormCallbacks
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataFileFieldView
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem

internal class FileFieldViewHolder(
    view: SNSApplicantDataFileFieldView,
    private var callback: FormCallbacks?
) : BaseViewAdapter<FormItem.FileItem, SNSApplicantDataFileFieldView>(view) {

    override fun bind(
        view: SNSApplicantDataFileFieldView,
        item: FormItem.FileItem,
        position: Int
    ) {
        // A null callback at click time means the click is ignored.
        view.setPickFileClickListener {
            getCallback()?.onPickFile(item)
        }
        view.setDeleteFileClickListener { file ->
            getCallback()?.onDeleteFile(item, file)
        }
        // A missing label shows as an empty string rather than keeping the text of a previous
        // item.
        view.setPickFileLabel(item.pickFileLabel ?: "")
        // Only LOADING maps to the view's LOADING state. Every other item state, including errors,
        // shows as DEFAULT.
        view.setState(
            when (item.state) {
                FormItem.ItemState.LOADING -> SNSApplicantDataFileFieldView.State.LOADING
                else -> SNSApplicantDataFileFieldView.State.DEFAULT
            }
        )
        // Per-file states are mapped one by one in list order, with the same LOADING-or-DEFAULT
        // rule as the overall state.
        view.setItemStates(
            item.itemStates.map {
                when (it) {
                    FormItem.ItemState.LOADING -> SNSApplicantDataFileFieldView.State.LOADING
                    else -> SNSApplicantDataFileFieldView.State.DEFAULT
                }
            }
        )
    }

    /**
     * If the item view is not a file field view, the cast yields null and nothing is cleaned up.
     */
    override fun recycle() {
        (itemView as? SNSApplicantDataFileFieldView)?.cleanup()
    }

    fun getCallback(): FormCallbacks? = callback

    fun setCallback(callback: FormCallbacks?) {
        this.callback = callback
    }
}
