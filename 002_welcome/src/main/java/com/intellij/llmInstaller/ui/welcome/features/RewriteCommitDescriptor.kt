package com.intellij.llmInstaller.ui.welcome.features

import com.intellij.llmInstaller.LLMInstallerBundle

import java.net.URL

internal object RewriteCommitDescriptor : WelcomeFeatureDescriptor {
  /**
   * This id forms the persisted visit key, so changing it resets the visited state.
   */
  override val id: String = "RewriteCommit"
  override val button: String = LLMInstallerBundle.message("welcome.feature.rewrite.commit.button")
  override val title: String = LLMInstallerBundle.message("welcome.feature.rewrite.commit.title")

  override var webmPreview: URL? = null
    private set
}
