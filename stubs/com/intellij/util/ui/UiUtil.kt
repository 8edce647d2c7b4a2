// Stand-in for the IntelliJ Platform's JBFont, JBUI (the CurrentTheme colors called), UIUtil, JBInsets, JBDimension and MacUIUtil.
package com.intellij.util.ui

import com.intellij.ui.JBColor
import com.intellij.ui.scale.JBUIScale
import java.awt.Color
import java.awt.Dimension
import java.awt.Font
import java.awt.Insets
import java.awt.Rectangle
import javax.swing.UIManager
import javax.swing.plaf.InsetsUIResource

/**
 * Supplies font, theme color, inset and size helpers under the platform's names; sizes pass
 * through JBUIScale, which leaves them unchanged here.
 */
class JBFont private constructor(font: Font) : Font(font) {
  fun asBold(): JBFont = JBFont(deriveFont(BOLD))

  companion object {
    @JvmStatic
    fun h2(): JBFont = UIManager.getFont("Label.font").let { JBFont(it.deriveFont(it.size2D + 5)) }
  }
}

object JBUI {
  /**
   * These colors are fixed pairs here, unlike the platform, which reads them from the active
   * theme.
   */
  object CurrentTheme {
    object RunWidget {
      @JvmField val RUNNING_BACKGROUND: Color = JBColor(Color(0x599E5E), Color(0x5FAD65))
    }

    object Advertiser {
      @JvmStatic fun foreground(): Color = JBColor(Color(0x6C707E), Color(0x9DA0A8))
    }

    object Button {
      @JvmStatic fun buttonOutlineColorStart(isDefault: Boolean): Color =
        if (isDefault) JBColor(Color(0x3574F0), Color(0x3574F0)) else JBColor(Color(0xC9CCD6), Color(0x5E6066))
      @JvmStatic fun defaultButtonForeground(): Color = JBColor(Color.WHITE, Color.WHITE)
    }

    object Link {
      object Foreground {
        @JvmField val ENABLED: Color = JBColor(Color(0x2E55A3), Color(0x548AF7))
      }
    }

    object ActionButton {
      @JvmStatic fun hoverBackground(): Color = JBColor(Color(0x18000000, true), Color(0x20FFFFFF, true))
    }
  }
}

object UIUtil {
  @JvmStatic
  fun getPanelBackground(): Color = JBColor(Color(0xF7F8FA), Color(0x2B2D30))
}

class JBInsets(all: Int) : Insets(JBUIScale.scale(all), JBUIScale.scale(all), JBUIScale.scale(all), JBUIScale.scale(all)) {
  fun asUIResource(): InsetsUIResource = InsetsUIResource(top, left, bottom, right)

  companion object {
    @JvmStatic
    fun removeFrom(rect: Rectangle, insets: Insets) {
      rect.setBounds(rect.x + insets.left, rect.y + insets.top, rect.width - insets.left - insets.right, rect.height - insets.top - insets.bottom)
    }
  }
}

class JBDimension(width: Int, height: Int) : Dimension(JBUIScale.scale(width), JBUIScale.scale(height))

object MacUIUtil {
  /** Quartz rendering is a macOS Java 2D option that this host doesn't use. */
  @JvmField val USE_QUARTZ: Boolean = false
}
