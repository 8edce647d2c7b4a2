// Stand-in for the IntelliJ Platform's ColorUtil, JBColor and ScrollPaneFactory.
package com.intellij.ui

import com.intellij.ui.components.JBScrollPane
import java.awt.Color
import java.awt.Component
import javax.swing.JScrollPane

object ColorUtil {
  @JvmStatic
  fun fromHex(hex: String): Color = Color.decode(if (hex.startsWith("#")) hex else "#$hex")

  @JvmStatic
  fun toHex(color: Color): String = "%02x%02x%02x".format(color.red, color.green, color.blue)
}

/** Takes the dark color where the host runs a dark theme (-Dide.dark.theme=true). */
open class JBColor(regular: Color, dark: Color) : Color((if (isBright()) regular else dark).rgb, true) {
  companion object {
    @JvmStatic
    fun isBright(): Boolean = !java.lang.Boolean.getBoolean("ide.dark.theme")
  }
}

object ScrollPaneFactory {
  @JvmStatic
  fun createScrollPane(view: Component, withoutBorder: Boolean): JScrollPane =
    JBScrollPane(view).apply { if (withoutBorder) border = null }
}
