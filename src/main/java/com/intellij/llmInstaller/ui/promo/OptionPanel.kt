package com.intellij.llmInstaller.ui.promo

import com.intellij.ui.layout.ComponentPredicate
import java.awt.AlphaComposite
import java.awt.BasicStroke
import java.awt.BorderLayout
import java.awt.Color
import java.awt.Cursor
import java.awt.Graphics
import java.awt.Graphics2D
import java.awt.Image
import java.awt.RenderingHints
import java.awt.geom.RoundRectangle2D
import javax.swing.BorderFactory
import javax.swing.JComponent
import javax.swing.JPanel

/**
 * An option's card: [content] above [note], over the option's gradient [image] and outlined in
 * [backgroundColor]; gradient and outline fade out as the option is deselected. An option that is
 * not selected takes a click, so it shows the hand cursor.
 */
internal class OptionPanel(
  selected: ComponentPredicate,
  private val image: Image,
  content: JComponent,
  note: JComponent,
  private val backgroundColor: Color,
) : JPanel(BorderLayout()) {
  private var deselection = 0f

  init {
    isOpaque = false
    border = BorderFactory.createEmptyBorder(12, 16, 12, 16)
    content.isOpaque = false
    note.isOpaque = false
    add(content, BorderLayout.CENTER)
    add(note, BorderLayout.SOUTH)
    selected.addListener { cursor = Cursor.getPredefinedCursor(if (it) Cursor.DEFAULT_CURSOR else Cursor.HAND_CURSOR) }
  }

  fun animateDeselection(progress: Float) {
    deselection = progress
    repaint()
  }

  override fun paintComponent(g: Graphics) {
    val g2 = g.create() as Graphics2D
    try {
      g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
      val shape = RoundRectangle2D.Float(1f, 1f, width - 2f, height - 2f, 16f, 16f)
      g2.color = background
      g2.fill(shape)
      g2.composite = AlphaComposite.SrcOver.derive(1 - deselection)
      g2.clip(shape)
      g2.drawImage(image, 0, 0, width, height, null)
      g2.color = backgroundColor
      g2.stroke = BasicStroke(2f)
      g2.draw(shape)
    }
    finally {
      g2.dispose()
    }
  }
}
