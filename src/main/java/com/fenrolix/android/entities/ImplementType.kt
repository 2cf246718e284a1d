/*
 * Offers exactly two implementation choices: Native or WebView.
 */
package com.fenrolix.android.entities

enum class ImplementType {
    Native,
    WebView
}
