package com.intellij.llmInstaller.ui.promo

import com.intellij.ui.ColorUtil
import java.awt.Color
import java.awt.Cursor
import java.awt.event.MouseAdapter
import java.awt.event.MouseEvent
import javax.swing.JLabel

private const val LINK_COLOR = "commentLabel.linkColor"

/**
 * A comment whose `<a>` part is drawn in the color of the client property `commentLabel.linkColor`
 * (the foreground where it is unset) and redrawn when that property changes. A click runs the action.
 */
internal class CommentLabel(private val comment: String) : JLabel() {
  private var action: () -> Unit = {}

  init {
    cursor = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR)
    addPropertyChangeListener(LINK_COLOR) { updateText() }
    addMouseListener(object : MouseAdapter() {
      override fun mouseClicked(e: MouseEvent) = action()
    })
    updateText()
  }

  fun setAction(action: () -> Unit) {
    this.action = action
  }

  private fun updateText() {
    val color = getClientProperty(LINK_COLOR) as? Color ?: foreground
    text = "<html>${comment.replace("<a>", "<a href='' style='color:#${ColorUtil.toHex(color)}'>")}</html>"
  }
}

/** The Cloud option's Enable button: the option's blue, with a darker outline. */
internal object EnableButtonColors {
  val backgroundColor: Color = ColorUtil.fromHex("#465FF3")
  val borderColor: Color = ColorUtil.fromHex("#3A4FD0")
}
