/*
 * Implements AIAssistantWelcomeLogger with empty bodies, so every welcome-guide-opened,
 * feature-description-opened and back-clicked event is accepted and discarded without any effect.
 */
package com.intellij.llmInstaller.ui.welcome

import com.intellij.llmInstaller.ui.welcome.features.WelcomeFeatureDescriptor

internal class EmptyAIAssistantWelcomeLogger : AIAssistantWelcomeLogger {
  override fun logWelcomeGuideOpened(location: Class<Any>?) {}

  /**
   * The feature descriptor, index and navigation type are all ignored.
   */
  override fun logFeatureDescriptionOpened(location: Class<Any>?, featureDescriptor: WelcomeFeatureDescriptor, index: Int, navigationType: NavigationType) {}

  override fun logBackClicked(location: Class<Any>?, featureDescriptor: WelcomeFeatureDescriptor?) {}
}
