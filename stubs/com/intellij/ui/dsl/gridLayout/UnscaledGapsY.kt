// Stand-in for the IntelliJ Platform's UnscaledGapsY.
package com.intellij.ui.dsl.gridLayout

data class UnscaledGapsY(val top: Int = 0, val bottom: Int = 0)
