package com.fenrolix.android.prex.presentations.ui.recurring.add
