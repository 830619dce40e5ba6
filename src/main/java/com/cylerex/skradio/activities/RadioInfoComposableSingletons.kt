package com.cylerex.skradio.activities

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The compiler's static lambdas of RadioInfoActivity.kt (its ComposableSingletons) that RadioInfoComposables calls:
 * the news and social dialogs' title and text, and the dialog buttons' labels.
 */
object RadioInfoComposableSingletons {
    /**
     * JvmName keeps the getter named like the property, so Java callers use newsDialogTitle()
     * rather than getNewsDialogTitle(). Each lambda is built once and reused on every call.
     */
    @get:JvmName("newsDialogTitle") val newsDialogTitle: @Composable () -> Unit = { Text("News") }
    @get:JvmName("newsDialogText") val newsDialogText: @Composable () -> Unit = { Text("Open the full story in your browser?") }
    /**
     * The RowScope receiver matches the content slot of Material 3 buttons, so these labels can be
     * passed in directly as button content.
     */
    @get:JvmName("newsConfirmLabel") val newsConfirmLabel: @Composable RowScope.() -> Unit = { Text("Open") }
    @get:JvmName("newsDismissLabel") val newsDismissLabel: @Composable RowScope.() -> Unit = { Text("Cancel") }
    @get:JvmName("socialDialogTitle") val socialDialogTitle: @Composable () -> Unit = { Text("Open link") }
    @get:JvmName("socialDialogText") val socialDialogText: @Composable () -> Unit = { Text("Open this page in your browser?") }
    @get:JvmName("socialConfirmLabel") val socialConfirmLabel: @Composable RowScope.() -> Unit = { Text("Open") }
    @get:JvmName("socialDismissLabel") val socialDismissLabel: @Composable RowScope.() -> Unit = { Text("Cancel") }
    @get:JvmName("barItemOkLabel") val barItemOkLabel: @Composable RowScope.() -> Unit = { Text("OK") }
    @get:JvmName("infoItemConfirmLabel") val infoItemConfirmLabel: @Composable RowScope.() -> Unit = { Text("Open") }
    @get:JvmName("infoItemDismissLabel") val infoItemDismissLabel: @Composable RowScope.() -> Unit = { Text("Cancel") }
}
