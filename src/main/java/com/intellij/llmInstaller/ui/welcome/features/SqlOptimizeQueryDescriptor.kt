/*
 * Supplies the SQL optimize-query welcome entry as a singleton descriptor whose bundle texts are
 * resolved once, on first use of the object.
 */
package com.intellij.llmInstaller.ui.welcome.features

import com.intellij.llmInstaller.LLMInstallerBundle
import javax.swing.Icon
import org.jetbrains.annotations.ApiStatus

@Suppress("HardCodedStringLiteral")
@ApiStatus.Experimental
internal object SqlOptimizeQueryDescriptor : WelcomeFeatureDescriptor {
  override val icon: Icon? = null
  override val id: String = "SqlOptimizeQuery"
  override val title: String = LLMInstallerBundle.message("welcome.feature.sql.optimize.query.title")
  /**
   * Steps and a before-steps text are given; no after text is passed, so that part keeps the
   * Description default.
   */
  override val description: Description = Description(
    main = LLMInstallerBundle.message("welcome.feature.sql.optimize.query.steps"),
    before = LLMInstallerBundle.message("welcome.feature.sql.optimize.query.before.steps")
  )
}
