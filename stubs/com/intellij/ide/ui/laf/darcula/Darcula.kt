// Stand-in for the IntelliJ Platform's DarculaNewUIUtil and DarculaUIUtil: rounded fills and outlines.
package com.intellij.ide.ui.laf.darcula

import java.awt.BasicStroke
import java.awt.Color
import java.awt.Graphics2D
import java.awt.Rectangle
import java.awt.geom.RoundRectangle2D

object DarculaNewUIUtil {
  private fun rounded(r: Rectangle) = RoundRectangle2D.Float(r.x.toFloat(), r.y.toFloat(), r.width.toFloat(), r.height.toFloat(), 10f, 10f)

  @JvmStatic
  fun fillRoundedRectangle(g: Graphics2D, rect: Rectangle, color: Color) {
    g.color = color
    g.fill(rounded(rect))
  }

  /** A focused outline is drawn thicker; a disabled one in gray. */
  @JvmStatic
  fun paintComponentBorder(g: Graphics2D, rect: Rectangle, outline: DarculaUIUtil.Outline, focused: Boolean, enabled: Boolean) {
    g.color = if (enabled) outline.color else Color.GRAY
    g.stroke = BasicStroke(if (focused) 2f else 1f)
    g.draw(rounded(rect))
  }
}

object DarculaUIUtil {
  @Suppress("EnumEntryName")
  enum class Outline(val color: Color) { focus(Color(0x3574F0)) }
}
