// Stand-in for the IntelliJ Platform's Insets width and height extensions.
package com.intellij.ui.util

import java.awt.Insets

val Insets.width: Int get() = left + right
val Insets.height: Int get() = top + bottom
