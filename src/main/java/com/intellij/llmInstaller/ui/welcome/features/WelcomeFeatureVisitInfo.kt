/*
 * Records whether each feature was visited, as a boolean in the application-level
 * PropertiesComponent, keyed by PREFIX plus the descriptor's id.
 */
package com.intellij.llmInstaller.ui.welcome.features

import com.intellij.ide.util.PropertiesComponent

import org.jetbrains.annotations.ApiStatus

@ApiStatus.Experimental
object WelcomeFeatureVisitInfo {
  private const val PREFIX: String = "WelcomeFeatureVisitInfo."

  fun isVisited(featureDescriptor: WelcomeFeatureDescriptor): Boolean {
    // Gives false for any id that setVisited has not yet marked, because a missing property is not
    // a true value.
    return PropertiesComponent.getInstance().isTrueValue(PREFIX + featureDescriptor.id)
  }

  fun setVisited(featureDescriptor: WelcomeFeatureDescriptor) {
    PropertiesComponent.getInstance().setValue(PREFIX + featureDescriptor.id, true)
  }
}
