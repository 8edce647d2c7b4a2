// Stand-in for the IntelliJ Platform's AnAction and AnActionEvent.
package com.intellij.openapi.actionSystem

import com.intellij.openapi.project.Project

abstract class AnAction {
  abstract fun actionPerformed(e: AnActionEvent)
}

class AnActionEvent(val project: Project?)
