/*
 * Function object that loads the banner image as an Icon each time it is invoked.
 */
package com.intellij.llmInstaller

import com.intellij.llmInstaller.ui.AIAssistantActivatePanel
import com.intellij.openapi.util.IconLoader
import javax.swing.Icon

internal object BannerIconLoader : () -> Icon {
  override fun invoke(): Icon {
    // The resource path is resolved through the class loader of AIAssistantActivatePanel.
    return IconLoader.getIcon("icons/banner.png", AIAssistantActivatePanel::class.java.classLoader)
  }
}
