/*
 * Singleton welcome-screen feature entry: the button and title text are read from the message
 * bundle, while the icon, description and preview stay null.
 */
package com.intellij.llmInstaller.ui.welcome.features

import com.intellij.llmInstaller.LLMInstallerBundle

import java.net.URL

import javax.swing.Icon

import org.jetbrains.annotations.ApiStatus

@ApiStatus.Experimental
object ExplainProblemDescriptor : WelcomeFeatureDescriptor {
  /**
   * Also forms the visit-tracking key "WelcomeFeatureVisitInfo.ExplainProblem", so changing it
   * resets the stored visited flag.
   */
  override val id: String = "ExplainProblem"
  override val button: String = LLMInstallerBundle.message("welcome.feature.explain.problem.button")
  override val icon: Icon? = null
  override val title: String = LLMInstallerBundle.message("welcome.feature.explain.problem.title")
  override val description: Description? = null
  override val webmPreview: URL? = null
}
