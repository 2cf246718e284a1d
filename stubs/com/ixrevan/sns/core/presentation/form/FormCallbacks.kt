// Stand-in for the identity-verification SDK's form callback interfaces (the SDK is not served).
package com.ixrevan.sns.core.presentation.form

import com.ixrevan.sns.internal.core.presentation.form.model.FormItem
import java.io.File

interface FormCallbacks {
    fun onPickFile(item: FormItem)
    fun onDeleteFile(item: FormItem, file: File)
    fun onValuesChanged(item: FormItem, values: List<String>?)
    fun onLinkClicked(item: FormItem, link: String)
    fun onTitleClicked(item: FormItem)
}

interface FormItemListener {
    fun onItemChanged(item: FormItem)
    fun onItemError(item: FormItem, error: String?)
    fun onItemErrors(item: FormItem, errors: List<String>?)
    fun onItemFilled(item: FormItem)
    fun onItemFocused(item: FormItem)
    fun onItemHint(item: FormItem, hint: String?)
    fun onItemReset(item: FormItem)
    fun onItemStateChanged(item: FormItem, isEnabled: Boolean, isVisible: Boolean)
    fun onItemValueChanged(item: FormItem, value: String?)
}
