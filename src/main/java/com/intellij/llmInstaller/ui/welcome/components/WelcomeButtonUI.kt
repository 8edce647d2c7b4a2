/*
 * Lays out and paints a WelcomeButton. The standard text and icon are shifted right by a left
 * margin, and the optional right icon is drawn against a right margin. The preferred size reserves
 * room for both margins and that icon. installDefaults attaches WelcomeButtonBorder, whose insets
 * are used by every size and position calculation here.
 */
package com.intellij.llmInstaller.ui.welcome.components

import com.intellij.ui.scale.JBUIScale
import com.intellij.ui.util.height
import com.intellij.ui.util.width
import com.intellij.util.ui.JBDimension
import com.intellij.util.ui.JBUI

import java.awt.Color
import java.awt.Dimension
import java.awt.Graphics
import java.awt.Rectangle

import javax.swing.AbstractButton
import javax.swing.JComponent
import javax.swing.plaf.basic.BasicButtonUI

import kotlin.math.max

/** The disclosure-style button UI: text on the left, an icon on the right. */
internal typealias DisclosureButtonUI = WelcomeButtonUI

internal class WelcomeButtonUI : BasicButtonUI() {

  companion object {
    private const val LEFT_MARGIN = 14
    private const val RIGHT_MARGIN = 12

    /** What [WelcomeButtonBorder] paints where the button has no background of its own. */
    val DEFAULT_BACKGROUND: Color get() = JBUI.CurrentTheme.ActionButton.hoverBackground()
  }

  override fun installDefaults(b: AbstractButton?) {
    super.installDefaults(b)
    b?.border = WelcomeButtonBorder()
  }

  override fun paint(g: Graphics?, c: JComponent?) {
    super.paint(g, c)
    if (c is WelcomeButton && g != null) {
      val insets = c.insets
      val icon = c.rightIcon
      if (icon != null) {
        // At scale 1, a width of 152, a right inset of 3 and a 16×16 icon give x = 152−3−12−16 =
        // 121. A height of 40 with insets 3+3 gives y = 3+(40−6−16)/2 = 12, which centres the icon
        // vertically.
        icon.paintIcon(c, g,
                       c.width - insets.right - JBUIScale.scale(RIGHT_MARGIN) - icon.iconWidth,
                       insets.top + (c.height - insets.height - icon.iconHeight) / 2)
      }
    }
  }

  override fun paintIcon(g: Graphics?, c: JComponent?, iconRect: Rectangle?) {
    iconRect?.let {
      it.x += JBUIScale.scale(LEFT_MARGIN)
    }
    super.paintIcon(g, c, iconRect)
  }

  override fun paintText(g: Graphics?, c: JComponent?, textRect: Rectangle?, text: String?) {
    textRect?.let {
      it.x += JBUIScale.scale(LEFT_MARGIN)
    }
    super.paintText(g, c, textRect, text)
  }

  override fun getPreferredSize(c: JComponent?): Dimension {
    val prefSize = super.getPreferredSize(c)
    if (c is WelcomeButton) {
      val insets = c.insets
      val icon = c.rightIcon
      if (icon != null) {
        // Adds the text gap only when something besides the insets already takes width.
        if (prefSize.width > insets.width) {
          prefSize.width += c.iconTextGap
        }
        prefSize.width += icon.iconWidth
        prefSize.height = max(prefSize.height, icon.iconHeight + insets.height)
      }

      val min = getMinimumSize(c)
      // At scale 1, a super width of 100 plus a gap of 4 plus an icon of 16 gives 120;
      // max(120+14+12, 72) + 6 = 152. For height, max(30, 34) + 6 = 40.
      prefSize.width = max(prefSize.width + JBUIScale.scale(LEFT_MARGIN) + JBUIScale.scale(RIGHT_MARGIN), min.width) + insets.width
      prefSize.height = max(prefSize.height, min.height) + insets.height
    }
    return prefSize
  }

  override fun getMinimumSize(c: JComponent?): Dimension {
    // JBDimension scales this floor with the IDE's UI scale.
    return JBDimension(72, 34)
  }
}
