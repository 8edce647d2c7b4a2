/*
 * Builds an option chooser that animates between options. Each option's card sits in a column
 * under a CardLayout area that shows the selected option's own component. While an option's panel
 * is built, OptionBuilder collects fade callbacks. AnimatedOptionChooser keeps them in an Option,
 * whose progress setter runs them all. Selecting an option first fades the old one to 1, then
 * switches the card, repacks the window and fades the new one to 0, all in one coroutine on the
 * Main dispatcher.
 */
package com.intellij.llmInstaller.ui.promo

import com.intellij.ui.dsl.builder.Cell
import com.intellij.ui.dsl.builder.Panel
import com.intellij.ui.dsl.builder.RightGap
import com.intellij.ui.dsl.builder.Row
import com.intellij.ui.layout.ComponentPredicate
import com.intellij.util.ui.UIUtil
import java.awt.AlphaComposite
import java.awt.BorderLayout
import java.awt.CardLayout
import java.awt.Color
import java.awt.Component
import java.awt.Graphics
import java.awt.Graphics2D
import java.awt.GridBagConstraints
import java.awt.GridBagLayout
import java.awt.Insets
import java.awt.event.MouseAdapter
import java.awt.event.MouseEvent
import javax.swing.BorderFactory
import javax.swing.Icon
import javax.swing.JButton
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.SwingUtilities
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Blends [from] into [to]: progress 0 gives [from], 1 gives [to]. */
internal fun mix(from: Color, to: Color, progress: Float): Color {
  // The blend is linear and rounded, per channel and for alpha too. For example, red going from 0
  // to 200 at progress 0.25 gives 50.
  fun channel(a: Int, b: Int) = (a + (b - a) * progress).roundToInt()
  return Color(channel(from.red, to.red), channel(from.green, to.green), channel(from.blue, to.blue), channel(from.alpha, to.alpha))
}

/** The opaque color that a translucent [color] shows over [background]. */
internal fun getOpaqueBackground(color: Color, background: Color): Color = mix(background, Color(color.rgb), color.alpha / 255f)

/**
 * Width and height are delegated to the wrapped icon. Painting goes through a copy of the Graphics
 * with SrcOver at alpha, so the caller's composite is left as it was.
 */
private class AlphaIcon(private val icon: Icon, private val alpha: Float) : Icon by icon {
  override fun paintIcon(c: Component?, g: Graphics, x: Int, y: Int) {
    val g2 = g.create() as Graphics2D
    g2.composite = AlphaComposite.SrcOver.derive(alpha)
    icon.paintIcon(c, g2, x, y)
    g2.dispose()
  }
}

/**
 * Setting value notifies every listener, even when the value is unchanged.
 */
private class SelectedPredicate : ComponentPredicate() {
  private val listeners = mutableListOf<(Boolean) -> Unit>()
  var value = false
    set(value) {
      field = value
      listeners.forEach { it(value) }
    }

  override fun invoke(): Boolean = value
  override fun addListener(listener: (Boolean) -> Unit) {
    listeners += listener
  }
}

/**
 * Builds one option's panel. Everything it fades follows the option's deselection progress, from 0
 * (selected) to 1 (deselected), toward the deselected background.
 */
internal class OptionBuilder {
  /**
   * animate copies this into the panel's background when it is called, but the fade lambdas read
   * it each time they run. Setting it after animate therefore changes the fade target but not the
   * panel's background.
   */
  private var deselectedBackground: Color = UIUtil.getPanelBackground()
  /**
   * Each callback runs with the new deselection progress whenever the owning Option's progress is
   * set.
   */
  internal val updates = mutableListOf<(Float) -> Unit>()
  /**
   * withOption reads this right after running its builder lambda, so the lambda must call animate
   * or the lateinit read throws.
   */
  internal lateinit var panel: JComponent

  fun setDeselectedBackground(color: Color) {
    deselectedBackground = color
  }

  /** [component] is the option's panel, painted over the deselected background. */
  fun <T : JComponent> animate(component: T, updateDeselection: (T, Float) -> Unit) {
    panel = component
    component.background = deselectedBackground
    updates += { updateDeselection(component, it) }
  }

  fun <T : JComponent> fadeForeground(cell: Cell<T>): Cell<T> {
    // The starting color is captured now, so it must already be set on the cell. At progress 0.5
    // the text sits halfway to the deselected background.
    val color = cell.component.foreground
    updates += { cell.component.foreground = mix(color, deselectedBackground, it) }
    return cell
  }

  fun fadeIcon(cell: Cell<JLabel>): Cell<JLabel> {
    // A label without an icon gets no callback. The icon's alpha is 1 - progress: fully drawn when
    // selected, invisible when deselected.
    val icon = cell.component.icon ?: return cell
    updates += { cell.component.icon = AlphaIcon(icon, 1 - it) }
    return cell
  }

