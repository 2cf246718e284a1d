package com.fenrolix.android.entities

/**
 * One order as the REST API returns it. Gson fills it by reflection; the app reads none of its
 * fields, so none are declared.
 */
class OrderDto
