@file:JvmName("ComposeBridges")

package com.cylerex.skradio.activities

// The calls the Java composables cannot write: names mangled by value classes and synthetic $default forms.
// Each bridge is one call into the real API; value classes travel raw.

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.window.DialogProperties
import coil.compose.AsyncImage

/**
 * Dp is a value class over Float, so Java sees this return as a raw float.
 */
@JvmName("dp") fun dp(value: Float): Dp = Dp(value)
/**
 * The nullable return forces boxing, which gives Java a Dp object where a nullable parameter needs
 * one.
 */
@JvmName("boxDp") fun boxDp(value: Dp): Dp? = value
/**
 * Updater is a value class over Composer, so Java holds the composer itself.
 */
@JvmName("updater") fun <T> updater(composer: Composer) = Updater<T>(composer)
/**
 * block runs on first composition and again only when value differs from the value remembered for
 * the node.
 */
@JvmName("set") fun <T, V> set(updater: Updater<T>, value: V, block: T.(V) -> Unit) = updater.set(value, block)

/**
 * Bridges that share a JvmName differ in parameter count, which the JVM allows as overloads.
 */
@JvmName("padding") fun padding(modifier: Modifier, horizontal: Dp, vertical: Dp) = modifier.padding(horizontal, vertical)
/**
 * The order is start, top, end, bottom, as in Modifier.padding.
 */
@JvmName("padding") fun padding(modifier: Modifier, start: Dp, top: Dp, end: Dp, bottom: Dp) = modifier.padding(start, top, end, bottom)
@JvmName("offset") fun offset(modifier: Modifier, x: Dp, y: Dp) = modifier.offset(x, y)
@JvmName("width") fun width(modifier: Modifier, width: Dp) = modifier.width(width)
@JvmName("height") fun height(modifier: Modifier, height: Dp) = modifier.height(height)
@JvmName("size") fun size(modifier: Modifier, size: Dp) = modifier.size(size)
@JvmName("background") fun background(modifier: Modifier, color: Color, shape: Shape) = modifier.background(color, shape)
@JvmName("border") fun border(modifier: Modifier, width: Dp, color: Color, shape: Shape) = modifier.border(width, color, shape)
@JvmName("borderStroke") fun borderStroke(width: Dp, color: Color) = BorderStroke(width, color)
/**
 * One radius applies to all four corners.
 */
@JvmName("roundedCornerShape") fun roundedCornerShape(size: Dp) = RoundedCornerShape(size)
/**
 * Without an interaction source, clickable creates its own and uses the theme's indication.
 */
@JvmName("clickable") fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Role?, onClick: () -> Unit) =
    modifier.clickable(enabled, onClickLabel, role, onClick)
/**
 * A null indication shows no press feedback.
 */
@JvmName("clickable") fun clickable(modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean,
    onClickLabel: String?, role: Role?, onClick: () -> Unit) = modifier.clickable(interactionSource, indication, enabled, onClickLabel, role, onClick)
@JvmName("spacedBy") fun spacedBy(space: Dp) = Arrangement.spacedBy(space)
/**
 * The alignment places the group within the leftover vertical space.
 */
@JvmName("spacedBy") fun spacedBy(space: Dp, alignment: Alignment.Vertical) = Arrangement.spacedBy(space, alignment)
/**
 * Only the colour is set; bounded and radius keep their defaults.
 */
@JvmName("ripple") fun ripple(color: Color) = ripple(color = color)
/**
 * This is a suspend function, so Java sees an extra Continuation parameter. onTap is passed by
 * name because onPress sits before it and keeps its default.
 */
suspend fun detectTapGestures(scope: PointerInputScope, onDoubleTap: ((Offset) -> Unit)?, onLongPress: ((Offset) -> Unit)?, onTap: ((Offset) -> Unit)?) =
    scope.detectTapGestures(onDoubleTap, onLongPress, onTap = onTap)

/**
 * Returns a new style and leaves the given one unchanged.
 */
@JvmName("copy") fun copy(style: TextStyle, lineBreak: LineBreak, hyphens: Hyphens) = style.copy(lineBreak = lineBreak, hyphens = hyphens)
/**
 * LineBreak, Hyphens, TextAlign and TextOverflow are value classes, so these constants reach Java
 * as their raw values.
 */
