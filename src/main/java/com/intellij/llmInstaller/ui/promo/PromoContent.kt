/*
 * Loads the promo window's slides from a content.json under a folder named by the platform prefix
 * in the plugin's distribution directory, then converts each local and cloud entry into a
 * SlideInfo. The isDark flag selects "_dark" variants of both image files and video addresses.
 * Video slides become a remote video address plus an inline PNG preview; image slides become a
 * decoded image.
 */
package com.intellij.llmInstaller.ui.promo

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import com.intellij.ide.plugins.getPluginDistDirByClass
import com.intellij.llmInstaller.LLMInstallerBundle
import com.intellij.util.PlatformUtils
import java.nio.file.Files
import java.util.Base64
import javax.imageio.ImageIO
import kotlin.io.path.inputStream

fun readPromoContent(isDark: Boolean): AiPromoContent {
  val mapper = ObjectMapper().registerKotlinModule()
  // A null distribution directory raises an error, while a missing file instead fails when its
  // stream is opened.
  val dto = AiPromoContent::class.java.getPluginDistDirByClass()?.resolve("promo/${PlatformUtils.getPlatformPrefix()}/content.json")
    ?.let { path -> path.inputStream().use { mapper.readValue<AiPromoContentDto>(it) } } ?: error("Content for AI Promo Window not found")

  return AiPromoContent(dto.local.map { it.toSlideInfo(isDark) }, dto.cloud.map { it.toSlideInfo(isDark) })
}

private fun SlideInfoDto.toSlideInfo(isDark: Boolean): SlideInfo {
  // For example, id "chat" with isDark true gives "chat_dark.png".
  val fileName = "$id${if (isDark) "_dark" else ""}.png"
  val imagePath = AiPromoContent::class.java.getPluginDistDirByClass()?.resolve("promo/${PlatformUtils.getPlatformPrefix()}/$fileName")
            ?: error("Cannot read resources for $id")
  val slideContent: SlideContent = when (type) {
    ContentTypeDto.Video -> {
      SlideContent.Video(videoUrl = getVideoUrl(id, isDark),
                         imgUrl = "data:image/png;base64," + Base64.getEncoder().encodeToString(Files.readAllBytes(imagePath)))
    }
    ContentTypeDto.Image -> {
      // ImageIO.read returns null when no reader can decode the file, so the assertion then
      // throws.
      SlideContent.Image(imagePath.inputStream().use { ImageIO.read(it) }!!)
    }
  }

  val descriptionKey = "ai.promo.feature.$id.description"
  return SlideInfo(
    content = slideContent,
    text = LLMInstallerBundle.message(descriptionKey),
    id = id
  )
}

private fun getVideoUrl(id: String, isDark: Boolean): String {
  val rawProductName = PlatformUtils.getPlatformPrefix()
  // Only the exact prefix "idea" is rewritten; any other prefix goes into the path unchanged.
  val productCode = if (rawProductName == "idea") "Idea" else rawProductName
  return "https://resources.jetbrains.com/storage/products/llm/video/${productCode}/promo/" +
         "$id${if (isDark) "_dark" else ""}.webm"
}

/**
 * Unknown JSON fields are skipped, but type must equal an enum constant name exactly.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
private data class SlideInfoDto(val id: String, val type: ContentTypeDto)

private enum class ContentTypeDto { Video, Image }

private data class AiPromoContentDto(val local: List<SlideInfoDto>, val cloud: List<SlideInfoDto>)
