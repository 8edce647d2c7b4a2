/*
 * Builds a modal dialog that presents local and cloud AI completion as two animated, selectable
 * panels, each paired with a slide carousel, and an action that opens it. The action loads three
 * gradient images and content chosen by the current theme, then constructs and shows the window.
 * The window takes a coroutine scope from a project-level holder for its animations and cancels
 * that scope when it is disposed. A statistics sink records the showing and cancelling of the
 * window, section selection, slide views and button clicks.
 */
package com.intellij.llmInstaller.ui.promo

import com.intellij.codeInsight.inline.completion.options.InlineCompletionConfigurable
import com.intellij.icons.AllIcons
import com.intellij.ide.BrowserUtil
import com.intellij.llmInstaller.LLMIcons
import com.intellij.llmInstaller.LLMInstallerBundle
import com.intellij.llmInstaller.LLMInstallerBundle.message
import com.intellij.llmInstaller.ui.welcome.components.DisclosureButtonUI
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.components.service
import com.intellij.openapi.options.ShowSettingsUtil
import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.DialogWrapper
import com.intellij.openapi.util.Disposer
import com.intellij.platform.util.coroutines.childScope
import com.intellij.ui.ColorUtil
import com.intellij.ui.JBColor
import com.intellij.ui.dsl.builder.AlignX
import com.intellij.ui.dsl.builder.panel
import com.intellij.util.ui.JBFont
import com.intellij.util.ui.JBUI
import com.intellij.util.ui.UIUtil
import java.awt.Image
import java.awt.event.ActionListener
import javax.imageio.ImageIO
import javax.swing.JComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * The chooser gives each option a carousel of slides plus a panel that fades its details in when
 * selected and runs a deselection animation otherwise.
 */
private class AiPromoWindow(val project: Project, val gradientImages: GradientImages, val content: AiPromoContent) : DialogWrapper(project) {
  /**
   * A child of the project-wide scope, so animations stop when either the project scope ends or
   * this dialog's disposable runs.
   */
  private val scope: CoroutineScope = project.service<AiPromoScopeHolder>().scope.childScope("AI Promo Window Animations")

  /**
   * Declared before the init block because Kotlin runs initializers in order, and init() below
   * builds the center panel, which already reads this sink.
   */
  val statisticsSink: AiPromoWindowStatisticsSink =  AiPromoWindowStatisticsSink()

  init {
    // Cancelling here ties animation coroutines to the dialog's lifetime.
    Disposer.register(myDisposable) { scope.cancel() }

    // Builds the content through createCenterPanel, so scope and statisticsSink must already be
    // set above.
    init()
    title = LLMInstallerBundle.message("ai.promo.window.title")
    isResizable = false
  }

  /**
   * Returning null for both the cancel action and the south panel leaves the dialog without a
   * bottom button row.
   */
  override fun createCancelAction(): ActionListener? = null
  override fun createSouthPanel(): JComponent? = null

  /**
   * show() blocks until the dialog closes, so exitCode is final in the finally block.
   */
  override fun show() {
    statisticsSink.windowShown()
    try {
      super.show()
    } finally {
      // Only a cancel close is recorded as closed; the cloud enable button closes with
      // OK_EXIT_CODE and is logged as a button click instead.
      if (exitCode == CANCEL_EXIT_CODE) {
        statisticsSink.windowClosed()
      }
    }
  }

