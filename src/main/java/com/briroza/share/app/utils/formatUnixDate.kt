package com.briroza.share.app.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A Unix time in seconds as a date, e.g. "05 Mar 2026"; an absent time gives "". */
fun formatUnixDate(unixSeconds: Int?): String =
    unixSeconds?.let { SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(Date(it * 1000L)) } ?: ""
