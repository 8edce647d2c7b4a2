package com.intellij.llmInstaller.ui.welcome

import com.intellij.llmInstaller.ui.welcome.features.WelcomeFeatureDescriptor

/**
 * How a feature's page was reached: from the activate panel's short list or from the full list.
 */
internal enum class NavigationType { SHORT_LIST, FULL_LIST }

/**
 * Receives what the user does on the welcome panels. The location is the class of the panel where
 * it happened.
 */
internal interface AIAssistantWelcomeLogger {
  fun logWelcomeGuideOpened(location: Class<Any>?)

  fun logFeatureDescriptionOpened(location: Class<Any>?, featureDescriptor: WelcomeFeatureDescriptor, index: Int, navigationType: NavigationType)

  fun logBackClicked(location: Class<Any>?, featureDescriptor: WelcomeFeatureDescriptor?)
}

@Suppress("UNCHECKED_CAST")
internal val Any.location: Class<Any> get() = javaClass as Class<Any>
