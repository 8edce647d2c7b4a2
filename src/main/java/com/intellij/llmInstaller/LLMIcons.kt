/*
 * Loads the plugin's PNG icons through its own class loader and groups them in two nested objects:
 * one for the promo window and one for the login features. Each field calls load once, when its
 * nested object is first initialized.
 */
package com.intellij.llmInstaller

import com.intellij.openapi.util.IconLoader
import javax.swing.Icon

/**
 * The path gets an icons/ prefix and a .png suffix, so "promo/aiCloudModels" reads
 * icons/promo/aiCloudModels.png.
 */
private fun load(path: String): Icon = IconLoader.getIcon("icons/$path.png", LLMIcons::class.java.classLoader)

object LLMIcons {
  // With @JvmField inside an object, each icon is a static field that Java callers can read
  // directly.
  object Promo {
    @JvmField val AiLocalCompletion: Icon = load("promo/aiLocalCompletion")
    @JvmField val AiLocalDisconnected: Icon = load("promo/aiLocalDisconnected")
    @JvmField val AiLocalLicensed: Icon = load("promo/aiLocalLicensed")
    @JvmField val AiLocalPrivacy: Icon = load("promo/aiLocalPrivacy")
    @JvmField val AiCloudModels: Icon = load("promo/aiCloudModels")
    @JvmField val AiCloudFeatures: Icon = load("promo/aiCloudFeatures")
    @JvmField val AiCloudPrivacy: Icon = load("promo/aiCloudPrivacy")
  }

  object Login {
    @JvmField val FeatureContext: Icon = load("login/featureContext")
    @JvmField val FeatureComment: Icon = load("login/featureComment")
    @JvmField val FeatureCodeBlock: Icon = load("login/featureCodeBlock")
    @JvmField val FeatureAnswer: Icon = load("login/featureAnswer")
    @JvmField val FeatureDocs: Icon = load("login/featureDocs")
  }
}
