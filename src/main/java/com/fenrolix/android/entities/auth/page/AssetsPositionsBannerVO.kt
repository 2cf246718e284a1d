/*
 * Carries one banner's texts, image, priority, redirect page and closability as an immutable
 * serializable value.
 */
package com.fenrolix.android.entities.auth.page

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails when any field is absent.
 */
@Serializable
data class AssetsPositionsBannerVO(
    val id: Long,
    val title: String,
    val priority: Int,
    val primaryText: String,
    val secondaryText: String,
    val redirectPage: String,
    val linkText: String,
    val buttonText: String,
    val image: String,
    val closable: Boolean,
)