@JvmName("lineBreakParagraph") fun lineBreakParagraph() = LineBreak.Paragraph
@JvmName("hyphensAuto") fun hyphensAuto() = Hyphens.Auto
@JvmName("textAlignCenter") fun textAlignCenter() = TextAlign.Center
/**
 * Boxes the value for nullable parameters such as Text's textAlign.
 */
@JvmName("boxTextAlign") fun boxTextAlign(value: TextAlign): TextAlign? = value
@JvmName("textOverflowEllipsis") fun textOverflowEllipsis() = TextOverflow.Ellipsis

/**
 * Color is a value class over a 64-bit value, which Java holds as a raw long.
 */
@JvmName("colorBlack") fun colorBlack() = Color.Black
@JvmName("colorGray") fun colorGray() = Color.Gray
@JvmName("colorLightGray") fun colorLightGray() = Color.LightGray
@JvmName("colorWhite") fun colorWhite() = Color.White
@JvmName("boxColor") fun boxColor(value: Color): Color? = value
/**
 * equals, hashCode and toString go through Color itself. Java would otherwise compare, hash or
 * print the raw long as a plain number.
 */
@JvmName("colorEquals") fun colorEquals(first: Color, second: Color) = first == second
@JvmName("colorHashCode") fun colorHashCode(color: Color) = color.hashCode()
@JvmName("colorToString") fun colorToString(color: Color) = color.toString()

/**
 * Parameters go to Text positionally and in its own order, so a change in that order must be
 * copied here. The style default reads LocalTextStyle at the caller's composition.
 */
@Composable @JvmName("text")
fun text(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null, fontWeight: FontWeight? = null, fontFamily: FontFamily? = null, letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null, textAlign: TextAlign? = null, lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip, softWrap: Boolean = true, maxLines: Int = Int.MAX_VALUE, minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null, style: TextStyle = LocalTextStyle.current) =
    Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap,
        maxLines, minLines, onTextLayout, style)

/**
 * Arguments are passed positionally in AlertDialog's own order; unset ones keep
 * AlertDialogDefaults.
 */
@Composable @JvmName("alertDialog")
fun alertDialog(onDismissRequest: () -> Unit, confirmButton: @Composable () -> Unit, modifier: Modifier = Modifier,
    dismissButton: @Composable (() -> Unit)? = null, icon: @Composable (() -> Unit)? = null, title: @Composable (() -> Unit)? = null,
    text: @Composable (() -> Unit)? = null, shape: Shape = AlertDialogDefaults.shape, containerColor: Color = AlertDialogDefaults.containerColor,
    iconContentColor: Color = AlertDialogDefaults.iconContentColor, titleContentColor: Color = AlertDialogDefaults.titleContentColor,
    textContentColor: Color = AlertDialogDefaults.textContentColor, tonalElevation: Dp = AlertDialogDefaults.TonalElevation,
    properties: DialogProperties = DialogProperties()) =
    AlertDialog(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape, containerColor, iconContentColor,
        titleContentColor, textContentColor, tonalElevation, properties)

/**
 * Only the container colour is chosen; the other colours come from the defaults.
 */
@Composable @JvmName("textButtonColors") fun textButtonColors(containerColor: Color) = ButtonDefaults.textButtonColors(containerColor = containerColor)
@Composable @JvmName("outlinedCardColors") fun outlinedCardColors(containerColor: Color) = CardDefaults.outlinedCardColors(containerColor = containerColor)
/**
 * Passing Color.Unspecified as tint draws the vector with no tint.
 */
@Composable @JvmName("icon") fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier, tint: Color) =
    Icon(imageVector, contentDescription, modifier, tint)
/**
 * The stroke width is given as a raw Dp.
 */
@Composable @JvmName("circularProgressIndicator") fun circularProgressIndicator(modifier: Modifier, color: Color, strokeWidth: Dp) =
    CircularProgressIndicator(modifier, color, strokeWidth)
/**
 * model goes to Coil as Any?, unchanged.
 */
@Composable @JvmName("asyncImage") fun asyncImage(model: Any?, contentDescription: String?, modifier: Modifier) = AsyncImage(model, contentDescription, modifier)
