package app.data

/**
 * The rule behind R.string.password_lenghth_error: at least 8 characters.
 */
fun String.isStrongPassword(): Boolean = length >= 8
