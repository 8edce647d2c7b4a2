package com.intellij.llmInstaller.ui.welcome.features

import com.intellij.ide.util.PropertiesComponent

internal object WelcomeFeatureVisitInfo {
  /**
   * The prefix keeps these keys apart from other properties; a missing key reads as not visited.
   */
  private const val PREFIX = "WelcomeFeatureVisitInfo."

  fun isVisited(featureDescriptor: WelcomeFeatureDescriptor): Boolean {
    return PropertiesComponent.getInstance().isTrueValue(PREFIX + featureDescriptor.id)
  }

  fun setVisited(featureDescriptor: WelcomeFeatureDescriptor) {
    PropertiesComponent.getInstance().setValue(PREFIX + featureDescriptor.id, true)
  }
}
