/*
 * Checks the activate panel built by ExampleActivatePanel under several platform prefixes. It
 * covers which feature buttons are listed, and how opening a feature page, going Back or opening
 * the full list changes the panel. It also checks that every feature's texts resolve. The prefix
 * is a system property set before the panel is built. Visits go into the single
 * PropertiesComponent, so reset clears both after each test to keep tests independent.
 */
package com.intellij.llmInstaller.ui

import com.intellij.llmInstaller.LLMInstallerBundle.message
import com.intellij.llmInstaller.button
import com.intellij.llmInstaller.find
import com.intellij.llmInstaller.ui.welcome.AIAssistantWelcomeExtension
import com.intellij.llmInstaller.ui.welcome.DiscoverAIWelcomePanel
import com.intellij.llmInstaller.ui.welcome.FeatureWelcomePanel
import com.intellij.llmInstaller.ui.welcome.components.WelcomeButton
import com.intellij.llmInstaller.ui.welcome.features.ExplainProblemDescriptor
import com.intellij.llmInstaller.ui.welcome.features.RewriteCommitDescriptor
import com.intellij.llmInstaller.ui.welcome.features.SqlCreatePromptLibraryDescriptor
import com.intellij.llmInstaller.ui.welcome.features.SqlGenerateByNLRequestDescriptor
import com.intellij.llmInstaller.ui.welcome.features.WelcomeFeatureVisitInfo
import com.intellij.ide.util.PropertiesComponent
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.SystemInfoRt
import example.ExampleActivatePanel
import java.awt.Component
import javax.swing.JLabel
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class AIAssistantActivatePanelTest {
  @AfterEach
  fun reset() {
    // Runs before the prefix is cleared, so the visit flags reset are those of the features the
    // test's prefix listed; a flag left set would hide its feature in later tests.
    for (feature in AIAssistantWelcomeExtension.getExtension().features) {
      PropertiesComponent.getInstance().setValue("WelcomeFeatureVisitInfo.${feature.id}", false)
    }
    System.clearProperty("idea.platform.prefix")
  }

  private fun panelFor(prefix: String): ExampleActivatePanel {
    System.setProperty("idea.platform.prefix", prefix)
    return ExampleActivatePanel(Project("test"))
  }

  private fun Component.featureButtons() = find<WelcomeButton>().map { it.text }
  private fun Component.texts() = find<JLabel>().mapNotNull { it.text }.joinToString("\n")

  @Test
  fun `an IDE without welcome features shows the suggestions`() {
    val panel = panelFor("PhpStorm")
    // PhpStorm gets no feature buttons; the panel shows every activate suggestion and the
    // all-features text instead.
    assertEquals(emptyList<String>(), panel.featureButtons())
    for (suggestion in AIAssistantActivatePanel.activateSuggestions) assertTrue(suggestion.text in panel.texts())
    assertTrue(message("panel.activate.all.features") in panel.texts())
  }

  @Test
  fun `a feature opened from the short list is marked visited and leaves the list after Back`() {
    val panel = panelFor("idea")
    // Under the idea prefix the short list holds two features, explain-problem first.
    assertEquals(listOf(ExplainProblemDescriptor.button, RewriteCommitDescriptor.button), panel.featureButtons())

    // The first button opens ExplainProblemDescriptor's page at index 0, and opening it records
    // the visit.
    panel.find<WelcomeButton>().first().doClick()
    val page = panel.find<FeatureWelcomePanel>().single()
    assertEquals(ExplainProblemDescriptor to 0, page.descriptor to page.index)
    assertTrue(WelcomeFeatureVisitInfo.isVisited(ExplainProblemDescriptor))

    // Back removes the page, and the visited feature no longer shows, so one button is left.
    page.button(message("welcome.back")).doClick()
    assertEquals(emptyList<FeatureWelcomePanel>(), panel.find<FeatureWelcomePanel>())
    assertEquals(listOf(RewriteCommitDescriptor.button), panel.featureButtons())
  }

  @Test
  fun `discover all lists every feature under the banner and opens a feature's page`() {
    val panel = panelFor("DataGrip")
    // DataGrip lists eight feature buttons on the panel itself.
    assertEquals(8, panel.featureButtons().size)

    panel.button(message("welcome.discover.all")).doClick()
    val list = panel.find<DiscoverAIWelcomePanel>().single()
    // An icon 360 pixels wide is taken as the banner of the full list.
    assertTrue(list.find<JLabel>().any { it.icon?.iconWidth == 360 })
    assertEquals(8, list.featureButtons().size)

    // The eighth button, index 7, opens SqlCreatePromptLibraryDescriptor, whose page shows its
    // main and after texts.
    list.find<WelcomeButton>()[7].doClick()
    val page = panel.find<FeatureWelcomePanel>().single()
    assertEquals(SqlCreatePromptLibraryDescriptor to 7, page.descriptor to page.index)
    assertTrue(SqlCreatePromptLibraryDescriptor.description.main!! in page.texts())
    assertTrue(SqlCreatePromptLibraryDescriptor.description.after!! in page.texts())

    // Discover all on the page returns to the full list. Back from there leaves seven buttons,
    // because the feature opened at index 7 is now visited.
    page.button(message("welcome.discover.all")).doClick()
    panel.find<DiscoverAIWelcomePanel>().single().button(message("welcome.back")).doClick()
    assertEquals(7, panel.featureButtons().size)
  }

  @Test
  fun `every feature's texts resolve, the request shortcut for this OS`() {
    System.setProperty("idea.platform.prefix", "DataGrip")
    // The DataGrip features plus the two descriptors of the idea list, so every feature shown in
    // these tests is checked.
    val features = AIAssistantWelcomeExtension.getExtension().features + ExplainProblemDescriptor + RewriteCommitDescriptor
    for (feature in features) {
      assertTrue(feature.title.isNotBlank() && feature.button.isNotBlank())
      // A description may be null; when present, each of main, before and after that is set must
      // be non-blank.
      feature.description?.run { listOfNotNull(main, before, after).forEach { assertTrue(it.isNotBlank()) } }
    }
    // The expected shortcut markup depends on the OS and must close the natural-language request
    // description.
    val shortcut = if (SystemInfoRt.isMac) "<kbd>⌘</kbd>&nbsp;<kbd>↩</kbd>" else "<kbd>Ctrl</kbd>&nbsp;<kbd>Enter</kbd>"
    assertTrue(SqlGenerateByNLRequestDescriptor.description.main!!.endsWith("press $shortcut."))
  }
}
