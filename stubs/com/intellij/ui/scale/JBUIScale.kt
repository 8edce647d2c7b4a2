// Stand-in for the IntelliJ Platform's JBUIScale: the host runs at 100%.
package com.intellij.ui.scale

object JBUIScale {
  @JvmStatic
  fun scale(i: Int): Int = i
}
