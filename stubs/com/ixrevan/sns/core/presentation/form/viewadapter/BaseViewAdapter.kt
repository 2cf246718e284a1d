// Stand-in for the identity-verification SDK's form row holder base (the SDK is not served).
package com.ixrevan.sns.core.presentation.form.viewadapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem

abstract class BaseViewAdapter<T : FormItem, V : View>(view: V) : RecyclerView.ViewHolder(view) {
    abstract fun bind(view: V, item: T, position: Int)

    /**
     * Binds the item to this holder's view.
     */
    @Suppress("UNCHECKED_CAST")
    fun bind(item: T, position: Int) {
        bind(getView(), item, position)
    }

    @Suppress("UNCHECKED_CAST")
    fun getView(): V = itemView as V

    open fun recycle() {}
}
