/*
 * Left-aligned, non-focusable button whose optional right-edge icon and fill colour are drawn by
 * WelcomeButtonUI and its border.
 */
package com.intellij.llmInstaller.ui.welcome.components

import java.awt.Color

import javax.swing.Icon
import javax.swing.JButton

internal class WelcomeButton : JButton() {

  var rightIcon: Icon? = null
    set(value) {
      // Compares by identity and relayouts only on change, since the icon's width feeds the UI's
      // preferred size.
      if (field !== value) {
        field = value
        revalidate()
        repaint()
      }
    }

  var buttonBackground : Color? = null
    set(value) {
      if (field != value) {
        field = value
        revalidate()
        repaint()
      }
    }

  init {
    setUI(WelcomeButtonUI())
    horizontalAlignment = LEFT
    isFocusable = false
  }

  /**
   * Reinstalls the custom UI on look-and-feel changes rather than a default button UI.
   */
  override fun updateUI() {
    setUI(WelcomeButtonUI())
  }
}
