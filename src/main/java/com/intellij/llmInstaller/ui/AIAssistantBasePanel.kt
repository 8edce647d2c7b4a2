package com.intellij.llmInstaller.ui

import com.intellij.openapi.project.Project

import java.awt.BorderLayout

import javax.swing.Icon
import javax.swing.JPanel

/**
 * A panel of the AI Assistant for one project; its content fills it.
 */
abstract class AIAssistantBasePanel(val project: Project) : JPanel(BorderLayout()) {
  init {
    isFocusTraversalPolicyProvider = true
  }

  /**
   * Moves the keyboard focus to the first component of the content that takes it.
   */
  open fun focusDefaultComponent() {
    focusTraversalPolicy.getDefaultComponent(this)?.requestFocusInWindow()
  }
}

class ActivateSuggestion(val icon: Icon, val text: String)
