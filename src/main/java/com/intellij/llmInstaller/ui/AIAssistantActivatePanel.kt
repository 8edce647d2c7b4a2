/*
 * Builds the body of an AI assistant activation panel and swaps it in place for welcome and
 * feature-detail panels. On construction, resetContent wraps the DSL panel from createPanel in a
 * scroll pane and then calls updateState. createPanel stacks overridable hooks (top, buttons,
 * feature descriptions, bottom). Depending on the welcome extension, the feature section shows
 * either a static suggestion list or a short discover component whose callbacks lead to
 * showWelcomeFeatureDescriptor. That method clears this container and shows the chosen panel, and
 * its onBack rebuilds the original content.
 */
package com.intellij.llmInstaller.ui

import com.intellij.llmInstaller.LLMIcons
import com.intellij.llmInstaller.LLMInstallerBundle
import com.intellij.llmInstaller.ui.welcome.AIAssistantWelcomeExtension
import com.intellij.llmInstaller.ui.welcome.BaseWelcomePanel
import com.intellij.llmInstaller.ui.welcome.FeatureWelcomePanel
import com.intellij.llmInstaller.ui.welcome.WelcomeFeatureSelectedAction
import com.intellij.llmInstaller.ui.welcome.createShortDiscoverAI
import com.intellij.llmInstaller.ui.welcome.features.WelcomeFeatureDescriptor
import com.intellij.llmInstaller.ui.welcome.features.WelcomeFeatureVisitInfo
import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.DialogPanel
import com.intellij.ui.ScrollPaneFactory
import com.intellij.ui.components.JBScrollPane
import com.intellij.ui.dsl.builder.AlignX
import com.intellij.ui.dsl.builder.DslComponentProperty
import com.intellij.ui.dsl.builder.Panel
import com.intellij.ui.dsl.builder.Row
import com.intellij.ui.dsl.builder.RightGap
import com.intellij.ui.dsl.builder.VerticalComponentGap
import com.intellij.ui.dsl.builder.panel
import com.intellij.ui.dsl.gridLayout.UnscaledGapsY

import java.awt.BorderLayout

import org.jetbrains.annotations.ApiStatus

