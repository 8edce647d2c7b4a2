// Stand-in for the IntelliJ Platform's DynamicBundle: messages from a properties bundle.
package com.intellij

import java.text.MessageFormat
import java.util.ResourceBundle

open class DynamicBundle(private val bundleClass: Class<*>, private val pathToBundle: String) {
  /** The {0}-style parameters are filled only when there are any, so a plain message keeps its quotes. */
  fun getMessage(key: String, vararg params: Any): String {
    val pattern = ResourceBundle.getBundle(pathToBundle, java.util.Locale.ROOT, bundleClass.classLoader).getString(key)
    return if (params.isEmpty()) pattern else MessageFormat.format(pattern, *params)
  }
}
