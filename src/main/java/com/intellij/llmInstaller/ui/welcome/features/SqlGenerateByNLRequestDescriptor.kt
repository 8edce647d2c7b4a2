/*
 * Supplies the SQL generate-by-NL-request welcome entry. Unlike the eagerly set title, its
 * description is built in a getter, so each read makes a new Description with a shortcut that
 * depends on the operating system.
 */
package com.intellij.llmInstaller.ui.welcome.features

import com.intellij.llmInstaller.LLMInstallerBundle
import com.intellij.openapi.util.SystemInfoRt
import javax.swing.Icon
import org.jetbrains.annotations.ApiStatus

@Suppress("HardCodedStringLiteral")
@ApiStatus.Experimental
internal object SqlGenerateByNLRequestDescriptor : WelcomeFeatureDescriptor {
  override val icon: Icon? = null
  override val id: String = "SqlGenerateByNLRequest"
  override val title: String = LLMInstallerBundle.message("welcome.feature.sql.generate.by.nl.request.title")
  override val description: Description
    get() {
      // Passed into the steps message as its argument. &nbsp; keeps both keys together on one
      // line.
      val shortcut = if (SystemInfoRt.isMac) "<kbd>⌘</kbd>&nbsp;<kbd>↩</kbd>" else "<kbd>Ctrl</kbd>&nbsp;<kbd>Enter</kbd>"
      return Description(
        main = LLMInstallerBundle.message("welcome.feature.sql.generate.by.nl.request.steps", shortcut)
      )
    }
}
