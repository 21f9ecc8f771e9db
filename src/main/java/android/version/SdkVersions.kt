package android.version

import android.os.Build
import extensions.ExtensionVersions

object SdkVersions {
  const val NONE: Int = 0

  init {
    // Extension versions are queried on API 30+; the results are not kept.
    val sdkInt = Build.VERSION.SDK_INT
    if (sdkInt >= 30) {
      ExtensionVersions.getExtensionVersion(30)
    }
    if (sdkInt >= 30) {
      ExtensionVersions.getExtensionVersion(31)
    }
    if (sdkInt >= 30) {
      ExtensionVersions.getExtensionVersion(33)
    }
    if (sdkInt >= 30) {
      ExtensionVersions.getExtensionVersion(1_000_000)
    }
  }

  /**
   * Whether this is a preview build whose codename is at least [targetCodename].
   */
  fun isCodenameAtLeast(targetCodename: String): Boolean {
    val buildCodename = Build.VERSION.CODENAME
    // A release build reports "REL" and never counts as a preview of any codename.
    if (buildCodename == "REL") {
      return false
    }
    // Codenames compare by upper-cased string order, so "T" is at least "S", but "R" is not.
    return buildCodename.uppercase().let { currentCodename ->
      val currentBaklava = when (currentCodename) {
        "BAKLAVA" -> 0
        else -> null
      }
      val targetBaklava = when (targetCodename.uppercase()) {
        "BAKLAVA" -> 0
        else -> null
      }
      (
        // If both are baklava, compare their numeric values.
        currentBaklava != null && targetBaklava != null &&
          currentBaklava >= targetBaklava
      ) || (
          // If neither is baklava, compare the upper-cased codenames.
          currentBaklava == null && targetBaklava == null &&
            currentCodename.compareTo(targetCodename.uppercase()) >= 0
        ) || (
          // A baklava build is at least any other codename.
          currentBaklava != null && targetBaklava == null
        )
    }
  }

  fun isAtLeastAndroidS(): Boolean {
    // API 31 and above is always S; API 30 counts only when running a preview whose codename is at
    // least "S".
    return if (Build.VERSION.SDK_INT < 31) {
      Build.VERSION.SDK_INT >= 30 && isCodenameAtLeast("S")
    } else {
      true
    }
  }
}