  /**
   * Both options are built the same way: a carousel, a selection callback reporting the section,
   * and a panel whose rows are tied to the selected predicate.
   */
  override fun createCenterPanel(): JComponent {
    return AnimatedOptionChooser(scope)
      .withOption(
        option = SlideCarousel(
          content.local,
          scope,
          gradientImages.description,
          onSlideShown = statisticsSink::slideShown,
        ),
        onSelected = {
          statisticsSink.sectionSelected(AiPromoWindowStatistics.Section.Local)
        },
        panel = { builder, selected ->
          builder.setDeselectedBackground(
            getOpaqueBackground(
              DisclosureButtonUI.DEFAULT_BACKGROUND,
              UIUtil.getPanelBackground()
            )
          )
          builder.animate(
            OptionPanel(
              selected,
              gradientImages.local,
              content = panel {
                // The title stays visible in both states, while the status label next to it
                // appears only when selected.
                row {
                  label(message("ai.promo.window.local.title")).component.font = JBFont.h2().asBold()

                  // Wrapping fadeForeground inside fadeIcon animates both the status text colour
                  // and its checkmark icon.
                  builder.fadeIcon(builder.fadeForeground(label(message("ai.promo.window.local.status")).apply {
                    component.foreground = JBUI.CurrentTheme.RunWidget.RUNNING_BACKGROUND
                    component.icon = AllIcons.General.GreenCheckmark
                  }.align(AlignX.RIGHT))).visibleIf(selected)
                }

                // Each feature row is hidden when this option is deselected.
                builder.rowWithIconAndText(this, LLMIcons.Promo.AiLocalCompletion, message("ai.promo.window.local.completion.label")).visibleIf(selected)
                builder.rowWithIconAndText(this, LLMIcons.Promo.AiLocalDisconnected, message("ai.promo.window.local.disconnected.label")).visibleIf(selected)
                builder.rowWithIconAndText(this, LLMIcons.Promo.AiLocalLicensed, message("ai.promo.window.local.licensed.label")).visibleIf(selected)
                builder.rowWithIconAndText(this, LLMIcons.Promo.AiLocalPrivacy, message("ai.promo.window.privacy.label")).visibleIf(selected)
              },
              note = panel {
                row {
                  // Opens the inline completion settings on top of this dialog without closing it.
                  builder.fadeButton(button(message("ai.promo.window.local.configure.button")) {
                    statisticsSink.buttonClicked(AiPromoWindowStatistics.SectionButtonType.LocalConfigure)
                    ShowSettingsUtil.getInstance().showSettingsDialog(project, InlineCompletionConfigurable::class.java)
                  }.apply {
                    // The button can never take focus.
                    component.isRequestFocusEnabled = false
                    component.isFocusable = false
                    // Uses the same opaque colour as the deselected background set above, so the
                    // button matches the panel around it.
                    component.putClientProperty("JButton.backgroundColor", getOpaqueBackground(DisclosureButtonUI.DEFAULT_BACKGROUND, UIUtil.getPanelBackground()))
                    component.putClientProperty("JButton.borderColor", JBUI.CurrentTheme.Button.buttonOutlineColorStart(false))
                  })
                }.visibleIf(selected)
              },
              backgroundColor = JBColor(ColorUtil.fromHex("#57965C"), ColorUtil.fromHex("#57965C")),
            ),
            updateDeselection = { component, progress -> component.animateDeselection(progress) }
          )
        }
      )
      .withOption(
        option = SlideCarousel(
          content.cloud,
          scope,
          gradientImages.description,
          onSlideShown = statisticsSink::slideShown,
        ),
        onSelected = {
          statisticsSink.sectionSelected(AiPromoWindowStatistics.Section.Cloud)
        },
        panel = { builder, selected ->
          builder.setDeselectedBackground(
            getOpaqueBackground(
              DisclosureButtonUI.DEFAULT_BACKGROUND,
              UIUtil.getPanelBackground()
            )
          )
          builder.animate(
            OptionPanel(
              selected,
              gradientImages.cloud,
              content = panel {
                // Mirrors the local title row, but the status label has no icon, so only its
                // foreground fades.
                row {
                  label(message("ai.promo.window.cloud.title")).component.font = JBFont.h2().asBold()

                  builder.fadeForeground(label(message("ai.promo.window.cloud.status")).apply {
                    component.foreground = JBUI.CurrentTheme.Advertiser.foreground()
                  }).align(AlignX.RIGHT).visibleIf(selected)
                }
                builder.rowWithIconAndText(this, LLMIcons.Promo.AiCloudModels, message("ai.promo.window.cloud.models.label")).visibleIf(selected)

                builder.rowWithIconAndText(this, LLMIcons.Promo.AiCloudFeatures, message("ai.promo.window.cloud.features.label")).visibleIf(selected)
                builder.rowWithIconAndText(this, LLMIcons.Promo.AiCloudPrivacy, message("ai.promo.window.privacy.label")).visibleIf(selected)
              },
              note = panel {
                row {
                  // The label's link colour is held in a client property so that it can be
                  // animated.
                  val commentLabel = cell(CommentLabel(message("ai.promo.window.cloud.terms.comment"))).align(AlignX.FILL).apply {
                    component.putClientProperty("commentLabel.linkColor", JBUI.CurrentTheme.Link.Foreground.ENABLED)
                    // Clicking the link opens the service terms page in the system browser.
                    component.setAction {
                      BrowserUtil.browse("https://www.jetbrains.com/legal/docs/terms/jetbrains-ai-service/")
                    }
                  }
                  // Fades the link colour together with the text colour, so the link does not stay
                  // fully visible while the rest fades.
                  builder.fadeProperties(builder.fadeForeground(commentLabel), "commentLabel.linkColor")
                }.visibleIf(selected)
                row {
                  // Closing with OK_EXIT_CODE makes show() skip the windowClosed record.
                  builder.fadeButton(button(message("ai.promo.window.cloud.enable.button")) {
                    statisticsSink.buttonClicked(AiPromoWindowStatistics.SectionButtonType.CloudEnable)
                    close(OK_EXIT_CODE)
                  }.apply {
                    component.putClientProperty("JButton.backgroundColor", EnableButtonColors.backgroundColor)
                    component.foreground = JBUI.CurrentTheme.Button.defaultButtonForeground()
                    component.putClientProperty("JButton.borderColor", EnableButtonColors.borderColor)
                    component.isFocusable = false
                  })
                }.visibleIf(selected)
              },
              backgroundColor = JBColor(ColorUtil.fromHex("#465FF3"), ColorUtil.fromHex("#465FF3"))
            ),
            updateDeselection = { component, progress -> component.animateDeselection(progress) }
          )
        }
      )
      .selectByDefault(1)
  }
}

/** A project service; the platform hands it a scope that ends with the project. */
internal class AiPromoScopeHolder(val scope: CoroutineScope)

/** Shows the AI promo window for the action's project, with the content for the current theme. */
internal class ShowAiPromoWindowAction : AnAction() {
  /**
   * Does nothing when the event has no project.
   */
  override fun actionPerformed(e: AnActionEvent) {
    val project = e.project ?: return
    // Each name maps to a resource at /promo/gradient_<name>.png.
    val gradients = GradientImages(loadGradient("description"), loadGradient("local"), loadGradient("cloud"))
    // A theme that is not bright counts as dark when choosing the promo content.
    AiPromoWindow(project, gradients, readPromoContent(isDark = !JBColor.isBright())).show()
  }

  /**
   * ImageIO.read throws IllegalArgumentException when getResource returns null for a missing file.
   */
  private fun loadGradient(name: String): Image = ImageIO.read(AiPromoWindow::class.java.getResource("/promo/gradient_$name.png"))
}
