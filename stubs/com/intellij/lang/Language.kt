// Stand-in for the IntelliJ Platform's Language.
package com.intellij.lang

open class Language(val id: String) {
  override fun toString(): String = id
}