  fun fadeButton(cell: Cell<JButton>): Cell<JButton> =
    fadeProperties(fadeForeground(cell), "JButton.backgroundColor", "JButton.borderColor")

  /** Fades the colors kept in the component's client properties under [keys]. */
  fun <T : JComponent> fadeProperties(cell: Cell<T>, vararg keys: String): Cell<T> {
    for (key in keys) {
      // Each key must already hold a Color, or the cast throws.
      val color = cell.component.getClientProperty(key) as Color
      updates += { cell.component.putClientProperty(key, mix(color, deselectedBackground, it)) }
    }
    return cell
  }

  fun rowWithIconAndText(panel: Panel, icon: Icon, text: String): Row = panel.row {
    fadeIcon(icon(icon).gap(RightGap.SMALL))
    fadeForeground(label(text))
  }
}

/**
 * Options one under another, below the selected option's own component. Selecting another option
 * fades the old one out and collapses it to its title, then expands the new one and fades it in.
 */
internal class AnimatedOptionChooser(private val scope: CoroutineScope) : JPanel(BorderLayout()) {
  /**
   * progress starts at 1 without running any update; only later assignments push values to the
   * builder's callbacks.
   */
  private class Option(val builder: OptionBuilder, val selected: SelectedPredicate, val onSelected: () -> Unit) {
    var progress = 1f
      set(value) {
        field = value
        builder.updates.forEach { it(value) }
      }
  }

  private val options = mutableListOf<Option>()
  private val cards = CardLayout()
  private val optionComponents = JPanel(cards)
  private val optionPanels = JPanel(GridBagLayout())
  private var animation: Job? = null

  init {
    optionPanels.border = BorderFactory.createEmptyBorder(0, 12, 12, 12)
    add(optionComponents, BorderLayout.CENTER)
    add(optionPanels, BorderLayout.SOUTH)
  }

  fun withOption(option: JComponent, onSelected: () -> Unit, panel: (OptionBuilder, ComponentPredicate) -> Unit): AnimatedOptionChooser {
    // The position doubles as the card's name, so card "0" and select(0) refer to the same option.
    val index = options.size
    val builder = OptionBuilder()
    val selected = SelectedPredicate()
    // This runs before the Option exists, so the lambda can register fades and call animate to set
    // builder.panel.
    panel(builder, selected)
    options += Option(builder, selected, onSelected)
    optionComponents.add(option, "$index")
    // gridx 0 with the default relative gridy stacks each panel under the previous one, with a
    // 12px top inset between them.
    optionPanels.add(builder.panel, GridBagConstraints().apply {
      gridx = 0
      fill = GridBagConstraints.HORIZONTAL
      weightx = 1.0
      insets = Insets(12, 0, 0, 0)
    })
    builder.panel.addMouseListener(object : MouseAdapter() {
      override fun mouseClicked(e: MouseEvent) = select(index)
    })
    return this
  }

  /** Selects at once, without reporting it as the user's choice. */
  fun selectByDefault(index: Int): JComponent {
    // Selection and progress are set directly, so no fade plays and onSelected is not called.
    options.forEachIndexed { i, option ->
      option.selected.value = i == index
      option.progress = if (i == index) 0f else 1f
    }
    cards.show(optionComponents, "$index")
    return this
  }

  private fun select(index: Int) {
    val option = options[index]
    // Clicking the already selected option does nothing. For any other option, onSelected runs
    // before the animation starts.
    if (option.selected()) return
    option.onSelected()
    // A cancelled run leaves options at partial progress. The next run continues from there,
    // because fade starts from each option's current progress.
    animation?.cancel()
    animation = scope.launch(Dispatchers.Main) {
      // Only options still flagged as selected fade out, and each one reaches 1 before its flag is
      // cleared.
      for (old in options.filter { it.selected() }) {
        fade(old, 1f)
        old.selected.value = false
      }
      option.selected.value = true
      cards.show(optionComponents, "$index")
      // The window is resized to fit the newly shown card before the fade-in begins.
      SwingUtilities.getWindowAncestor(this@AnimatedOptionChooser)?.pack()
      fade(option, 0f)
    }
  }

  /**
   * Progress moves linearly over FRAMES steps of FRAME_MS each. Going from 1 to 0 gives 0.9, 0.8,
   * and so on down to 0.0, about 200 ms per fade.
   */
  private suspend fun fade(option: Option, target: Float) {
    val start = option.progress
    for (frame in 1..FRAMES) {
      option.progress = start + (target - start) * frame / FRAMES
      delay(FRAME_MS)
    }
  }

  private companion object {
    const val FRAMES = 10
    const val FRAME_MS = 20L
  }
}