@ApiStatus.Internal
abstract class AIAssistantActivatePanel(
  project: Project
) : AIAssistantBasePanel(project) {

  /**
   * This runs while the superclass part of a subclass is being constructed, so overrides of
   * updateState and the Panel hooks execute before the subclass's own property initializers have
   * run.
   */
  init {
    resetContent()
  }

  private fun resetContent() {
    val scrollPane = ScrollPaneFactory.createScrollPane(createPanel(), true) as JBScrollPane
    scrollPane.setOverlappingScrollBar(true)
    // Each call adds another scroll pane, so any caller that rebuilds must call removeAll first,
    // as onBack does.
    add(scrollPane, BorderLayout.CENTER)
    updateState()
  }

  protected open fun updateState() {

  }

  // region createPanel
  /**
   * Creates a panel with all panels collected below together with top panel.
   */
  private fun createPanel(): DialogPanel = panel {
      createTopPanel()
      row {
      }
      // resizableRow lets this row take the remaining height, and resizableColumn with AlignX.FILL
      // stretches the inner panel to the full width.
      row {
        panel {
          // This empty row only adds the 12-unit bottom gap before the buttons section.
          row { }.mediumSpaceAfter()

          createButtonsPanel()
          createFeatureDescriptionsPanel()
          createBottomPanel()
        }.resizableColumn().align(AlignX.FILL)
      }.resizableRow()
    }

  /**
   * Creates the upper panel.
   *
   * Allows to fill the upper panel above the main actions and descriptor panels, that are below this one.
   */
  protected open fun Panel.createTopPanel() {
  }

  /**
   * Creates the panel with actions and descriptors initialized in previous steps.
   *
   * @see createButtonsPanel - response for buttons
   * @see createFeatureDescriptionsPanel - response for descriptions
   */
  protected open fun Panel.createBottomPanel() {
  }

  /**
   * Creates panel with main actions.
   */
  protected open fun Panel.createButtonsPanel() {
  }

  /**
   * Replaces the row's vertical gaps with a 12-unit bottom gap and a zero top gap, and returns the
   * same row so it can be chained.
   */
  protected fun <T : Row> T.mediumSpaceAfter(): T {
    customize(UnscaledGapsY(bottom = 12))
    return this
  }

  /**
   * Creates feature description list or discover panel.
   */
  protected open fun Panel.createFeatureDescriptionsPanel() {
    // Availability is checked each time the panel is built, so a rebuild through onBack can take
    // the other branch.
    if (!AIAssistantWelcomeExtension.getExtension().isAvailable()) {
      for (suggestion in activateSuggestions) {
        row {
          icon(suggestion.icon)
            .gap(RightGap.SMALL)
            .applyToComponent { putClientProperty(DslComponentProperty.VERTICAL_COMPONENT_GAP, VerticalComponentGap(false, false)) }
          // Int.MAX_VALUE as the maximum line length keeps the DSL from wrapping the suggestion
          // text by length.
          text(suggestion.text, Int.MAX_VALUE)
        }
      }

      row {
        text(LLMInstallerBundle.message("panel.activate.all.features"))
      }.customize(UnscaledGapsY(bottom = 18))
    }
    else {
      row {
        // Picking a feature passes that descriptor and its index, while the second callback opens
        // the discover-all view using null and -1.
        cell(createShortDiscoverAI(this@AIAssistantActivatePanel, project,
                                   WelcomeFeatureSelectedAction { feature, index -> showWelcomeFeatureDescriptor(feature, index) },
                                   { showWelcomeFeatureDescriptor(null, -1) }))
          .align(AlignX.FILL)
      }.customize(UnscaledGapsY(bottom = 18))
    }
  }

  private fun showWelcomeFeatureDescriptor(featureDescriptor: WelcomeFeatureDescriptor?, index: Int) {
    // A null descriptor selects the extension's discover-all panel, and the index is then unused.
    val panel = if (featureDescriptor == null) AIAssistantWelcomeExtension.getExtension().createDiscoverAI(project)
    else {
      WelcomeFeatureVisitInfo.setVisited(featureDescriptor)
      FeatureWelcomePanel(project, featureDescriptor, index).apply {
        onDiscoverAll = Runnable { showWelcomeFeatureDescriptor(null, -1) }
        init()
      }
    }.also {
      // All current children, including the scroll pane, are removed, so the new panel replaces
      // everything rather than stacking.
      removeAll()
      it.onBack = Runnable {
        // Going back rebuilds the whole activation content, so updateState runs again.
        removeAll()
        resetContent()
        revalidate()
        repaint()
      }
      // Further selections re-enter this method and replace the current panel, so Back always
      // returns straight to the activation content.
      it.onFeatureSelected = WelcomeFeatureSelectedAction(::showWelcomeFeatureDescriptor)
      configureFeatureWelcomePanel(it)
    }
    add(panel)
    focusDefaultComponent()
    revalidate()
    repaint()
  }

  /**
   * Subclass hook, called after the navigation callbacks are set but before the panel is added.
   */
  protected open fun configureFeatureWelcomePanel(panel: BaseWelcomePanel) {
  }
  // endregion

  companion object {
    /**
     * This list is shared by all instances, and its messages are resolved once, when the companion
     * object is initialized.
     */
    val activateSuggestions = listOf(
      ActivateSuggestion(LLMIcons.Login.FeatureContext, LLMInstallerBundle.message("panel.activate.suggestion.enjoy.ai.features")),
      ActivateSuggestion(LLMIcons.Login.FeatureComment, LLMInstallerBundle.message("panel.activate.suggestion.ask.anything")),
      ActivateSuggestion(LLMIcons.Login.FeatureCodeBlock, LLMInstallerBundle.message("panel.activate.suggestion.generate.code")),
      ActivateSuggestion(LLMIcons.Login.FeatureAnswer, LLMInstallerBundle.message("panel.activate.suggestion.explain.errors")),
      ActivateSuggestion(LLMIcons.Login.FeatureDocs, LLMInstallerBundle.message("panel.activate.suggestion.generate.commit.messages"))
    )
  }

}
