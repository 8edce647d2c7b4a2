/*
 * Chooses the welcome features for the running IDE by its platform prefix. It also holds a logger
 * and builds the full feature-list page. getExtension creates a new instance on every call, so
 * callers get equal lists for the same prefix but never a shared object. The DataGrip prefix gets
 * eight SQL features and idea gets two. Any other prefix gets an empty list, and isAvailable then
 * returns false.
 */
package com.intellij.llmInstaller.ui.welcome

import com.intellij.llmInstaller.ui.welcome.features.ExplainProblemDescriptor
import com.intellij.llmInstaller.ui.welcome.features.RewriteCommitDescriptor
import com.intellij.llmInstaller.ui.welcome.features.SqlAskInsightsDescriptor
import com.intellij.llmInstaller.ui.welcome.features.SqlAttachSchemaDescriptor
import com.intellij.llmInstaller.ui.welcome.features.SqlCorrectSyntaxDescriptor
import com.intellij.llmInstaller.ui.welcome.features.SqlCreatePromptLibraryDescriptor
import com.intellij.llmInstaller.ui.welcome.features.SqlExplainQueriesDescriptor
import com.intellij.llmInstaller.ui.welcome.features.SqlGenerateByNLRequestDescriptor
import com.intellij.llmInstaller.ui.welcome.features.SqlOptimizeQueryDescriptor
import com.intellij.llmInstaller.ui.welcome.features.SqlUseCorrectObjectsDescriptor
import com.intellij.llmInstaller.ui.welcome.features.WelcomeFeatureDescriptor
import com.intellij.openapi.project.Project
import com.intellij.util.PlatformUtils

/**
 * The welcome features of the running IDE, chosen by its platform prefix. Where there are none,
 * the activate panel shows its plain suggestions instead of the feature lists.
 */
internal class AIAssistantWelcomeExtension private constructor(val features: List<WelcomeFeatureDescriptor>) {
  /**
   * Each instance creates its own logger of this type.
   */
  val logger: AIAssistantWelcomeLogger = EmptyAIAssistantWelcomeLogger()

  fun isAvailable(): Boolean = features.isNotEmpty()

  /**
   * init is called after construction because the panel builds its content there, once its
   * features field is set.
   */
  fun createDiscoverAI(project: Project): BaseWelcomePanel = DiscoverAIWelcomePanel(project, features).apply { init() }

  companion object {
    /**
     * The order of each list fixes the index that feature buttons pass on selection and to the
     * logger.
     */
    fun getExtension(): AIAssistantWelcomeExtension = AIAssistantWelcomeExtension(
      when (PlatformUtils.getPlatformPrefix()) {
        "DataGrip" -> listOf(SqlGenerateByNLRequestDescriptor, SqlAttachSchemaDescriptor, SqlUseCorrectObjectsDescriptor,
                             SqlExplainQueriesDescriptor, SqlOptimizeQueryDescriptor, SqlCorrectSyntaxDescriptor,
                             SqlAskInsightsDescriptor, SqlCreatePromptLibraryDescriptor)
        "idea" -> listOf(ExplainProblemDescriptor, RewriteCommitDescriptor)
        else -> emptyList()
      }
    )
  }
}
