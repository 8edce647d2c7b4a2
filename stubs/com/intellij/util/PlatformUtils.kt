// Stand-in for the IntelliJ Platform's PlatformUtils.
package com.intellij.util

object PlatformUtils {
  /** The running IDE's prefix, from -Didea.platform.prefix; IntelliJ IDEA's when unset. */
  @JvmStatic
  fun getPlatformPrefix(): String = System.getProperty("idea.platform.prefix", "idea")
}
