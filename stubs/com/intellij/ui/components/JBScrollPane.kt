// Stand-in for the IntelliJ Platform's JBScrollPane.
package com.intellij.ui.components

import java.awt.Component
import javax.swing.JScrollPane

open class JBScrollPane(view: Component) : JScrollPane(view) {
  /** Swing's scroll bars always take their own room, so overlapping is not drawn here. */
  fun setOverlappingScrollBar(@Suppress("UNUSED_PARAMETER") overlapping: Boolean) {}
}
