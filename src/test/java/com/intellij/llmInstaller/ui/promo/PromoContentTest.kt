/*
 * Checks what readPromoContent(isDark) loads: the Local and Cloud slide lists, placeholder images
 * and localized texts. Video slides must have a URL carrying the platform prefix, plus _dark for
 * the dark theme. Their picture must be the bundled PNG inlined as a data URL. With no prefix set,
 * the content and video paths are those of Idea, so the prefix is cleared after each test.
 */
package com.intellij.llmInstaller.ui.promo

import com.intellij.ide.plugins.getPluginDistDirByClass
import com.intellij.llmInstaller.LLMInstallerBundle
import java.nio.file.Files
import java.nio.file.NoSuchFileException
import java.util.Base64
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class PromoContentTest {
  @AfterEach
  fun resetPrefix() {
    System.clearProperty("idea.platform.prefix")
  }

  @Test
  fun `slides of the IDE's content for the light and the dark theme`() {
    for ((isDark, suffix) in listOf(false to "", true to "_dark")) {
      val content = readPromoContent(isDark)
      assertEquals(listOf("localCompletion"), content.local.map { it.id })
      assertEquals(listOf("chat", "codeGeneration"), content.cloud.map { it.id })

      val image = (content.cloud[0].content as SlideContent.Image).image
      // The dark placeholders are opaque, the light ones transparent.
      assertEquals(if (isDark) 0xFF2B2D30.toInt() else 0, image.getRGB(0, 0))
      assertEquals(LLMInstallerBundle.message("ai.promo.feature.chat.description"), content.cloud[0].text)

      val video = content.cloud[1].content as SlideContent.Video
      assertEquals("https://resources.jetbrains.com/storage/products/llm/video/Idea/promo/codeGeneration$suffix.webm", video.videoUrl)
      // The PNG is read from promo/idea in the folder the test classes load from; the data URL
      // must hold exactly its Base64 bytes.
      val picture = Files.readAllBytes(AiPromoContent::class.java.getPluginDistDirByClass()!!.resolve("promo/idea/codeGeneration$suffix.png"))
      assertEquals("data:image/png;base64," + Base64.getEncoder().encodeToString(picture), video.imgUrl)
    }
  }

  @Test
  fun `other products keep their prefix in the video address`() {
    System.setProperty("idea.platform.prefix", "DataGrip")
    // For DataGrip the first Cloud slide is a video named sqlGeneration under the DataGrip prefix.
    val video = readPromoContent(false).cloud[0].content as SlideContent.Video
    assertEquals("https://resources.jetbrains.com/storage/products/llm/video/DataGrip/promo/sqlGeneration.webm", video.videoUrl)
  }

  @Test
  fun `a product without content fails when its content is opened`() {
    System.setProperty("idea.platform.prefix", "Unknown")
    // A prefix with no content files makes reading throw NoSuchFileException rather than give
    // empty lists.
    assertThrows<NoSuchFileException> { readPromoContent(false) }
  }
}
