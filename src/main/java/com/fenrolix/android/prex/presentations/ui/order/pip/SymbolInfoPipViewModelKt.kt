package com.fenrolix.android.prex.presentations.ui.order.pip
