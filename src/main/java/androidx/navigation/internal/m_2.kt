/*
 * Returns true for a key that o's argumentNames does not contain; both branches of n run the same
 * check.
 */
package androidx.navigation.internal

import navgraph.LinkPattern

class m_2(o: LinkPattern, n: Int) : Function1<String, Boolean> {
  @JvmField val n: Int = n
  @JvmField val o: LinkPattern = o

  override fun invoke(key: String): Boolean {
    val contains = when (n) {
      0 -> o.argumentNames().contains(key)
      else -> o.argumentNames().contains(key)
    }
    return !contains
  }
}
