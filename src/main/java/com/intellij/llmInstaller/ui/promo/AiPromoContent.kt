package com.intellij.llmInstaller.ui.promo

import java.awt.Image
import java.awt.image.BufferedImage

class AiPromoContent(val local: List<SlideInfo>, val cloud: List<SlideInfo>)

class SlideInfo(val content: SlideContent, val text: String, val id: String)

sealed class SlideContent {
  /** [imgUrl] is the video's picture as a data URL, shown where the video can't play. */
  class Video(val videoUrl: String, val imgUrl: String) : SlideContent()
  class Image(val image: BufferedImage) : SlideContent()
}

/** The gradients behind the slides and behind each option while it is selected. */
internal class GradientImages(val description: Image, val local: Image, val cloud: Image)
