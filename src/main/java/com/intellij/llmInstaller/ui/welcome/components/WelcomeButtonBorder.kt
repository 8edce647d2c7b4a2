/*
 * Paints a WelcomeButton's rounded background fill inside a fixed three-unit inset, plus a focus
 * outline while it has focus; for any other component it draws nothing.
 */
package com.intellij.llmInstaller.ui.welcome.components

import com.intellij.ide.ui.laf.darcula.DarculaNewUIUtil
import com.intellij.ide.ui.laf.darcula.DarculaUIUtil
import com.intellij.util.ui.JBInsets
import com.intellij.util.ui.MacUIUtil

import java.awt.Component
import java.awt.Graphics
import java.awt.Graphics2D
import java.awt.Insets
import java.awt.Rectangle
import java.awt.RenderingHints

import javax.swing.border.Border
import javax.swing.plaf.UIResource

internal class WelcomeButtonBorder : Border, UIResource {
  override fun paintBorder(c: Component?, g: Graphics?, x: Int, y: Int, width: Int, height: Int) {
    if (g != null && c is WelcomeButton) {
      // Works on a copy so the rendering hints set below don't leak into the caller's Graphics.
      val g2 = g.create() as Graphics2D
      try {
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
        g2.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL,
                            if (MacUIUtil.USE_QUARTZ) RenderingHints.VALUE_STROKE_PURE else RenderingHints.VALUE_STROKE_NORMALIZE)

        val r = Rectangle(x, y, width, height)
        // Shrinks the area by the insets this border reports; at scale 1 a 100×40 button is filled
        // over 94×34 starting at (3, 3).
        JBInsets.removeFrom(r, getBorderInsets(c))

        val color = c.buttonBackground ?: WelcomeButtonUI.DEFAULT_BACKGROUND
        DarculaNewUIUtil.fillRoundedRectangle(g2, r, color)

        if (c.hasFocus()) {
          DarculaNewUIUtil.paintComponentBorder(g2, r, DarculaUIUtil.Outline.focus, true, true)
        }
      }
      finally {
        g2.dispose()
      }
    }
  }

  /**
   * JBInsets scales with the IDE's UI scale, and a new object is built on each call.
   */
  override fun getBorderInsets(component: Component?): Insets = JBInsets(3).asUIResource()

  /**
   * Non-opaque because the rounded corners leave the area behind them unpainted.
   */
  override fun isBorderOpaque(): Boolean = false
}
