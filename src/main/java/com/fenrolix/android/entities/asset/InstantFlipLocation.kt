/*
 * Lists three fixed location values: the order form, the asset tab and the preview.
 */
package com.fenrolix.android.entities.asset

enum class InstantFlipLocation {
    OrderForm,
    AssetTab,
    Preview,
}
