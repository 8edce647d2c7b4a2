package com.intellij.llmInstaller.ui.welcome

import com.intellij.icons.AllIcons
import com.intellij.llmInstaller.BannerIconLoader
import com.intellij.llmInstaller.LLMInstallerBundle.message
import com.intellij.llmInstaller.ui.AIAssistantBasePanel
import com.intellij.llmInstaller.ui.welcome.components.WelcomeButton
import com.intellij.llmInstaller.ui.welcome.features.WelcomeFeatureDescriptor
import com.intellij.llmInstaller.ui.welcome.features.WelcomeFeatureVisitInfo
import com.intellij.openapi.project.Project
import com.intellij.ui.ScrollPaneFactory
import com.intellij.ui.dsl.builder.AlignX
import com.intellij.ui.dsl.builder.Panel
import com.intellij.ui.dsl.builder.panel
import com.intellij.util.ui.JBFont

import java.awt.BorderLayout

import javax.swing.JComponent

internal fun interface WelcomeFeatureSelectedAction {
  fun onSelected(feature: WelcomeFeatureDescriptor, index: Int)
}

/**
 * A page shown in place of the activate panel's content. Back and a feature picked on the page are
 * handed to the callbacks that the activate panel sets.
 */
abstract class BaseWelcomePanel(project: Project) : AIAssistantBasePanel(project) {
  internal var onBack: Runnable? = null
  internal var onFeatureSelected: WelcomeFeatureSelectedAction? = null

  /**
   * Builds the page, once the fields its content reads are set.
   */
  internal fun init() {
    add(ScrollPaneFactory.createScrollPane(panel { createContent() }, true), BorderLayout.CENTER)
  }

  internal abstract fun Panel.createContent()

  internal fun Panel.backRow(feature: WelcomeFeatureDescriptor?) {
    row {
      link(message("welcome.back")) {
        AIAssistantWelcomeExtension.getExtension().logger.logBackClicked(location, feature)
        onBack?.run()
      }
    }
  }
}

/**
 * A feature's page: its title, then the parts of its description that are set.
 */
internal class FeatureWelcomePanel(project: Project, val descriptor: WelcomeFeatureDescriptor, val index: Int) : BaseWelcomePanel(project) {
  var onDiscoverAll: Runnable? = null

  override fun Panel.createContent() {
    row { label(descriptor.title).component.font = JBFont.h2().asBold() }
    descriptor.description?.let { listOfNotNull(it.before, it.main, it.after) }?.forEach { row { text(it) } }
    backRow(descriptor)
    discoverAllRow(this@FeatureWelcomePanel) { onDiscoverAll?.run() }
  }
}

/**
 * Every welcome feature of the IDE, under the banner.
 */
internal class DiscoverAIWelcomePanel(project: Project, private val features: List<WelcomeFeatureDescriptor>) : BaseWelcomePanel(project) {
  override fun Panel.createContent() {
    row { icon(BannerIconLoader()) }
    row { label(message("welcome.discover.title")).component.font = JBFont.h2().asBold() }
    featureButtons(features.withIndex(), this@DiscoverAIWelcomePanel, NavigationType.FULL_LIST) { feature, index ->
      onFeatureSelected?.onSelected(feature, index)
    }
    backRow(null)
  }
}

/**
 * The activate panel's short list: the features not visited yet, then a link to the full list.
 */
internal fun createShortDiscoverAI(
  parent: JComponent,
  @Suppress("UNUSED_PARAMETER") project: Project,
  onFeatureSelected: WelcomeFeatureSelectedAction,
  onDiscoverAll: Runnable,
): JComponent = panel {
  row { label(message("welcome.discover.short.title")) }
  val features = AIAssistantWelcomeExtension.getExtension().features.withIndex()
  featureButtons(features.filterNot { WelcomeFeatureVisitInfo.isVisited(it.value) }, parent, NavigationType.SHORT_LIST, onFeatureSelected)
  discoverAllRow(parent, onDiscoverAll)
}

/**
 * A button per feature; the index is the feature's place among all the IDE's features.
 */
private fun Panel.featureButtons(
  features: Iterable<IndexedValue<WelcomeFeatureDescriptor>>,
  location: Any,
  navigationType: NavigationType,
  onSelected: WelcomeFeatureSelectedAction,
) {
  for ((index, feature) in features) {
    row {
      cell(WelcomeButton().apply {
        text = feature.button
        icon = feature.icon
        rightIcon = AllIcons.General.ArrowRight
        addActionListener {
          AIAssistantWelcomeExtension.getExtension().logger.logFeatureDescriptionOpened(location.location, feature, index, navigationType)
          onSelected.onSelected(feature, index)
        }
      }).align(AlignX.FILL)
    }
  }
}

private fun Panel.discoverAllRow(location: Any, onDiscoverAll: Runnable) {
  row {
    link(message("welcome.discover.all")) {
      AIAssistantWelcomeExtension.getExtension().logger.logWelcomeGuideOpened(location.location)
      onDiscoverAll.run()
    }
  }
}
