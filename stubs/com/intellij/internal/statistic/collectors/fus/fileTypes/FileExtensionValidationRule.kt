// Stand-in for the IntelliJ Platform's FileExtensionValidationRule: named by fields, not run here.
package com.intellij.internal.statistic.collectors.fus.fileTypes

class FileExtensionValidationRule
