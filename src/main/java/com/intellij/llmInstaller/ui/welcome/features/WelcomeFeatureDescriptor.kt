package com.intellij.llmInstaller.ui.welcome.features

import java.net.URL

import javax.swing.Icon

import org.jetbrains.annotations.ApiStatus

/**
 * The texts of a feature's welcome page, in HTML: [before] the steps, the steps ([main]) and
 * [after] them. A part that is null is not shown.
 */
@ApiStatus.Experimental
data class Description(val main: String?, val before: String? = null, val after: String? = null)

/**
 * An AI feature presented on the welcome pages. Its [id] keys its visit, and its [button] text
 * names it in the lists.
 */
@ApiStatus.Experimental
interface WelcomeFeatureDescriptor {
  val id: String
  val title: String
  val button: String get() = title
  val icon: Icon? get() = null
  val description: Description? get() = null
  val webmPreview: URL? get() = null
}
