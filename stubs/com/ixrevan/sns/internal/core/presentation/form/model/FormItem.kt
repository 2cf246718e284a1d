// Stand-in for the identity-verification SDK's form item model (the SDK is not served).
package com.ixrevan.sns.internal.core.presentation.form.model

import com.ixrevan.sns.internal.features.data.model.common.FieldRestriction
import com.ixrevan.sns.internal.features.data.model.common.remote.response.FormItemData

sealed class FormItem {
    abstract val sectionId: String?
    abstract val data: FormItemData
    abstract val error: String?
    abstract val value: String?

    /**
     * The field description this item shows.
     */
    val field: FormItemData get() = data

    enum class ItemState { DEFAULT, LOADING }

    data class TextFieldItem(
        override val sectionId: String?,
        override val data: FormItemData,
        override val error: String? = null,
        override val value: String? = null,
        val masks: List<String>? = null,
        val patterns: List<String>? = null,
    ) : FormItem()

    data class TextAreaItem(
        override val sectionId: String?,
        override val data: FormItemData,
        override val error: String? = null,
        override val value: String? = null,
    ) : FormItem()

    data class MultiselectItem(
        override val sectionId: String?,
        override val data: FormItemData,
        override val error: String? = null,
        override val value: String? = null,
        val values: List<String>? = null,
        val isGrouped: Boolean = false,
    ) : FormItem()

    data class FileItem(
        override val sectionId: String?,
        override val data: FormItemData,
        override val error: String? = null,
        override val value: String? = null,
        val pickFileLabel: String? = null,
        val state: ItemState = ItemState.DEFAULT,
        val itemStates: List<ItemState> = emptyList(),
    ) : FormItem()

    data class PlainItem(
        override val sectionId: String?,
        override val data: FormItemData,
        override val error: String? = null,
        override val value: String? = null,
    ) : FormItem()
}

object FormItemUtils {
    /**
     * The item's chosen value(s) joined with ","; default when there is none.
     */
    @JvmStatic
    fun selectedValue(item: FormItem, default: String?): String? = when (item) {
        is FormItem.MultiselectItem -> item.values?.joinToString(",") ?: item.value ?: default
        else -> item.value ?: default
    }
}

object FormItemMapper {
    @JvmStatic
    fun getRestriction(data: FormItemData): FieldRestriction? = data.restriction?.let { FieldRestriction.fromValue(it) }

    /**
     * Digits-only fields get a number keyboard; every other field plain text.
     */
    @JvmStatic
    fun getInputType(data: FormItemData): Int =
        if (getRestriction(data) is FieldRestriction.Digits) android.text.InputType.TYPE_CLASS_NUMBER
        else android.text.InputType.TYPE_CLASS_TEXT
}
