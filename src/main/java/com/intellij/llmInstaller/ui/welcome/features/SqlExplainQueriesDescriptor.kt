/*
 * Supplies the SQL explain-queries welcome entry as a singleton descriptor whose bundle texts are
 * resolved once, on first use of the object.
 */
package com.intellij.llmInstaller.ui.welcome.features

import com.intellij.llmInstaller.LLMInstallerBundle
import javax.swing.Icon
import org.jetbrains.annotations.ApiStatus

@Suppress("HardCodedStringLiteral")
@ApiStatus.Experimental
internal object SqlExplainQueriesDescriptor : WelcomeFeatureDescriptor {
  override val icon: Icon? = null
  override val id: String = "SqlExplainQueries"
  override val title: String = LLMInstallerBundle.message("welcome.feature.sql.explain.queries.title")
  /**
   * Steps and an after-steps text are given; no before text is passed, so that part keeps the
   * Description default.
   */
  override val description: Description = Description(
    main = LLMInstallerBundle.message("welcome.feature.sql.explain.queries.steps"),
    after = LLMInstallerBundle.message("welcome.feature.sql.explain.queries.after.steps")
  )
}
