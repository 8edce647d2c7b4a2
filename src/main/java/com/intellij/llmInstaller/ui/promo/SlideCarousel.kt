package com.intellij.llmInstaller.ui.promo

import com.intellij.ide.BrowserUtil
import java.awt.BorderLayout
import java.awt.Graphics
import java.awt.Image
import java.awt.event.HierarchyEvent
import java.awt.event.MouseAdapter
import java.awt.event.MouseEvent
import java.io.ByteArrayInputStream
import java.util.Base64
import javax.imageio.ImageIO
import javax.swing.BorderFactory
import javax.swing.ImageIcon
import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.SwingConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shows one slide at a time, picture above text, over the gradient [image]. While it is showing it
 * moves on by itself every few seconds, and on a click. No video plays here: a video slide shows its
 * picture, and a click on the picture opens the video in the browser. [onSlideShown] gets each slide
 * as it comes into view.
 */
internal class SlideCarousel(
  private val slides: List<SlideInfo>,
  scope: CoroutineScope,
  private val image: Image,
  private val onSlideShown: (SlideInfo) -> Unit,
) : JPanel(BorderLayout()) {
  private val picture = JLabel().apply { horizontalAlignment = SwingConstants.CENTER }
  private val text = JLabel().apply { border = BorderFactory.createEmptyBorder(12, 0, 0, 0) }
  private var index = 0

  /** Decoded once: a video's picture comes as a data URL. */
  private val pictures = slides.map {
    ImageIcon(when (val content = it.content) {
      is SlideContent.Image -> content.image
      is SlideContent.Video -> ImageIO.read(ByteArrayInputStream(Base64.getDecoder().decode(content.imgUrl.substringAfter(','))))
    })
  }

  init {
    border = BorderFactory.createEmptyBorder(16, 16, 16, 16)
    add(picture, BorderLayout.CENTER)
    add(text, BorderLayout.SOUTH)
    showSlide(0)
    addMouseListener(object : MouseAdapter() {
      override fun mouseClicked(e: MouseEvent) {
        val content = slides[index].content
        if (content is SlideContent.Video && picture.bounds.contains(e.point)) BrowserUtil.browse(content.videoUrl) else showSlide(index + 1)
      }
    })
    addHierarchyListener {
      if (it.changeFlags and HierarchyEvent.SHOWING_CHANGED.toLong() != 0L && isShowing) onSlideShown(slides[index])
    }
    scope.launch(Dispatchers.Main) {
      while (true) {
        delay(SLIDE_DELAY_MS)
        if (isShowing) showSlide(index + 1)
      }
    }
  }

  private fun showSlide(i: Int) {
    index = i % slides.size
    val slide = slides[index]
    picture.icon = pictures[index]
    text.text = "<html>${slide.text}</html>"
    if (isShowing) onSlideShown(slide)
  }

  override fun paintComponent(g: Graphics) {
    super.paintComponent(g)
    g.drawImage(image, 0, 0, width, height, null)
  }

  private companion object {
    const val SLIDE_DELAY_MS = 5000L
  }
}
