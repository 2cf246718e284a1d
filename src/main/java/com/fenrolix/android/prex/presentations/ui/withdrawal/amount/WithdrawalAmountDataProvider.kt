package com.fenrolix.android.prex.presentations.ui.withdrawal.amount
