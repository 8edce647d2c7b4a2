/*
 * Checks WelcomeButton's preferred size: content, right icon and 26 of margins, raised to a 72 by
 * 34 minimum, then 6 of insets in each direction.
 */
package com.intellij.llmInstaller.ui.welcome.components

import java.awt.Dimension
import java.awt.image.BufferedImage
import javax.swing.ImageIcon
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class WelcomeButtonUITest {
  private val arrow = ImageIcon(BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB))

  @Test
  fun `preferred size is content, right icon and margins, at least the minimum, plus the insets`() {
    // No text: 6 of insets + 16 of icon + 26 of margins is under the 72 minimum; 34 is the minimum height.
    assertEquals(Dimension(72 + 6, 34 + 6), WelcomeButton().apply { rightIcon = arrow }.preferredSize)

    val button = WelcomeButton().apply { text = "Rewrite a commit message with AI"; rightIcon = arrow }
    val textWidth = button.getFontMetrics(button.font).stringWidth(button.text)
    // With this text the width passes the minimum: 6 of insets, the text, the icon gap, 16 of
    // icon, then 14 and 12, the 26 of margins.
    assertEquals(6 + textWidth + button.iconTextGap + 16 + 14 + 12 + 6, button.preferredSize.width)
  }
}
