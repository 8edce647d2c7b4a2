// Stand-in for the IntelliJ Platform's Kotlin UI DSL: panels of rows, rows of cells, laid out by GridBagLayout.
package com.intellij.ui.dsl.builder

import com.intellij.openapi.ui.DialogPanel
import com.intellij.ui.dsl.gridLayout.UnscaledGapsY
import com.intellij.ui.layout.ComponentPredicate
import com.intellij.util.ui.JBUI
import java.awt.Color
import java.awt.Cursor
import java.awt.GridBagConstraints
import java.awt.GridBagLayout
import java.awt.Insets
import java.awt.event.ActionEvent
import javax.swing.Box
import javax.swing.Icon
import javax.swing.JButton
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JPanel

enum class AlignX { RIGHT, FILL }
enum class RightGap { SMALL }
enum class DslComponentProperty { VERTICAL_COMPONENT_GAP }
data class VerticalComponentGap(val top: Boolean, val bottom: Boolean)

fun panel(init: Panel.() -> Unit): DialogPanel = Panel(DialogPanel()).apply(init).component

/** Changes the constraints that the component was added to its parent with. */
private fun JComponent.constrain(change: GridBagConstraints.() -> Unit) {
  val layout = parent.layout as GridBagLayout
  layout.setConstraints(this, layout.getConstraints(this).apply(change))
  revalidate()
}

private fun JComponent.bindVisible(predicate: ComponentPredicate) {
  isVisible = predicate()
  predicate.addListener { isVisible = it }
}

open class Cell<out T : JComponent>(val component: T) {
  fun align(align: AlignX): Cell<T> = apply {
    component.constrain {
      weightx = 1.0
      // A sub-panel keeps filling its cell vertically.
      if (align == AlignX.RIGHT) anchor = GridBagConstraints.EAST
      else if (fill != GridBagConstraints.BOTH) fill = GridBagConstraints.HORIZONTAL
    }
  }

  fun gap(gap: RightGap): Cell<T> = apply { component.constrain { insets = Insets(0, 0, 0, when (gap) { RightGap.SMALL -> 6 }) } }
  fun resizableColumn(): Cell<T> = apply { component.constrain { weightx = 1.0 } }
  fun visibleIf(predicate: ComponentPredicate): Cell<T> = apply { component.bindVisible(predicate) }
  fun applyToComponent(task: T.() -> Unit): Cell<T> = apply { component.task() }
}

class Panel(component: DialogPanel) : Cell<DialogPanel>(component) {
  fun row(init: Row.() -> Unit): Row {
    // In this stub each row gets its own GridBagLayout panel, so cells of different rows do not
    // line up; the platform's UI DSL aligns the cells of all rows of a panel into one grid.
    val rowPanel = JPanel(GridBagLayout()).apply {
      isOpaque = false
      add(Box.createGlue(), GridBagConstraints().apply { gridx = 99; weightx = 1e-6 })
    }
    component.add(rowPanel, GridBagConstraints().apply {
      gridy = component.componentCount
      fill = GridBagConstraints.HORIZONTAL
      weightx = 1.0
      insets = Insets(3, 0, 3, 0)
    })
    return Row(rowPanel).apply(init)
  }
}

open class Row internal constructor(private val rowPanel: JPanel) {
  private var column = 0

  fun <T : JComponent> cell(component: T): Cell<T> {
    rowPanel.add(component, GridBagConstraints().apply {
      gridx = column++
      anchor = GridBagConstraints.WEST
      insets = Insets(0, 0, 0, 12)
    })
    return Cell(component)
  }

  fun label(text: String): Cell<JLabel> = cell(JLabel(text))
  fun icon(icon: Icon): Cell<JLabel> = cell(JLabel(icon))

  /** HTML text; a text longer than about maxLineLength characters is wrapped at that width. */
  fun text(text: String, maxLineLength: Int = 70): Cell<JLabel> = cell(JLabel("<html>$text</html>")).applyToComponent {
    val maxWidth = getFontMetrics(font).charWidth('0').toLong() * maxLineLength
    if (preferredSize.width > maxWidth) this.text = "<html><body style='width:${maxWidth}px'>$text</body></html>"
  }

  /** The client property JButton.backgroundColor, as the IDE's look and feel reads it, paints the button. */
  fun button(text: String, action: (ActionEvent) -> Unit): Cell<JButton> = cell(JButton(text).apply {
    addActionListener(action)
    addPropertyChangeListener("JButton.backgroundColor") { background = it.newValue as Color }
  })

  fun link(text: String, action: (ActionEvent) -> Unit): Cell<JButton> = button(text, action).applyToComponent {
    isBorderPainted = false
    isContentAreaFilled = false
    margin = Insets(0, 0, 0, 0)
    foreground = JBUI.CurrentTheme.Link.Foreground.ENABLED
    cursor = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR)
  }

  /** A sub-panel fills its cell, so its rows start at the top. */
  fun panel(init: Panel.() -> Unit): Panel =
    Panel(cell(DialogPanel()).component.apply { constrain { fill = GridBagConstraints.BOTH; weighty = 1.0 } }).apply(init)
  fun visibleIf(predicate: ComponentPredicate): Row = apply { rowPanel.bindVisible(predicate) }
  fun customize(gaps: UnscaledGapsY): Row = apply { rowPanel.constrain { insets = Insets(gaps.top, 0, gaps.bottom, 0) } }
  fun resizableRow(): Row = apply { rowPanel.constrain { weighty = 1.0; fill = GridBagConstraints.BOTH } }
}
