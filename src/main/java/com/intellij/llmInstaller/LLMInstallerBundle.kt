/*
 * Serves the plugin's localized texts from the messages.LLMInstallerBundle resource bundle and
 * fills params into their placeholders.
 */
package com.intellij.llmInstaller

import com.intellij.DynamicBundle
import org.jetbrains.annotations.Nls
import org.jetbrains.annotations.NonNls
import org.jetbrains.annotations.PropertyKey

@NonNls
private const val BUNDLE = "messages.LLMInstallerBundle"

object LLMInstallerBundle : DynamicBundle(LLMInstallerBundle::class.java, BUNDLE) {
  /**
   * The PropertyKey annotation lets the IDE check each key against BUNDLE.
   */
  @Nls
  fun message(@PropertyKey(resourceBundle = BUNDLE) key: String, vararg params: Any): String = getMessage(key, *params)
}
