// The host's part, as the IDE does it: creates the actions that plugin.xml registers and opens a project window.
package example

import com.intellij.llmInstaller.ui.AIAssistantActivatePanel
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.project.Project
import javax.swing.JFrame
import javax.swing.JMenu
import javax.swing.JMenuBar
import javax.swing.JMenuItem
import javax.swing.SwingUtilities
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Element

/** The activate panel as a host shows it: a plain subclass. */
class ExampleActivatePanel(project: Project) : AIAssistantActivatePanel(project)

/** The actions of plugin.xml with their texts, each created from its class. */
fun pluginActions(): List<Pair<String, AnAction>> {
  val xml = AnAction::class.java.getResourceAsStream("/META-INF/plugin.xml").use { DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(it) }
  val actions = xml.getElementsByTagName("action")
  return (0 until actions.length).map { actions.item(it) as Element }.map {
    it.getAttribute("text") to Class.forName(it.getAttribute("class")).getDeclaredConstructor().newInstance() as AnAction
  }
}

fun main() = SwingUtilities.invokeLater {
  val project = Project("example")
  JFrame("${project.name} - AI Assistant").apply {
    defaultCloseOperation = JFrame.EXIT_ON_CLOSE
    jMenuBar = JMenuBar().apply {
      add(JMenu("Tools").apply {
        for ((text, action) in pluginActions()) add(JMenuItem(text)).addActionListener { action.actionPerformed(AnActionEvent(project)) }
      })
    }
    contentPane = ExampleActivatePanel(project)
    setSize(520, 640)
    setLocationRelativeTo(null)
    isVisible = true
  }
}
