/*
 * Supplies the SQL attach-schema welcome entry as a singleton whose fields are set once, when the
 * object is first used.
 */
package com.intellij.llmInstaller.ui.welcome.features

import com.intellij.llmInstaller.LLMInstallerBundle
import javax.swing.Icon
import org.jetbrains.annotations.ApiStatus

@Suppress("HardCodedStringLiteral")
@ApiStatus.Experimental
internal object SqlAttachSchemaDescriptor : WelcomeFeatureDescriptor {
  override val icon: Icon? = null
  override val id: String = "SqlAttachSchema"
  override val title: String = LLMInstallerBundle.message("welcome.feature.sql.attach.schema.title")
  /**
   * Both the steps and the before-steps texts are filled, and after is left to the Description
   * default.
   */
  override val description: Description = Description(
    main = LLMInstallerBundle.message("welcome.feature.sql.attach.schema.steps"),
    before = LLMInstallerBundle.message("welcome.feature.sql.attach.schema.before.steps"),
  )
}
