/*
 * Supplies the SQL correct-syntax welcome entry as a singleton descriptor with no icon and a title
 * and steps from the bundle.
 */
package com.intellij.llmInstaller.ui.welcome.features

import com.intellij.llmInstaller.LLMInstallerBundle
import javax.swing.Icon
import org.jetbrains.annotations.ApiStatus

@Suppress("HardCodedStringLiteral")
@ApiStatus.Experimental
internal object SqlCorrectSyntaxDescriptor : WelcomeFeatureDescriptor {
  override val icon: Icon? = null
  override val id: String = "SqlCorrectSyntax"
  override val title: String = LLMInstallerBundle.message("welcome.feature.sql.correct.syntax.title")
  /**
   * Only main is passed, so the other Description parts keep their defaults.
   */
  override val description: Description = Description(
    main = LLMInstallerBundle.message("welcome.feature.sql.correct.syntax.steps")
  )
}
