/*
 * Returns true for an argument name that the held Bundle has no key for; both branches of n make
 * the same check.
 */
package androidx.navigation.internal

import android.os.Bundle

class n_2(n: Int, o: Bundle) : Function1<String, Boolean> {
  @JvmField val n: Int = n
  @JvmField val o: Bundle = o

  override fun invoke(argName: String): Boolean {
    val containsKey = when (n) {
      0 -> o.containsKey(argName)
      else -> o.containsKey(argName)
    }
    return !containsKey
  }
}
