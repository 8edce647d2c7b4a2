/*
 * Supplies the welcome-screen entry for the SQL ask-insights feature as a singleton descriptor
 * with no icon, whose title and text are read from the bundle.
 */
package com.intellij.llmInstaller.ui.welcome.features

import com.intellij.llmInstaller.LLMInstallerBundle
import javax.swing.Icon
import org.jetbrains.annotations.ApiStatus

@Suppress("HardCodedStringLiteral")
@ApiStatus.Experimental
internal object SqlAskInsightsDescriptor : WelcomeFeatureDescriptor {
  override val icon: Icon? = null
  override val id: String = "SqlAskInsights"
  override val title: String = LLMInstallerBundle.message("welcome.feature.sql.ask.insights.title")
  /**
   * Main is set to null here, so only the before-steps text fills this description.
   */
  override val description: Description = Description(
    main = null,
    before = LLMInstallerBundle.message("welcome.feature.sql.ask.insights.before.steps")
  )
}
