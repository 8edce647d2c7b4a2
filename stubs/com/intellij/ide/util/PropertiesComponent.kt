// Stand-in for the IntelliJ Platform's PropertiesComponent: values kept in memory.
package com.intellij.ide.util

import java.util.concurrent.ConcurrentHashMap

class PropertiesComponent private constructor() {
  private val values = ConcurrentHashMap<String, String>()

  fun isTrueValue(name: String): Boolean = values[name] == "true"

  /** false is the default, so it removes the value. */
  fun setValue(name: String, value: Boolean) {
    if (value) values[name] = "true" else values.remove(name)
  }

  companion object {
    private val instance = PropertiesComponent()

    @JvmStatic
    fun getInstance(): PropertiesComponent = instance
  }
}
