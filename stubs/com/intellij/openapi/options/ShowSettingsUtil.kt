// Stand-in for the IntelliJ Platform's ShowSettingsUtil: prints the settings page it was asked to open.
package com.intellij.openapi.options

import com.intellij.openapi.project.Project

class ShowSettingsUtil private constructor() {
  fun showSettingsDialog(project: Project?, configurableClass: Class<*>) {
    println("Open settings: ${configurableClass.simpleName} for ${project?.name}")
  }

  companion object {
    @JvmStatic
    fun getInstance(): ShowSettingsUtil = ShowSettingsUtil()
  }
}
