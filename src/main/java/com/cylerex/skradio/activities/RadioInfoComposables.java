/*
 * Builds the Jetpack Compose pieces of a radio station info screen: one layout that places
 * caller-supplied section slots for portrait or landscape, plus the sections themselves. Most
 * sections read a String or List from a `RadioViewModel` State and render text, images, chips, ad
 * views or a horizontally scrolling list of related stations. Several items share one pattern: a
 * remembered Boolean `MutableState` decides whether an `AlertDialog` is shown, a tap sets it true,
 * and the dialog buttons set it false and may run a callback. Each public composable first builds
 * a dirty-flag word from its inputs, skips its body when every input reports unchanged, and
 * registers a wrapper that re-runs it with the same arguments when its restart scope is
 * invalidated. The paddings and modifiers shared between sections are built once, when the class
 * loads.
 */
package com.cylerex.skradio.activities;

import app.core.RadioUtils;
import app.core.ResourceStrings;

import ads.AdManager;

import alarm.Radio;

import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.Indication;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import com.cylerex.skradio.R;
import com.cylerex.skradio.model.Social;
import com.cylerex.skradio.viewModel.AppTheme;
import com.cylerex.skradio.viewModel.PurchaseViewModel;
import com.cylerex.skradio.viewModel.RadioViewModel;

import components.ExpandableTextKt;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/* compiled from: RadioInfoActivity.kt */
public abstract class RadioInfoComposables {

    /**
     * Horizontal-only inset of 10dp with no vertical padding. Radio name, genres, description and
     * category titles all use it, usually chained with titleModifier so they share the same side
     * margins.
     */
    private static final Modifier horizontalPaddingModifier = ComposeBridges.padding(Modifier.Companion, ComposeBridges.dp(10), 0.0f);

    /**
     * Horizontal inset of 15dp, set in the static block. It indents the news text, the
     * similar-radios row, the socials flow row and each info item, so changing it moves all of
     * these together.
     */
    private static final float sectionPadding;

    /**
     * Top-only padding of 15dp, set in the static block. It is chained after other modifiers to
     * open a vertical gap above the name, news card, description, category titles, badge rows and
     * socials.
     */
    private static final Modifier titleModifier;

    /**
     * 10dp value used as the corner radius of the rounded border and clip on both the large
     * station logo and the small logos of similar stations.
     */
    private static final float smallPadding;

    static {
        // One value feeds both sectionPadding and the top padding of titleModifier. Changing it
        // alters side insets and vertical section gaps at the same time.
        float padding = 15;
        sectionPadding = ComposeBridges.dp(padding);
        titleModifier = ComposeBridges.padding(Modifier.Companion, 0.0f, ComposeBridges.dp(padding), 0.0f, 0.0f);
        smallPadding = ComposeBridges.dp(10);
    }

    /**
     * Composable body for the dialog title of showRadioInfoItem. When the incoming flags have the
     * low two bits equal to 2 ("same" with no force bit), it calls skipToGroupEnd and keeps the
     * output of the last pass. Otherwise it draws str with default text styling. Tracing calls run
     * only while a composition trace is active and do not change what is drawn.
     */
    private static final Unit radioInfoItemText(String str, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1946728742, changed, -1, "com.cylerex.skradio.activities.RadioInfoItem.<anonymous> (RadioInfoActivity.kt:791)");
            }
            ComposeBridges.text(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Dialog body text for showRadioInfoItem. It uses the same skip rule as radioInfoItemText and
     * draws str with default styling, so any visual difference between title and body comes from
     * the AlertDialog slots and not from this code.
     */
    private static final Unit radioInfoItemTextSecondary(String str, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1311121977, changed, -1, "com.cylerex.skradio.activities.RadioInfoItem.<anonymous> (RadioInfoActivity.kt:792)");
            }
            ComposeBridges.text(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for showRadioInfoItem. It ORs 1 into the saved flags so the next pass runs the
     * body instead of skipping, passes defaults through unchanged so omitted arguments are
     * substituted the same way again, and ignores the runtime's own force argument.
     */
    private static final Unit radioInfoItemWrapper(String label, String value, Function0 onClick, Function0 onLongClick, String dialogTitle, String dialogText, AppTheme theme, int changed, int defaults, Composer composer, int force) {
        showRadioInfoItem(label, value, onClick, onLongClick, dialogTitle, dialogText, theme, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Shows the title from the view model's title state as centred 22sp text in the theme
     * highlight colour, and draws nothing when the title is blank. viewModel is compared by
     * identity (changedInstance) and theme by equality (changed). Each writes 4 into its bit pair
     * when it differs and 2 when it is the same, unless the caller already filled those bits.
     */
    public static final void showRadioName(final RadioViewModel viewModel, final AppTheme theme, Composer composer, final int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(theme, "theme");
        Composer restarted = composer.startRestartGroup(745695505);
        if ((changed & 6) == 0) {
            // Bits 1–2 (mask 6) describe viewModel. The flags are only computed here when the
            // caller left them at zero, which means "unknown".
            dirty = (restarted.changedInstance(viewModel) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            // Bits 4–5 (mask 48) describe theme: 32 means it differs from the last pass and 16
            // means it is equal.
            dirty |= restarted.changed(theme) ? 32 : 16;
        }
        // Mask 19 keeps the force bit 1 plus the "same" bits 2 and 16. Example: both inputs
        // unchanged give dirty 18, and 18 & 19 is 18, so the body is skipped. If theme changed,
        // dirty is 2 | 32 = 34, and 34 & 19 is 2, so the body runs.
        if (restarted.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(745695505, dirty, -1, "com.cylerex.skradio.activities.RadioName (RadioInfoActivity.kt:615)");
            }
            // Reading State.getValue during composition subscribes this restart scope, so a later
            // title change re-runs showRadioName without its caller recomposing.
            State countryState = viewModel.getTitleState();
            // A title of spaces or tabs counts as blank and draws nothing. The else branch still
            // opens a replace group so the single endReplaceGroup below is always balanced.
            if (!StringsKt.isBlank(readRadioNameText(countryState))) {
                // Each branch uses a different replace-group key. When the title switches between
                // blank and non-blank, the runtime replaces the content instead of reusing the
                // slots of the other branch.
                restarted.startReplaceGroup(1444085391);
                String radioNameText = readRadioNameText(countryState);
                int textAlign = ComposeBridges.textAlignCenter();
                long textColor = theme.getHighlightColor();
                long fontSize = TextUnitKt.getSp(22);
                // The title is padded first (10dp sides, 15dp top) and then wraps its content,
                // centred inside the padded space, with centred text alignment.
                ComposeBridges.text(radioNameText, SizeKt.wrapContentSize(horizontalPaddingModifier.then(titleModifier), Alignment.Companion.getCenter(), false), textColor, fontSize, null, null, null, 0L, null, ComposeBridges.boxTextAlign(textAlign), 0L, 0, false, 0, 0, null, null, restarted, 3072, 0, 130544);
            } else {
                restarted.startReplaceGroup(1414826289);
            }
            restarted.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restarted.skipToGroupEnd();
        }
        // endRestartGroup returns a scope only when the runtime keeps one for this call. The
        // lambda given to it lets the runtime re-run showRadioName alone, with the same viewModel,
        // theme and original flags.
        ScopeUpdateScope scope = restarted.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) (nested, flags) -> showRadioNameWrapper(viewModel, theme, changed, (Composer) nested, (Integer) flags));
        }
    }

    /**
     * Unchecked cast. The title state must hold a String, or the cast throws ClassCastException
     * when the title is read.
     */
    private static final String readRadioNameText(State state) {
        return (String) state.getValue();
    }

    private static final Unit showRadioNameWrapper(RadioViewModel viewModel, AppTheme theme, int changed, Composer composer, int force) {
        showRadioName(viewModel, theme, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Shows the news text in a bordered card when it is non-empty. Tapping the card opens a
     * confirm dialog only if a news link is also present; confirming opens the link and then calls
     * onLinkOpened. Bit 2 of defaults means onLinkOpened was omitted, and it is then treated as
     * null.
     */
    public static final void showRadioNews(final RadioViewModel viewModel, Function0 onLinkOpened, final AppTheme theme, Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(theme, "theme");
        Composer restarted = composer.startRestartGroup(-1282815339);
        if ((changed & 6) == 0) {
            dirty = (restarted.changedInstance(viewModel) ? 4 : 2) | changed;
        }
        // defaults & 2 checks the second parameter. When it is omitted, its flag bits are forced
        // to 48 ("static"), so no comparison is made for a value that will be replaced.
        int skipCallback = defaults & 2;
        Function0 callback;
        if (skipCallback != 0) {
            dirty |= 48;
            callback = onLinkOpened;
        } else if ((changed & 48) == 0) {
            callback = onLinkOpened;
            dirty |= restarted.changedInstance(onLinkOpened) ? 32 : 16;
        } else {
            callback = onLinkOpened;
        }
        if ((changed & 384) == 0) {
            dirty |= restarted.changed(theme) ? 256 : 128;
        }
        // Mask 147 = 128 + 16 + 2 + 1 and 146 = 128 + 16 + 2. The body is skipped only when
        // viewModel, onLinkOpened and theme all report same or static and the force bit is clear.
        if (restarted.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            // The default is substituted only on the running path. On the skip path callback keeps
            // the argument as passed, and that is the value the restart lambda captures.
            if (skipCallback != 0) {
                callback = null;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1282815339, dirty, -1, "com.cylerex.skradio.activities.RadioNews (RadioInfoActivity.kt:712)");
            }
            // Both states are read here. subtitleState holds the news text and genreState holds
            // the news link, whatever their names say; both readers below cast their values to
            // String.
            final State subtitleState = viewModel.getNewsState();
            final State genreState = viewModel.getNewsLinkState();
            // The Android Context comes from the LocalContext composition local and is needed
            // later by ResourceStrings.openUri when the link is opened.
            final Context context = (Context) restarted.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            if (readNewsText(subtitleState).length() > 0) {
                restarted.startReplaceGroup(267553814);
                // First-composition pattern: rememberedValue returns the Empty sentinel only the
                // first time. The Boolean state is created once, starting false, and survives
                // later recompositions, so an open dialog stays open.
                Object stored = restarted.rememberedValue();
                Composer.Companion composerCompanion = Composer.Companion;
                if (stored == composerCompanion.getEmpty()) {
                    stored = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                    restarted.updateRememberedValue(stored);
                }
                final MutableState showDialog = (MutableState) stored;
                MutableState dialogState;
                State linkState;
                // The dialog needs both the flag and a non-empty link. If the link becomes empty
                // while the flag is true, the dialog disappears but the flag stays true until
                // something resets it.
                if ((Boolean) showDialog.getValue() && readNewsLink(genreState).length() > 0) {
                    restarted.startReplaceGroup(267653200);
                    // Dialog colours come from app resources, not from theme: primary for the
                    // container and text_white100 for title and body, so the dialog looks the same
                    // under every theme.
                    long containerColor = ColorResources_androidKt.colorResource(R.color.primary, restarted, 6);
                    long titleColor = ColorResources_androidKt.colorResource(R.color.text_white100, restarted, 6);
                    long textColor = ColorResources_androidKt.colorResource(R.color.text_white100, restarted, 6);
                    Object storedDismiss = restarted.rememberedValue();
                    if (storedDismiss == composerCompanion.getEmpty()) {
                        // The dismiss handler (outside tap or back) is built once. It only
                        // captures showDialog, which is itself remembered, so it never needs
                        // rebuilding.
                        storedDismiss = (Function0) () -> dismissNewsDialog(showDialog);
                        restarted.updateRememberedValue(storedDismiss);
                    }
                    Function0 onDismiss = (Function0) storedDismiss;
                    final Function0 capturedCallback = callback;
                    // The confirm slot captures the context, link state, resolved callback, theme
                    // and dialog state. Wrapping it with rememberComposableLambda keeps one lambda
                    // instance across passes while its captured values are updated.
                    Function2 confirmContent = (nested, flags) -> newsLinkButton(context, genreState, capturedCallback, theme, showDialog, (Composer) nested, (Integer) flags);
                    Function2 confirmButton = ComposableLambdaKt.rememberComposableLambda(-659022169, true, confirmContent, restarted, 54);
                    // The dismiss button only closes the dialog and does not run onLinkOpened.
                    Function2 dismissButton = ComposableLambdaKt.rememberComposableLambda(1712694697, true, (Function2) (nested, flags) -> newsDismissButton(theme, showDialog, (Composer) nested, (Integer) flags), restarted, 54);
                    RadioInfoComposableSingletons singletons = RadioInfoComposableSingletons.INSTANCE;
                    // Title, body text and button labels come from the shared
                    // RadioInfoComposableSingletons holder rather than being built here.
                    Function2 title = singletons.newsDialogTitle();
                    Function2 text = singletons.newsDialogText();
                    // Copies into dialogState and linkState give the card-click lambda below
                    // effectively final locals to capture, with the same objects in both branches.
                    dialogState = showDialog;
                    linkState = genreState;
                    ComposeBridges.alertDialog(onDismiss, confirmButton, null, dismissButton, null, title, text, null, containerColor, 0L, titleColor, textColor, 0.0f, null, restarted, 1772598, 0, 12948);
                } else {
                    linkState = genreState;
                    dialogState = showDialog;
                    restarted.startReplaceGroup(234495693);
                }
                restarted.endReplaceGroup();
                // Card styling: a 1dp border in the theme border colour, the theme secondary
                // colour as the card colour, 10dp side padding and then the shared 15dp top gap.
                BorderStroke border = ComposeBridges.borderStroke(ComposeBridges.dp(1), theme.getBorderColor());
                CardColors cardColors = ComposeBridges.outlinedCardColors(theme.getSecondaryColor(), restarted, 0);
                Modifier cardModifier = ComposeBridges.padding(Modifier.Companion, ComposeBridges.dp(10), 0.0f).then(titleModifier);
                // changed compares linkState by equality. The click handler is rebuilt only when a
                // different state object arrives; a new link value inside the same state is read
                // at tap time instead.
                boolean linkChanged = restarted.changed(linkState);
                Object storedClick = restarted.rememberedValue();
                if (linkChanged || storedClick == composerCompanion.getEmpty()) {
                    final MutableState clickDialog = dialogState;
                    final State clickLink = linkState;
                    storedClick = (Function0) () -> showNewsDialogIfLink(clickDialog, clickLink);
                    restarted.updateRememberedValue(storedClick);
                }
                final State textState = subtitleState;
                // The whole card is clickable. Its content lambda renders the news text inside the
                // card's column scope through newsTextCard.
                CardKt.OutlinedCard(ComposeBridges.clickable(cardModifier, true, null, null, (Function0) storedClick), null, cardColors, null, border, (Function3) ComposableLambdaKt.rememberComposableLambda(-551443802, true, (Function3) (cardScope, nested, flags) -> newsTextCard(theme, textState, (ColumnScope) cardScope, (Composer) nested, (Integer) flags), restarted, 54), restarted, 196608, 10);
            } else {
                restarted.startReplaceGroup(234495693);
            }
            restarted.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restarted.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restarted.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures the callback as resolved above: null on the running path
            // when it was omitted, or the original argument on the skip path.
            final Function0 capturedCallback = callback;
            scope.updateScope((Function2) (nested, flags) -> showRadioNewsWrapper(viewModel, capturedCallback, theme, changed, defaults, (Composer) nested, (Integer) flags));
        }
    }

    /**
     * Reads the news text; the state must hold a String. An empty string hides the whole card.
     */
    private static final String readNewsText(State state) {
        return (String) state.getValue();
    }

    /**
     * Reads the news link; the state must hold a String. An empty link keeps taps on the card from
     * opening the dialog.
     */
    private static final String readNewsLink(State state) {
        return (String) state.getValue();
    }

    /**
     * Called by the AlertDialog on an outside tap or back press. It only hides the dialog; the
     * link is not opened.
     */
    private static final Unit dismissNewsDialog(MutableState showDialog) {
        showDialog.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    /**
     * Confirm button of the news dialog. Its click handler is rebuilt when the context instance,
     * the link state or the callback changes, so a tap always uses the current values.
     */
    private static final Unit newsLinkButton(final Context context, final State linkState, final Function0 onLinkOpened, AppTheme theme, final MutableState showDialog, Composer composer, final int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-659022169, changed, -1, "com.cylerex.skradio.activities.RadioNews.<anonymous> (RadioInfoActivity.kt:724)");
            }
            // The three checks are combined with a non-short-circuit OR, so every
            // changed/changedInstance call runs and each one updates its own stored comparison
            // value.
            boolean inputsChanged = composer.changedInstance(context) | composer.changed(linkState) | composer.changed(onLinkOpened);
            Object stored = composer.rememberedValue();
            if (inputsChanged || stored == Composer.Companion.getEmpty()) {
                stored = (Function0) () -> openNewsLink(showDialog, context, onLinkOpened, linkState);
                composer.updateRememberedValue(stored);
            }
            ButtonKt.TextButton((Function0) stored, null, false, null, ComposeBridges.textButtonColors(theme.getPrimaryColor(), composer, 0), null, null, null, null, RadioInfoComposableSingletons.INSTANCE.newsConfirmLabel(), composer, 805306368, 494);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Order matters: the dialog flag is cleared first so the dialog closes even if opening the
     * link does not return normally. The link is read at tap time, so the newest value is used.
     * onLinkOpened runs last and is skipped when null.
     */
    private static final Unit openNewsLink(MutableState showDialog, Context context, Function0 onLinkOpened, State linkState) {
        showDialog.setValue(Boolean.FALSE);
        ResourceStrings.INSTANCE.openUri(context, Uri.parse(readNewsLink(linkState)));
        if (onLinkOpened != null) {
            onLinkOpened.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Dismiss button of the news dialog. Its handler captures only the remembered flag, so it is
     * built once and reused.
     */
    private static final Unit newsDismissButton(AppTheme theme, final MutableState showDialog, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1712694697, changed, -1, "com.cylerex.skradio.activities.RadioNews.<anonymous> (RadioInfoActivity.kt:736)");
            }
            Object stored = composer.rememberedValue();
            if (stored == Composer.Companion.getEmpty()) {
                stored = (Function0) () -> hideNewsDialog(showDialog);
                composer.updateRememberedValue(stored);
            }
            ButtonKt.TextButton((Function0) stored, null, false, null, ComposeBridges.textButtonColors(theme.getPrimaryColor(), composer, 0), null, null, null, null, RadioInfoComposableSingletons.INSTANCE.newsDismissLabel(), composer, 805306374, 494);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Hides the news dialog when its dismiss button is pressed. Neither the link nor the callback
     * is touched.
     */
    private static final Unit hideNewsDialog(MutableState showDialog) {
        showDialog.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    /**
     * Runs on a card tap. With an empty link the tap does nothing; otherwise the flag is set and
     * the dialog appears on the next pass. The link is checked when the tap happens, not when the
     * card was composed.
     */
    private static final Unit showNewsDialogIfLink(MutableState showDialog, State linkState) {
        if (readNewsLink(linkState).length() > 0) {
            showDialog.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }

    /**
     * Card content: the news text in the theme's secondary text colour, centred, filling the card
     * width with 15dp side and 10dp vertical padding. The text is read inside this lambda, so a
     * news change can invalidate this content on its own.
     */
    private static final Unit newsTextCard(AppTheme theme, State textState, ColumnScope OutlinedCard, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(OutlinedCard, "$this$OutlinedCard");
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-551443802, changed, -1, "com.cylerex.skradio.activities.RadioNews.<anonymous> (RadioInfoActivity.kt:760)");
            }
            String newsText = readNewsText(textState);
            long textColor = theme.getSecondaryTextColor();
            int textAlign = ComposeBridges.textAlignCenter();
            ComposeBridges.text(newsText, SizeKt.fillMaxWidth(ComposeBridges.padding(Modifier.Companion, sectionPadding, ComposeBridges.dp(10)), 1.0f), textColor, 0L, null, null, null, 0L, null, ComposeBridges.boxTextAlign(textAlign), 0L, 0, false, 0, 0, null, null, composer, 48, 0, 130552);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for showRadioNews. It forces a real run with changed | 1 and passes defaults
     * through so an omitted onLinkOpened is again replaced by null.
     */
    private static final Unit showRadioNewsWrapper(RadioViewModel viewModel, Function0 onLinkOpened, AppTheme theme, int changed, int defaults, Composer composer, int force) {
        showRadioNews(viewModel, onLinkOpened, theme, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Arranges every section slot of the radio info screen for one orientation. Each Function2 argument
     * is a caller-supplied slot that is invoked in a fixed order, and that order is the on-screen
     * order. The parameters are spread over three flag words: changed holds the first ten slots,
     * changed1 the next ten, and changed2 holds theme, isLoading and orientation.
     */
    public static final void showScreenLayout(final Function2 radioImage, final Function2 radioName, final Function2 genres, final Function2 radioDescription, final Function2 radioNews, final Function2 infoWebsite, final Function2 infoStreamAddress, final Function2 infoBitrate, final Function2 infoNowPlaying, final Function2 similarRadios, final Function2 contactDeveloper, final Function2 adBanner, final Function2 backIcon, final Function2 likeIcon, final Function2 shareIcon, final Function2 verified, final Function2 position, final Function2 socials, final Function2 categoryInfo, final Function2 categoryContactDeveloper, final AppTheme theme, final MutableState isLoading, final int orientation, Composer composer, final int changed, final int changed1, final int changed2) {
        Intrinsics.checkNotNullParameter(radioImage, "radioImage");
        Intrinsics.checkNotNullParameter(radioName, "radioName");
        Intrinsics.checkNotNullParameter(genres, "genres");
        Intrinsics.checkNotNullParameter(radioDescription, "radioDescription");
        Intrinsics.checkNotNullParameter(radioNews, "radioNews");
        Intrinsics.checkNotNullParameter(infoWebsite, "infoWebsite");
        Intrinsics.checkNotNullParameter(infoStreamAddress, "infoStreamAddress");
        Intrinsics.checkNotNullParameter(infoBitrate, "infoBitrate");
        Intrinsics.checkNotNullParameter(infoNowPlaying, "infoNowPlaying");
        Intrinsics.checkNotNullParameter(similarRadios, "similarRadios");
        Intrinsics.checkNotNullParameter(contactDeveloper, "contactDeveloper");
        Intrinsics.checkNotNullParameter(adBanner, "adBanner");
        Intrinsics.checkNotNullParameter(backIcon, "backIcon");
        Intrinsics.checkNotNullParameter(likeIcon, "likeIcon");
        Intrinsics.checkNotNullParameter(shareIcon, "shareIcon");
        Intrinsics.checkNotNullParameter(verified, "verified");
        Intrinsics.checkNotNullParameter(position, "position");
        Intrinsics.checkNotNullParameter(socials, "socials");
        Intrinsics.checkNotNullParameter(categoryInfo, "categoryInfo");
        Intrinsics.checkNotNullParameter(categoryContactDeveloper, "categoryContactDeveloper");
        Intrinsics.checkNotNullParameter(theme, "theme");
        Intrinsics.checkNotNullParameter(isLoading, "isLoading");
        // From here each slot's flags sit at shift 3k within its word, with k from 0 to 9.
        // Example: similarRadios is slot 9 of the first word, so it writes 1 << 29 (536870912)
        // when changed and 1 << 28 (268435456) when the same.
        Composer restarted = composer.startRestartGroup(782541716);
        int dirty = changed;
        if ((changed & 6) == 0) {
            // Slots are compared with changedInstance, so a new lambda object counts as changed
            // even if it would draw the same content. Callers that rebuild slot lambdas on every
            // pass will make this layout re-run.
            dirty = changed | (restarted.changedInstance(radioImage) ? 4 : 2);
        }
        if ((changed & 48) == 0) {
            dirty |= restarted.changedInstance(radioName) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restarted.changedInstance(genres) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= restarted.changedInstance(radioDescription) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= restarted.changedInstance(radioNews) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= restarted.changedInstance(infoWebsite) ? 131072 : 65536;
        }
        if ((changed & 1572864) == 0) {
            dirty |= restarted.changedInstance(infoStreamAddress) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            dirty |= restarted.changedInstance(infoBitrate) ? 8388608 : 4194304;
        }
        if ((changed & 100663296) == 0) {
            dirty |= restarted.changedInstance(infoNowPlaying) ? 67108864 : 33554432;
        }
        if ((changed & 805306368) == 0) {
            dirty |= restarted.changedInstance(similarRadios) ? 536870912 : 268435456;
        }
        // The second word holds the next ten slots, from contactDeveloper (shift 0) to
        // categoryContactDeveloper (shift 27).
        int dirty1 = changed1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (restarted.changedInstance(contactDeveloper) ? 4 : 2);
        }
        if ((changed1 & 48) == 0) {
            dirty1 |= restarted.changedInstance(adBanner) ? 32 : 16;
        }
        if ((changed1 & 384) == 0) {
            dirty1 |= restarted.changedInstance(backIcon) ? 256 : 128;
        }
        if ((changed1 & 3072) == 0) {
            dirty1 |= restarted.changedInstance(likeIcon) ? 2048 : 1024;
        }
        if ((changed1 & 24576) == 0) {
            dirty1 |= restarted.changedInstance(shareIcon) ? 16384 : 8192;
        }
        if ((changed1 & 196608) == 0) {
            dirty1 |= restarted.changedInstance(verified) ? 131072 : 65536;
        }
        if ((changed1 & 1572864) == 0) {
            dirty1 |= restarted.changedInstance(position) ? 1048576 : 524288;
        }
        if ((changed1 & 12582912) == 0) {
            dirty1 |= restarted.changedInstance(socials) ? 8388608 : 4194304;
        }
        if ((changed1 & 100663296) == 0) {
            dirty1 |= restarted.changedInstance(categoryInfo) ? 67108864 : 33554432;
        }
        if ((changed1 & 805306368) == 0) {
            dirty1 |= restarted.changedInstance(categoryContactDeveloper) ? 536870912 : 268435456;
        }
        // The third word holds theme, isLoading and orientation, compared by equality. A change of
        // orientation therefore always counts as a change and re-runs the layout.
        int dirty2 = changed2;
        if ((changed2 & 6) == 0) {
            dirty2 = changed2 | (restarted.changed(theme) ? 4 : 2);
        }
        if ((changed2 & 48) == 0) {
            dirty2 |= restarted.changed(isLoading) ? 32 : 16;
        }
        if ((changed2 & 384) == 0) {
            dirty2 |= restarted.changed(orientation) ? 256 : 128;
        }
        // 306783378 is 2 << 3k summed for k = 0..9: the "same" bit of all ten slots in one word.
        // The body is skipped only when all 23 inputs report same or static and the force bit of
        // the first word is clear; a change in any one input runs it.
        if (restarted.shouldExecute((dirty & 306783379) != 306783378 || (dirty1 & 306783379) != 306783378 || (dirty2 & 147) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(782541716, dirty, dirty1, "com.cylerex.skradio.activities.ScreenLayout (RadioInfoActivity.kt:416)");
            }
            // Any orientation but landscape, including undefined, takes the portrait branch below.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Landscape tree: a root box with insets, a full-size box, and a column holding a
                // weighted row and then the ad banner. The row holds the icon column on the left,
                // then either the loading indicator or two equal-width scrolling columns.
                restarted.startReplaceGroup(-381095751);
                Modifier.Companion base = Modifier.Companion;
                // The root fills the screen with the theme background and applies window insets
                // from the systemBars insets. Both orientation branches start with the same root, so
                // only the inner arrangement differs.
                Modifier rootModifier = WindowInsetsPaddingKt.windowInsetsPadding(ComposeBridges.background(SizeKt.fillMaxSize(base, 1.0f), theme.getPrimaryColor(), RectangleShapeKt.getRectangleShape()), WindowInsets_androidKt.getSystemBars(WindowInsets.Companion, restarted, 6));
                Alignment.Companion alignment = Alignment.Companion;
                // Each layout node below repeats the same steps: get a measure policy and the
                // composite key hash, create the node on first insertion or reuse it later, then
                // set the policy, composition locals, key hash and modifier. Each node must later
                // be closed by a matching endNode.
                MeasurePolicy rootPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
                int rootHash = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
                CompositionLocalMap rootLocals = restarted.getCurrentCompositionLocalMap();
                Modifier rootMaterialized = ComposedModifierKt.materializeModifier(restarted, rootModifier);
                ComposeUiNode.Companion node = ComposeUiNode.Companion;
                Function0 rootFactory = node.getConstructor();
                // Nodes can only be emitted when the composer has an applier. invalidApplier
                // reports the failure when this layout is composed somewhere without one.
                if (restarted.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                restarted.startReusableNode();
                if (restarted.getInserting()) {
                    restarted.createNode(rootFactory);
                } else {
                    restarted.useNode();
                }
                Composer rootUpdater = ComposeBridges.updater(restarted);
                ComposeBridges.set(rootUpdater, rootPolicy, node.getSetMeasurePolicy());
                ComposeBridges.set(rootUpdater, rootLocals, node.getSetResolvedCompositionLocals());
                Function2 rootSetHash = node.getSetCompositeKeyHash();
                // The composite key hash is written to the node only when the node is new or the
                // hash differs from the stored one, so unchanged nodes skip this update.
                if (rootUpdater.getInserting() || !Intrinsics.areEqual(rootUpdater.rememberedValue(), rootHash)) {
                    rootUpdater.updateRememberedValue(rootHash);
                    rootUpdater.apply(rootHash, rootSetHash);
                }
                ComposeBridges.set(rootUpdater, rootMaterialized, node.getSetModifier());
                BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                // An inner box repeats the full-size primary-colour background of the root, but
                // without the inset padding.
                Modifier backgroundModifier = ComposeBridges.background(SizeKt.fillMaxSize(base, 1.0f), theme.getPrimaryColor(), RectangleShapeKt.getRectangleShape());
                MeasurePolicy backgroundPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
                int backgroundHash = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
                CompositionLocalMap backgroundLocals = restarted.getCurrentCompositionLocalMap();
                Modifier backgroundMaterialized = ComposedModifierKt.materializeModifier(restarted, backgroundModifier);
                Function0 backgroundFactory = node.getConstructor();
                if (restarted.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                restarted.startReusableNode();
                if (restarted.getInserting()) {
                    restarted.createNode(backgroundFactory);
                } else {
                    restarted.useNode();
                }
                Composer backgroundUpdater = ComposeBridges.updater(restarted);
                ComposeBridges.set(backgroundUpdater, backgroundPolicy, node.getSetMeasurePolicy());
                ComposeBridges.set(backgroundUpdater, backgroundLocals, node.getSetResolvedCompositionLocals());
                Function2 backgroundSetHash = node.getSetCompositeKeyHash();
                if (backgroundUpdater.getInserting() || !Intrinsics.areEqual(backgroundUpdater.rememberedValue(), backgroundHash)) {
                    backgroundUpdater.updateRememberedValue(backgroundHash);
                    backgroundUpdater.apply(backgroundHash, backgroundSetHash);
                }
                ComposeBridges.set(backgroundUpdater, backgroundMaterialized, node.getSetModifier());
                Alignment.Horizontal contentAlignment = alignment.getCenterHorizontally();
                Arrangement arrangement = Arrangement.INSTANCE;
                // This column stacks the main row above the ad banner, both centred horizontally.
                MeasurePolicy contentPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), contentAlignment, restarted, 54);
                int contentHash = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
                CompositionLocalMap contentLocals = restarted.getCurrentCompositionLocalMap();
                Modifier contentMaterialized = ComposedModifierKt.materializeModifier(restarted, base);
                Function0 contentFactory = node.getConstructor();
                if (restarted.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                restarted.startReusableNode();
                if (restarted.getInserting()) {
                    restarted.createNode(contentFactory);
                } else {
                    restarted.useNode();
                }
                Composer contentUpdater = ComposeBridges.updater(restarted);
                ComposeBridges.set(contentUpdater, contentPolicy, node.getSetMeasurePolicy());
                ComposeBridges.set(contentUpdater, contentLocals, node.getSetResolvedCompositionLocals());
                Function2 contentSetHash = node.getSetCompositeKeyHash();
                if (contentUpdater.getInserting() || !Intrinsics.areEqual(contentUpdater.rememberedValue(), contentHash)) {
                    contentUpdater.updateRememberedValue(contentHash);
                    contentUpdater.apply(contentHash, contentSetHash);
                }
                ComposeBridges.set(contentUpdater, contentMaterialized, node.getSetModifier());
                // The row takes all the space left in the column (weight 1, fill), so the ad
                // banner below keeps its natural height and stays at the bottom.
                Modifier mainModifier = ColumnScopeInstance.INSTANCE.weight(SizeKt.fillMaxSize(base, 1.0f), 1.0f, true);
                MeasurePolicy mainPolicy = RowKt.rowMeasurePolicy(arrangement.getCenter(), alignment.getCenterVertically(), restarted, 54);
                int mainHash = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
                CompositionLocalMap mainLocals = restarted.getCurrentCompositionLocalMap();
                Modifier mainMaterialized = ComposedModifierKt.materializeModifier(restarted, mainModifier);
                Function0 mainFactory = node.getConstructor();
                if (restarted.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                restarted.startReusableNode();
                if (restarted.getInserting()) {
                    restarted.createNode(mainFactory);
                } else {
                    restarted.useNode();
                }
                Composer mainUpdater = ComposeBridges.updater(restarted);
                ComposeBridges.set(mainUpdater, mainPolicy, node.getSetMeasurePolicy());
                ComposeBridges.set(mainUpdater, mainLocals, node.getSetResolvedCompositionLocals());
                Function2 mainSetHash = node.getSetCompositeKeyHash();
                if (mainUpdater.getInserting() || !Intrinsics.areEqual(mainUpdater.rememberedValue(), mainHash)) {
                    mainUpdater.updateRememberedValue(mainHash);
                    mainUpdater.apply(mainHash, mainSetHash);
                }
                ComposeBridges.set(mainUpdater, mainMaterialized, node.getSetModifier());
                RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                // The icon column fills the row height and stacks back, like and share from the
                // top, centred horizontally.
                Modifier iconsModifier = SizeKt.fillMaxHeight(base, 1.0f);
                Alignment.Horizontal iconsAlignment = alignment.getCenterHorizontally();
                MeasurePolicy iconsPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), iconsAlignment, restarted, 54);
                int iconsHash = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
                CompositionLocalMap iconsLocals = restarted.getCurrentCompositionLocalMap();
                Modifier iconsMaterialized = ComposedModifierKt.materializeModifier(restarted, iconsModifier);
                Function0 iconsFactory = node.getConstructor();
                if (restarted.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                restarted.startReusableNode();
                if (restarted.getInserting()) {
                    restarted.createNode(iconsFactory);
                } else {
                    restarted.useNode();
                }
                Composer iconsUpdater = ComposeBridges.updater(restarted);
                ComposeBridges.set(iconsUpdater, iconsPolicy, node.getSetMeasurePolicy());
                ComposeBridges.set(iconsUpdater, iconsLocals, node.getSetResolvedCompositionLocals());
                Function2 iconsSetHash = node.getSetCompositeKeyHash();
                if (iconsUpdater.getInserting() || !Intrinsics.areEqual(iconsUpdater.rememberedValue(), iconsHash)) {
                    iconsUpdater.updateRememberedValue(iconsHash);
                    iconsUpdater.apply(iconsHash, iconsSetHash);
                }
                ComposeBridges.set(iconsUpdater, iconsMaterialized, node.getSetModifier());
                // Each slot gets its own three flag bits shifted down to bits 1–3 (mask 14).
                // Example: backIcon is slot 2 of the second word, so its flags are (dirty1 >> 6) &
                // 14.
                backIcon.invoke(restarted, (dirty1 >> 6) & 14);
                likeIcon.invoke(restarted, (dirty1 >> 9) & 14);
                shareIcon.invoke(restarted, (dirty1 >> 12) & 14);
                // Closes the icon column, so the next children are added to the main row.
                restarted.endNode();
                // Reading isLoading here subscribes the layout, so toggling it re-runs
                // showScreenLayout and swaps between the indicator and the content. Each branch
                // has its own group key.
                if ((Boolean) isLoading.getValue()) {
                    restarted.startReplaceGroup(699802532);
                    // While loading, the indicator takes all the row width left after the icon
                    // column; dirty2 & 14 passes the theme's flags to its first parameter.
                    showLoadingIndicator(theme, rowScope.weight(base, 1.0f, true), restarted, dirty2 & 14);
                    restarted.endReplaceGroup();
                } else {
                    restarted.startReplaceGroup(700017300);
                    // Left half of the content: weight 1 in the row, its own scroll state, and a
                    // vertical arrangement that centres the image, name, genres and badges.
                    Modifier headerModifier = rowScope.weight(SizeKt.fillMaxSize(ScrollKt.verticalScroll(base, ScrollKt.rememberScrollState(0, restarted, 0, 1), true, null, false), 1.0f), 1.0f, true);
                    Alignment.Horizontal headerAlignment = alignment.getCenterHorizontally();
                    MeasurePolicy headerPolicy = ColumnKt.columnMeasurePolicy(arrangement.getCenter(), headerAlignment, restarted, 54);
                    int headerHash = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
                    CompositionLocalMap headerLocals = restarted.getCurrentCompositionLocalMap();
                    Modifier headerMaterialized = ComposedModifierKt.materializeModifier(restarted, headerModifier);
                    Function0 headerFactory = node.getConstructor();
                    if (restarted.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    restarted.startReusableNode();
                    if (restarted.getInserting()) {
                        restarted.createNode(headerFactory);
                    } else {
                        restarted.useNode();
                    }
                    Composer headerUpdater = ComposeBridges.updater(restarted);
                    ComposeBridges.set(headerUpdater, headerPolicy, node.getSetMeasurePolicy());
                    ComposeBridges.set(headerUpdater, headerLocals, node.getSetResolvedCompositionLocals());
                    Function2 headerSetHash = node.getSetCompositeKeyHash();
                    if (headerUpdater.getInserting() || !Intrinsics.areEqual(headerUpdater.rememberedValue(), headerHash)) {
                        headerUpdater.updateRememberedValue(headerHash);
                        headerUpdater.apply(headerHash, headerSetHash);
                    }
                    ComposeBridges.set(headerUpdater, headerMaterialized, node.getSetModifier());
                    // Spacers of 20dp above and below the header block. They are built from
                    // padding on an otherwise empty Spacer.
                    float headerSpacing = 20;
                    SpacerKt.Spacer(ComposeBridges.padding(base, 0.0f, ComposeBridges.dp(headerSpacing), 0.0f, 0.0f), restarted, 6);
                    radioImage.invoke(restarted, dirty & 14);
                    radioName.invoke(restarted, (dirty >> 3) & 14);
                    genres.invoke(restarted, (dirty >> 6) & 14);
                    // The badge row is full width with the 15dp top gap and places verified and
                    // position side by side, centred.
                    Modifier badgesModifier = SizeKt.fillMaxWidth(base, 1.0f).then(titleModifier);
                    MeasurePolicy badgesPolicy = RowKt.rowMeasurePolicy(arrangement.getCenter(), alignment.getTop(), restarted, 6);
                    int badgesHash = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
                    CompositionLocalMap badgesLocals = restarted.getCurrentCompositionLocalMap();
                    Modifier badgesMaterialized = ComposedModifierKt.materializeModifier(restarted, badgesModifier);
                    Function0 badgesFactory = node.getConstructor();
                    if (restarted.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    restarted.startReusableNode();
                    if (restarted.getInserting()) {
                        restarted.createNode(badgesFactory);
                    } else {
                        restarted.useNode();
                    }
                    Composer badgesUpdater = ComposeBridges.updater(restarted);
                    ComposeBridges.set(badgesUpdater, badgesPolicy, node.getSetMeasurePolicy());
                    ComposeBridges.set(badgesUpdater, badgesLocals, node.getSetResolvedCompositionLocals());
                    Function2 badgesSetHash = node.getSetCompositeKeyHash();
                    if (badgesUpdater.getInserting() || !Intrinsics.areEqual(badgesUpdater.rememberedValue(), badgesHash)) {
                        badgesUpdater.updateRememberedValue(badgesHash);
                        badgesUpdater.apply(badgesHash, badgesSetHash);
                    }
                    ComposeBridges.set(badgesUpdater, badgesMaterialized, node.getSetModifier());
                    verified.invoke(restarted, (dirty1 >> 15) & 14);
                    position.invoke(restarted, (dirty1 >> 18) & 14);
                    // Closes the badge row; the next endNode closes the header column, and later
                    // children go back into the main row.
                    restarted.endNode();
                    SpacerKt.Spacer(ComposeBridges.padding(base, 0.0f, 0.0f, 0.0f, ComposeBridges.dp(headerSpacing)), restarted, 6);
                    restarted.endNode();
                    // Right half: weight 1, secondary-colour background, and a scroll state
                    // separate from the left half, so the two columns scroll independently.
                    Modifier detailsModifier = rowScope.weight(SizeKt.fillMaxSize(ScrollKt.verticalScroll(ComposeBridges.background(base, theme.getSecondaryColor(), RectangleShapeKt.getRectangleShape()), ScrollKt.rememberScrollState(0, restarted, 0, 1), true, null, false), 1.0f), 1.0f, true);
                    Alignment.Horizontal detailsAlignment = alignment.getCenterHorizontally();
                    MeasurePolicy detailsPolicy = ColumnKt.columnMeasurePolicy(arrangement.getCenter(), detailsAlignment, restarted, 54);
                    int detailsHash = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
                    CompositionLocalMap detailsLocals = restarted.getCurrentCompositionLocalMap();
                    Modifier detailsMaterialized = ComposedModifierKt.materializeModifier(restarted, detailsModifier);
                    Function0 detailsFactory = node.getConstructor();
                    if (restarted.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    restarted.startReusableNode();
                    if (restarted.getInserting()) {
                        restarted.createNode(detailsFactory);
                    } else {
                        restarted.useNode();
                    }
                    Composer detailsUpdater = ComposeBridges.updater(restarted);
                    ComposeBridges.set(detailsUpdater, detailsPolicy, node.getSetMeasurePolicy());
                    ComposeBridges.set(detailsUpdater, detailsLocals, node.getSetResolvedCompositionLocals());
                    Function2 detailsSetHash = node.getSetCompositeKeyHash();
                    if (detailsUpdater.getInserting() || !Intrinsics.areEqual(detailsUpdater.rememberedValue(), detailsHash)) {
                        detailsUpdater.updateRememberedValue(detailsHash);
                        detailsUpdater.apply(detailsHash, detailsSetHash);
                    }
                    ComposeBridges.set(detailsUpdater, detailsMaterialized, node.getSetModifier());
                    // The on-screen order differs from the parameter order, and each slot keeps
                    // its own shift. If a call is reordered, the shift must still match the slot's
                    // position in dirty or dirty1, e.g. categoryInfo stays at dirty1 >> 24.
                    radioDescription.invoke(restarted, (dirty >> 9) & 14);
                    radioNews.invoke(restarted, (dirty >> 12) & 14);
                    categoryInfo.invoke(restarted, (dirty1 >> 24) & 14);
                    infoWebsite.invoke(restarted, (dirty >> 15) & 14);
                    infoStreamAddress.invoke(restarted, (dirty >> 18) & 14);
                    infoBitrate.invoke(restarted, (dirty >> 21) & 14);
                    infoNowPlaying.invoke(restarted, (dirty >> 24) & 14);
                    socials.invoke(restarted, (dirty1 >> 21) & 14);
                    similarRadios.invoke(restarted, (dirty >> 27) & 14);
                    categoryContactDeveloper.invoke(restarted, (dirty1 >> 27) & 14);
                    contactDeveloper.invoke(restarted, dirty1 & 14);
                    // A 10dp bottom spacer keeps the last section from touching the end of the
                    // scrolling column.
                    SpacerKt.Spacer(ComposeBridges.padding(base, 0.0f, 0.0f, 0.0f, ComposeBridges.dp(10)), restarted, 6);
                    restarted.endNode();
                    restarted.endReplaceGroup();
                }
                // Closes the main row. The ad banner is then emitted into the outer column, below
                // the row, in both the loading and the content states.
                restarted.endNode();
                adBanner.invoke(restarted, (dirty1 >> 3) & 14);
                // Three endNode calls close the content column, the background box and the root
                // box. Their number must match the nodes opened at the start of this branch.
                restarted.endNode();
                restarted.endNode();
                restarted.endNode();
                restarted.endReplaceGroup();
            } else {
                // Portrait tree: the same root and background boxes, then a column holding a
                // toolbar row, then either the loading indicator or one weighted scrolling column,
                // then the ad banner.
                restarted.startReplaceGroup(-377143127);
                Modifier.Companion base = Modifier.Companion;
                Modifier rootModifier = WindowInsetsPaddingKt.windowInsetsPadding(ComposeBridges.background(SizeKt.fillMaxSize(base, 1.0f), theme.getPrimaryColor(), RectangleShapeKt.getRectangleShape()), WindowInsets_androidKt.getSystemBars(WindowInsets.Companion, restarted, 6));
                Alignment.Companion alignment = Alignment.Companion;
                MeasurePolicy rootPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
                int rootHash = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
                CompositionLocalMap rootLocals = restarted.getCurrentCompositionLocalMap();
                Modifier rootMaterialized = ComposedModifierKt.materializeModifier(restarted, rootModifier);
                ComposeUiNode.Companion node = ComposeUiNode.Companion;
                Function0 rootFactory = node.getConstructor();
                if (restarted.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                restarted.startReusableNode();
                if (restarted.getInserting()) {
                    restarted.createNode(rootFactory);
                } else {
                    restarted.useNode();
                }
                Composer rootUpdater = ComposeBridges.updater(restarted);
                ComposeBridges.set(rootUpdater, rootPolicy, node.getSetMeasurePolicy());
                ComposeBridges.set(rootUpdater, rootLocals, node.getSetResolvedCompositionLocals());
                Function2 rootSetHash = node.getSetCompositeKeyHash();
                if (rootUpdater.getInserting() || !Intrinsics.areEqual(rootUpdater.rememberedValue(), rootHash)) {
                    rootUpdater.updateRememberedValue(rootHash);
                    rootUpdater.apply(rootHash, rootSetHash);
                }
                ComposeBridges.set(rootUpdater, rootMaterialized, node.getSetModifier());
                BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                Modifier backgroundModifier = ComposeBridges.background(SizeKt.fillMaxSize(base, 1.0f), theme.getPrimaryColor(), RectangleShapeKt.getRectangleShape());
                MeasurePolicy backgroundPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
                int backgroundHash = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
                CompositionLocalMap backgroundLocals = restarted.getCurrentCompositionLocalMap();
                Modifier backgroundMaterialized = ComposedModifierKt.materializeModifier(restarted, backgroundModifier);
                Function0 backgroundFactory = node.getConstructor();
                if (restarted.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                restarted.startReusableNode();
                if (restarted.getInserting()) {
                    restarted.createNode(backgroundFactory);
                } else {
                    restarted.useNode();
                }
                Composer backgroundUpdater = ComposeBridges.updater(restarted);
                ComposeBridges.set(backgroundUpdater, backgroundPolicy, node.getSetMeasurePolicy());
                ComposeBridges.set(backgroundUpdater, backgroundLocals, node.getSetResolvedCompositionLocals());
                Function2 backgroundSetHash = node.getSetCompositeKeyHash();
                if (backgroundUpdater.getInserting() || !Intrinsics.areEqual(backgroundUpdater.rememberedValue(), backgroundHash)) {
                    backgroundUpdater.updateRememberedValue(backgroundHash);
                    backgroundUpdater.apply(backgroundHash, backgroundSetHash);
                }
                ComposeBridges.set(backgroundUpdater, backgroundMaterialized, node.getSetModifier());
                Alignment.Horizontal contentAlignment = alignment.getCenterHorizontally();
                Arrangement arrangement = Arrangement.INSTANCE;
                MeasurePolicy contentPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), contentAlignment, restarted, 54);
                int contentHash = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
                CompositionLocalMap contentLocals = restarted.getCurrentCompositionLocalMap();
                Modifier contentMaterialized = ComposedModifierKt.materializeModifier(restarted, base);
                Function0 contentFactory = node.getConstructor();
                if (restarted.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                restarted.startReusableNode();
                if (restarted.getInserting()) {
                    restarted.createNode(contentFactory);
                } else {
                    restarted.useNode();
                }
                Composer contentUpdater = ComposeBridges.updater(restarted);
                ComposeBridges.set(contentUpdater, contentPolicy, node.getSetMeasurePolicy());
                ComposeBridges.set(contentUpdater, contentLocals, node.getSetResolvedCompositionLocals());
                Function2 contentSetHash = node.getSetCompositeKeyHash();
                if (contentUpdater.getInserting() || !Intrinsics.areEqual(contentUpdater.rememberedValue(), contentHash)) {
                    contentUpdater.updateRememberedValue(contentHash);
                    contentUpdater.apply(contentHash, contentSetHash);
                }
                ComposeBridges.set(contentUpdater, contentMaterialized, node.getSetModifier());
                // The column scope instance is kept so weight() can later give the loading
                // indicator or the content column all the height left between the toolbar and the
                // banner.
                ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                Alignment.Vertical toolbarAlignment = alignment.getCenterVertically();
                Arrangement.Horizontal toolbarArrangement = arrangement.getStart();
                // A full-width toolbar row with its items centred vertically and packed from the
                // start.
                Modifier toolbarModifier = SizeKt.fillMaxWidth(base, 1.0f);
                MeasurePolicy toolbarPolicy = RowKt.rowMeasurePolicy(toolbarArrangement, toolbarAlignment, restarted, 54);
                int toolbarHash = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
                CompositionLocalMap toolbarLocals = restarted.getCurrentCompositionLocalMap();
                Modifier toolbarMaterialized = ComposedModifierKt.materializeModifier(restarted, toolbarModifier);
                Function0 toolbarFactory = node.getConstructor();
                if (restarted.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                restarted.startReusableNode();
                if (restarted.getInserting()) {
                    restarted.createNode(toolbarFactory);
                } else {
                    restarted.useNode();
                }
                Composer toolbarUpdater = ComposeBridges.updater(restarted);
                ComposeBridges.set(toolbarUpdater, toolbarPolicy, node.getSetMeasurePolicy());
                ComposeBridges.set(toolbarUpdater, toolbarLocals, node.getSetResolvedCompositionLocals());
                Function2 toolbarSetHash = node.getSetCompositeKeyHash();
                if (toolbarUpdater.getInserting() || !Intrinsics.areEqual(toolbarUpdater.rememberedValue(), toolbarHash)) {
                    toolbarUpdater.updateRememberedValue(toolbarHash);
                    toolbarUpdater.apply(toolbarHash, toolbarSetHash);
                }
                ComposeBridges.set(toolbarUpdater, toolbarMaterialized, node.getSetModifier());
                RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                backIcon.invoke(restarted, (dirty1 >> 6) & 14);
                // An empty box with weight 1 takes all the free toolbar width, which pushes like
                // and share to the far end while back stays at the start.
                BoxKt.Box(rowScope.weight(base, 1.0f, true), restarted, 0);
                likeIcon.invoke(restarted, (dirty1 >> 9) & 14);
                shareIcon.invoke(restarted, (dirty1 >> 12) & 14);
                // Closes the toolbar row before the body is added to the column.
                restarted.endNode();
                if ((Boolean) isLoading.getValue()) {
                    restarted.startReplaceGroup(235847591);
                    showLoadingIndicator(theme, columnScope.weight(base, 1.0f, true), restarted, dirty2 & 14);
                    restarted.endReplaceGroup();
                } else {
                    restarted.startReplaceGroup(236042085);
                    // Everything from the image down to contactDeveloper is inside this one
                    // weighted column with its own scroll state, so it scrolls as one block
                    // between the toolbar and the banner.
                    Modifier headerModifier = columnScope.weight(SizeKt.fillMaxHeight(ScrollKt.verticalScroll(base, ScrollKt.rememberScrollState(0, restarted, 0, 1), true, null, false), 1.0f), 1.0f, true);
                    Alignment.Horizontal headerAlignment = alignment.getCenterHorizontally();
                    MeasurePolicy headerPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), headerAlignment, restarted, 54);
                    int headerHash = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
                    CompositionLocalMap headerLocals = restarted.getCurrentCompositionLocalMap();
                    Modifier headerMaterialized = ComposedModifierKt.materializeModifier(restarted, headerModifier);
                    Function0 headerFactory = node.getConstructor();
                    if (restarted.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    restarted.startReusableNode();
                    if (restarted.getInserting()) {
                        restarted.createNode(headerFactory);
                    } else {
                        restarted.useNode();
                    }
                    Composer headerUpdater = ComposeBridges.updater(restarted);
                    ComposeBridges.set(headerUpdater, headerPolicy, node.getSetMeasurePolicy());
                    ComposeBridges.set(headerUpdater, headerLocals, node.getSetResolvedCompositionLocals());
                    Function2 headerSetHash = node.getSetCompositeKeyHash();
                    if (headerUpdater.getInserting() || !Intrinsics.areEqual(headerUpdater.rememberedValue(), headerHash)) {
                        headerUpdater.updateRememberedValue(headerHash);
                        headerUpdater.apply(headerHash, headerSetHash);
                    }
                    ComposeBridges.set(headerUpdater, headerMaterialized, node.getSetModifier());
                    SpacerKt.Spacer(ComposeBridges.padding(base, 0.0f, ComposeBridges.dp(20), 0.0f, 0.0f), restarted, 6);
                    radioImage.invoke(restarted, dirty & 14);
                    radioName.invoke(restarted, (dirty >> 3) & 14);
                    genres.invoke(restarted, (dirty >> 6) & 14);
                    // A 40dp bottom spacer followed by a panel moved up 40dp makes the
                    // secondary-colour panel overlap the area under the genres. offset moves the
                    // panel without changing its measured size, so the column still reserves the
                    // spacer's height.
                    SpacerKt.Spacer(ComposeBridges.padding(base, 0.0f, 0.0f, 0.0f, ComposeBridges.dp(40)), restarted, 6);
                    Modifier panelModifier = ComposeBridges.offset(ComposeBridges.background(base, theme.getSecondaryColor(), RectangleShapeKt.getRectangleShape()), 0.0f, ComposeBridges.dp(-40));
                    // The panel is a box whose only child is the details column, so the panel's
                    // secondary background sits behind the badges and all detail sections.
                    MeasurePolicy panelPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
                    int panelHash = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
                    CompositionLocalMap panelLocals = restarted.getCurrentCompositionLocalMap();
                    Modifier panelMaterialized = ComposedModifierKt.materializeModifier(restarted, panelModifier);
                    Function0 panelFactory = node.getConstructor();
                    if (restarted.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    restarted.startReusableNode();
                    if (restarted.getInserting()) {
                        restarted.createNode(panelFactory);
                    } else {
                        restarted.useNode();
                    }
                    Composer panelUpdater = ComposeBridges.updater(restarted);
                    ComposeBridges.set(panelUpdater, panelPolicy, node.getSetMeasurePolicy());
                    ComposeBridges.set(panelUpdater, panelLocals, node.getSetResolvedCompositionLocals());
                    Function2 panelSetHash = node.getSetCompositeKeyHash();
                    if (panelUpdater.getInserting() || !Intrinsics.areEqual(panelUpdater.rememberedValue(), panelHash)) {
                        panelUpdater.updateRememberedValue(panelHash);
                        panelUpdater.apply(panelHash, panelSetHash);
                    }
                    ComposeBridges.set(panelUpdater, panelMaterialized, node.getSetModifier());
                    Alignment.Horizontal detailsAlignment = alignment.getCenterHorizontally();
                    MeasurePolicy detailsPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), detailsAlignment, restarted, 54);
                    int detailsHash = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
                    CompositionLocalMap detailsLocals = restarted.getCurrentCompositionLocalMap();
                    Modifier detailsMaterialized = ComposedModifierKt.materializeModifier(restarted, base);
                    Function0 detailsFactory = node.getConstructor();
                    if (restarted.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    restarted.startReusableNode();
                    if (restarted.getInserting()) {
                        restarted.createNode(detailsFactory);
                    } else {
                        restarted.useNode();
                    }
                    Composer detailsUpdater = ComposeBridges.updater(restarted);
                    ComposeBridges.set(detailsUpdater, detailsPolicy, node.getSetMeasurePolicy());
                    ComposeBridges.set(detailsUpdater, detailsLocals, node.getSetResolvedCompositionLocals());
                    Function2 detailsSetHash = node.getSetCompositeKeyHash();
                    if (detailsUpdater.getInserting() || !Intrinsics.areEqual(detailsUpdater.rememberedValue(), detailsHash)) {
                        detailsUpdater.updateRememberedValue(detailsHash);
                        detailsUpdater.apply(detailsHash, detailsSetHash);
                    }
                    ComposeBridges.set(detailsUpdater, detailsMaterialized, node.getSetModifier());
                    // The same badge row as in landscape: full width, 15dp top gap, verified and
                    // position centred.
                    Modifier badgesModifier = SizeKt.fillMaxWidth(base, 1.0f).then(titleModifier);
                    MeasurePolicy badgesPolicy = RowKt.rowMeasurePolicy(arrangement.getCenter(), alignment.getTop(), restarted, 6);
                    int badgesHash = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
                    CompositionLocalMap badgesLocals = restarted.getCurrentCompositionLocalMap();
                    Modifier badgesMaterialized = ComposedModifierKt.materializeModifier(restarted, badgesModifier);
                    Function0 badgesFactory = node.getConstructor();
                    if (restarted.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    restarted.startReusableNode();
                    if (restarted.getInserting()) {
                        restarted.createNode(badgesFactory);
                    } else {
                        restarted.useNode();
                    }
                    Composer badgesUpdater = ComposeBridges.updater(restarted);
                    ComposeBridges.set(badgesUpdater, badgesPolicy, node.getSetMeasurePolicy());
                    ComposeBridges.set(badgesUpdater, badgesLocals, node.getSetResolvedCompositionLocals());
                    Function2 badgesSetHash = node.getSetCompositeKeyHash();
                    if (badgesUpdater.getInserting() || !Intrinsics.areEqual(badgesUpdater.rememberedValue(), badgesHash)) {
                        badgesUpdater.updateRememberedValue(badgesHash);
                        badgesUpdater.apply(badgesHash, badgesSetHash);
                    }
                    ComposeBridges.set(badgesUpdater, badgesMaterialized, node.getSetModifier());
                    verified.invoke(restarted, (dirty1 >> 15) & 14);
                    position.invoke(restarted, (dirty1 >> 18) & 14);
                    restarted.endNode();
                    // Same slot order and flag shifts as the landscape details column, so both
                    // orientations show the sections in the same sequence.
                    radioDescription.invoke(restarted, (dirty >> 9) & 14);
                    radioNews.invoke(restarted, (dirty >> 12) & 14);
                    categoryInfo.invoke(restarted, (dirty1 >> 24) & 14);
                    infoWebsite.invoke(restarted, (dirty >> 15) & 14);
                    infoStreamAddress.invoke(restarted, (dirty >> 18) & 14);
                    infoBitrate.invoke(restarted, (dirty >> 21) & 14);
                    infoNowPlaying.invoke(restarted, (dirty >> 24) & 14);
                    socials.invoke(restarted, (dirty1 >> 21) & 14);
                    similarRadios.invoke(restarted, (dirty >> 27) & 14);
                    categoryContactDeveloper.invoke(restarted, (dirty1 >> 27) & 14);
                    contactDeveloper.invoke(restarted, dirty1 & 14);
                    // Closes the details column, the panel box and the scrolling header column, in
                    // that order, before the banner is added.
                    restarted.endNode();
                    restarted.endNode();
                    restarted.endNode();
                    restarted.endReplaceGroup();
                }
                // The banner is added after the scrolling body in the outer column, so it stays
                // fixed at the bottom while the content scrolls.
                adBanner.invoke(restarted, (dirty1 >> 3) & 14);
                restarted.endNode();
                restarted.endNode();
                restarted.endNode();
                restarted.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restarted.skipToGroupEnd();
        }
        // The restart lambda captures all 23 inputs and the three original flag words, so a scope
        // invalidation can re-run the layout alone.
        ScopeUpdateScope scope = restarted.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) (nested, flags) -> showScreenLayoutWrapper(radioImage, radioName, genres, radioDescription, radioNews, infoWebsite, infoStreamAddress, infoBitrate, infoNowPlaying, similarRadios, contactDeveloper, adBanner, backIcon, likeIcon, shareIcon, verified, position, socials, categoryInfo, categoryContactDeveloper, theme, isLoading, orientation, changed, changed1, changed2, (Composer) nested, (Integer) flags));
        }
    }

    /**
     * Restart entry for showScreenLayout. Only the first word gets the force bit (changed | 1),
     * since the skip check reads the force bit from dirty alone. The other two words are only
     * normalised.
     */
    private static final Unit showScreenLayoutWrapper(Function2 radioImage, Function2 radioName, Function2 genres, Function2 radioDescription, Function2 radioNews, Function2 infoWebsite, Function2 infoStreamAddress, Function2 infoBitrate, Function2 infoNowPlaying, Function2 similarRadios, Function2 contactDeveloper, Function2 adBanner, Function2 backIcon, Function2 likeIcon, Function2 shareIcon, Function2 verified, Function2 position, Function2 socials, Function2 categoryInfo, Function2 categoryContactDeveloper, AppTheme theme, MutableState isLoading, int orientation, int changed, int changed1, int changed2, Composer composer, int force) {
        showScreenLayout(radioImage, radioName, genres, radioDescription, radioNews, infoWebsite, infoStreamAddress, infoBitrate, infoNowPlaying, similarRadios, contactDeveloper, adBanner, backIcon, likeIcon, shareIcon, verified, position, socials, categoryInfo, categoryContactDeveloper, theme, isLoading, orientation, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), RecomposeScopeImplKt.updateChangedFlags(changed2));
        return Unit.INSTANCE;
    }

    /**
     * One tile of the similar-stations row: a 100dp-wide box that calls onTap on a tap, holding
     * the station logo and its name under it. radio and onTap are compared by identity, theme by
     * equality.
     */
    public static final void showSimilarRadioItem(final Radio radio, final AppTheme theme, final Function0 onTap, Composer composer, final int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(radio, "radio");
        Intrinsics.checkNotNullParameter(theme, "theme");
        Intrinsics.checkNotNullParameter(onTap, "onTap");
        Composer restarted = composer.startRestartGroup(-1327331466);
        if ((changed & 6) == 0) {
            dirty = (restarted.changedInstance(radio) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restarted.changed(theme) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restarted.changedInstance(onTap) ? 256 : 128;
        }
        // Mask 147 covers the "same" bits of radio (2), theme (16) and onTap (128) plus the force
        // bit. The tile is skipped only when all three are the same or static.
        if (restarted.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1327331466, dirty, -1, "com.cylerex.skradio.activities.SimilarRadioItem (RadioInfoActivity.kt:920)");
            }
            Modifier.Companion base = Modifier.Companion;
            float size = 100;
            Modifier itemModifier = ComposeBridges.width(base, ComposeBridges.dp(size));
            Unit key = Unit.INSTANCE;
            // (dirty & 896) == 256 is true only when onTap was found changed by identity. Example:
            // a new lambda gives 256, which rebuilds the handler; an unchanged lambda gives 128,
            // which reuses it.
            int tapChanged = (dirty & 896) == 256 ? 1 : 0;
            Object stored = restarted.rememberedValue();
            if (tapChanged != 0 || stored == Composer.Companion.getEmpty()) {
                // The tap handler wraps detectTapGestures in a suspend call. If the detector
                // suspends, the suspension marker is passed back to the runtime; otherwise Unit is
                // returned.
                stored = new PointerInputEventHandler() {
                    private Unit handleTap(Function0 callback, Offset offset) {
                        callback.invoke();
                        return Unit.INSTANCE;
                    }

                    @Override
                    public final Object invoke(PointerInputScope pointerScope, Continuation continuation) {
                        // Only the tap callback is given; double-tap and long-press are left null,
                        // so those gestures trigger nothing on the tile.
                        Object result = ComposeBridges.detectTapGestures(pointerScope, null, null, offset -> handleTap(onTap, (Offset) offset), continuation);
                        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                            return result;
                        }
                        return Unit.INSTANCE;
                    }
                };
                restarted.updateRememberedValue(stored);
            }
            // The key is Unit, which never changes, so the key itself never asks for a new gesture
            // input. Whether a handler change takes effect is left to pointerInput and the newly
            // remembered handler instance.
            Modifier tapModifier = SuspendingPointerInputFilterKt.pointerInput(itemModifier, key, (PointerInputEventHandler) stored);
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
            int boxHash = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
            CompositionLocalMap boxLocals = restarted.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierKt.materializeModifier(restarted, tapModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 boxFactory = node.getConstructor();
            if (restarted.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restarted.startReusableNode();
            if (restarted.getInserting()) {
                restarted.createNode(boxFactory);
            } else {
                restarted.useNode();
            }
            Composer boxUpdater = ComposeBridges.updater(restarted);
            ComposeBridges.set(boxUpdater, boxPolicy, node.getSetMeasurePolicy());
            ComposeBridges.set(boxUpdater, boxLocals, node.getSetResolvedCompositionLocals());
            Function2 boxSetHash = node.getSetCompositeKeyHash();
            if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxHash)) {
                boxUpdater.updateRememberedValue(boxHash);
                boxUpdater.apply(boxHash, boxSetHash);
            }
            ComposeBridges.set(boxUpdater, boxMaterialized, node.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // The column stacks the logo and the name from the top, aligned to the start, inside
            // the tappable box.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), alignment.getStart(), restarted, 0);
            int columnHash = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
            CompositionLocalMap columnLocals = restarted.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(restarted, base);
            Function0 columnFactory = node.getConstructor();
            if (restarted.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restarted.startReusableNode();
            if (restarted.getInserting()) {
                restarted.createNode(columnFactory);
            } else {
                restarted.useNode();
            }
            Composer columnUpdater = ComposeBridges.updater(restarted);
            ComposeBridges.set(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
            ComposeBridges.set(columnUpdater, columnLocals, node.getSetResolvedCompositionLocals());
            Function2 columnSetHash = node.getSetCompositeKeyHash();
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnHash)) {
                columnUpdater.updateRememberedValue(columnHash);
                columnUpdater.apply(columnHash, columnSetHash);
            }
            ComposeBridges.set(columnUpdater, columnMaterialized, node.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // A null or empty logo URL selects the local placeholder drawable; otherwise
            // RadioUtils.logoUrl builds the image source from the radio. getLogoUrl is read twice,
            // so both reads must agree.
            Object image = radio.getLogoUrl() != null && !radio.getLogoUrl().isEmpty() ? RadioUtils.INSTANCE.logoUrl(radio) : Integer.valueOf(R.drawable.ic_radio_placeholder);
            Modifier imageModifier = ComposeBridges.height(ComposeBridges.width(base, ComposeBridges.dp(size)), ComposeBridges.dp(size));
            float borderWidth = ComposeBridges.dp(1);
            long borderColor = theme.getBorderColor();
            float radius = smallPadding;
            // The 1dp border is drawn first and the clip uses the same rounded shape with radius
            // smallPadding, so the image corners and the border line up at 10dp.
            ComposeBridges.asyncImage(image, null, ClipKt.clip(ComposeBridges.border(imageModifier, borderWidth, borderColor, ComposeBridges.roundedCornerShape(radius)), ComposeBridges.roundedCornerShape(radius)), restarted, 48);
            String name = radio.getName();
            // Intrinsics.checkNotNull throws NullPointerException when the radio has no name,
            // which ends composition of this tile.
            Intrinsics.checkNotNull(name);
            // The name style uses the default TextStyle, paragraph line breaking and automatic
            // hyphenation, so long station names wrap inside the 100dp width instead of
            // overflowing.
            TextStyle textStyle = ComposeBridges.copy(TextStyle.Companion.getDefault(), ComposeBridges.lineBreakParagraph(), ComposeBridges.hyphensAuto());
            long textColor = theme.getSecondaryTextColor();
            int textAlign = ComposeBridges.textAlignCenter();
            // The name fills the tile width under a 5dp top gap, is centred, and uses the theme's
            // secondary text colour.
            ComposeBridges.text(name, SizeKt.fillMaxWidth(ComposeBridges.padding(base, 0.0f, ComposeBridges.dp(5), 0.0f, 0.0f), 1.0f), textColor, 0L, null, null, null, 0L, null, ComposeBridges.boxTextAlign(textAlign), 0L, 0, false, 3, 0, null, textStyle, restarted, 48, 3072, 56824);
            // Closes the column and then the tappable box, matching the two nodes opened above.
            restarted.endNode();
            restarted.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restarted.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restarted.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) (nested, flags) -> showSimilarRadioItemWrapper(radio, theme, onTap, changed, (Composer) nested, (Integer) flags));
        }
    }

    /**
     * Embeds the View created by AdManager.createBannerView at full width through AndroidView.
     * activity is compared by identity and ads by equality; the factory lambda is rebuilt when
     * either of them changes.
     */
    public static final void showAdBanner(final RadioInfoActivity activity, final AdManager ads, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(ads, "ads");
        Composer restarted = composer.startRestartGroup(1014559115);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (restarted.changedInstance(activity) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restarted.changed(ads) ? 32 : 16;
        }
        // Constant false used when the ads flag does not report a change.
        boolean defaultChanged = false;
        if (restarted.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1014559115, dirty, -1, "com.cylerex.skradio.activities.AdBanner (RadioInfoActivity.kt:961)");
            }
            Modifier bannerModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            // (dirty & 112) == 32 means ads was found unequal to the last pass. Example: dirty 18
            // gives 16 under the mask, so it is false; dirty 34 gives 32, so it is true.
            boolean adsChanged = (dirty & 112) == 32 ? true : defaultChanged;
            // activity is checked again with changedInstance, unlike ads, which is taken from
            // dirty. The two results are combined with a non-short-circuit OR.
            boolean inputsChanged = restarted.changedInstance(activity) | adsChanged;
            Object stored = restarted.rememberedValue();
            if (inputsChanged || stored == Composer.Companion.getEmpty()) {
                stored = (Function1) context -> createAdBannerView(ads, activity, (Context) context);
                restarted.updateRememberedValue(stored);
            }
            // The remembered factory receives the Context from AndroidView and returns the banner
            // View; the modifier makes it full width.
            AndroidView_androidKt.AndroidView((Function1) stored, bannerModifier, null, restarted, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restarted.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restarted.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) (nested, flags) -> showAdBannerWrapper(activity, ads, changed, (Composer) nested, (Integer) flags));
        }
    }

    /**
     * Restart entry for showSimilarRadioItem. It forces a real run with changed | 1.
     */
    private static final Unit showSimilarRadioItemWrapper(Radio radio, AppTheme theme, Function0 onTap, int changed, Composer composer, int force) {
        showSimilarRadioItem(radio, theme, onTap, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Creates the banner through the ad manager, passing the activity and the AndroidView context.
     * The false argument is passed as is.
     */
    private static final View createAdBannerView(AdManager ads, RadioInfoActivity activity, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return ads.createBannerView(activity, context, false);
    }

    /**
     * Shows a "similar radios" title and a horizontally scrolling row of station tiles. An empty
     * list shows nothing, not even the title. Bit 2 of defaults means onRadioClick was omitted,
     * and taps then do nothing.
     */
    public static final void showSimilarRadios(final List similarRadios, Function1 onRadioClick, final AppTheme theme, Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(similarRadios, "similarRadios");
        Intrinsics.checkNotNullParameter(theme, "theme");
        Composer restarted = composer.startRestartGroup(2119343588);
        if ((changed & 6) == 0) {
            dirty = (restarted.changedInstance(similarRadios) ? 4 : 2) | changed;
        }
        int skipClick = defaults & 2;
        Function1 clickHandler;
        if (skipClick != 0) {
            dirty |= 48;
            clickHandler = onRadioClick;
        } else if ((changed & 48) == 0) {
            clickHandler = onRadioClick;
            dirty |= restarted.changedInstance(onRadioClick) ? 32 : 16;
        } else {
            clickHandler = onRadioClick;
        }
        if ((changed & 384) == 0) {
            dirty |= restarted.changed(theme) ? 256 : 128;
        }
        if (restarted.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (skipClick != 0) {
                clickHandler = null;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2119343588, dirty, -1, "com.cylerex.skradio.activities.SimilarRadios (RadioInfoActivity.kt:575)");
            }
            // Only a non-empty list opens the title and row groups; the else branch opens an empty
            // replace group so the single endReplaceGroup below stays balanced.
            if (!similarRadios.isEmpty()) {
                restarted.startReplaceGroup(1345767359);
                String title = StringResources_androidKt.stringResource(R.string.similar_radios, restarted, 6);
                // The theme's flags sit at bits 7–9 here and at bits 4–6 in the callees. Shifting
                // right by 3 moves them into place. Example: theme unchanged gives 128, which
                // becomes 16 ("same" for a second parameter).
                int themeFlags = (dirty >> 3) & 112;
                showCategoryTitle(title, theme, restarted, themeFlags);
                Modifier.Companion base = Modifier.Companion;
                // The full-width outer box scrolls horizontally, with its scroll state remembered,
                // so the row inside can be wider than the screen.
                Modifier scrollModifier = ScrollKt.horizontalScroll(SizeKt.fillMaxWidth(base, 1.0f), ScrollKt.rememberScrollState(0, restarted, 0, 1), true, null, false);
                Alignment.Companion alignment = Alignment.Companion;
                MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
                int boxHash = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
                CompositionLocalMap boxLocals = restarted.getCurrentCompositionLocalMap();
                Modifier boxMaterialized = ComposedModifierKt.materializeModifier(restarted, scrollModifier);
                ComposeUiNode.Companion node = ComposeUiNode.Companion;
                Function0 boxFactory = node.getConstructor();
                if (restarted.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                restarted.startReusableNode();
                if (restarted.getInserting()) {
                    restarted.createNode(boxFactory);
                } else {
                    restarted.useNode();
                }
                Composer boxUpdater = ComposeBridges.updater(restarted);
                ComposeBridges.set(boxUpdater, boxPolicy, node.getSetMeasurePolicy());
                ComposeBridges.set(boxUpdater, boxLocals, node.getSetResolvedCompositionLocals());
                Function2 boxSetHash = node.getSetCompositeKeyHash();
                if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxHash)) {
                    boxUpdater.updateRememberedValue(boxHash);
                    boxUpdater.apply(boxHash, boxSetHash);
                }
                ComposeBridges.set(boxUpdater, boxMaterialized, node.getSetModifier());
                BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                // The row inside has 15dp side insets, 5dp vertical padding and 10dp between
                // tiles, all aligned to the top.
                Modifier rowModifier = ComposeBridges.padding(SizeKt.fillMaxWidth(base, 1.0f), sectionPadding, ComposeBridges.dp(5));
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(ComposeBridges.dp(10)), alignment.getTop(), restarted, 6);
                int rowHash = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
                CompositionLocalMap rowLocals = restarted.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = ComposedModifierKt.materializeModifier(restarted, rowModifier);
                Function0 rowFactory = node.getConstructor();
                if (restarted.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                restarted.startReusableNode();
                if (restarted.getInserting()) {
                    restarted.createNode(rowFactory);
                } else {
                    restarted.useNode();
                }
                Composer rowUpdater = ComposeBridges.updater(restarted);
                ComposeBridges.set(rowUpdater, rowPolicy, node.getSetMeasurePolicy());
                ComposeBridges.set(rowUpdater, rowLocals, node.getSetResolvedCompositionLocals());
                Function2 rowSetHash = node.getSetCompositeKeyHash();
                if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowHash)) {
                    rowUpdater.updateRememberedValue(rowHash);
                    rowUpdater.apply(rowHash, rowSetHash);
                }
                ComposeBridges.set(rowUpdater, rowMaterialized, node.getSetModifier());
                RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                restarted.startReplaceGroup(-1947882729);
                // Loops over the list in order. The unchecked cast means every element must be a
                // Radio, or iteration throws ClassCastException.
                for (Radio radio : (List<Radio>) similarRadios) {
                    // Each tile sits in a movable group keyed by the radio id, so when the list is
                    // reordered each remembered tap lambda and tile state moves with its station
                    // instead of staying at its old position.
                    restarted.startMovableGroup(253132122, radio.getId());
                    // The tap lambda is rebuilt when the click handler was found changed (32) or
                    // when this radio instance is new. The non-short-circuit OR makes sure
                    // changedInstance runs for every item.
                    boolean tapChanged = (dirty & 112) == 32 | restarted.changedInstance(radio);
                    Object stored = restarted.rememberedValue();
                    if (tapChanged || stored == Composer.Companion.getEmpty()) {
                        final Function1 handler = clickHandler;
                        stored = (Function0) () -> onSimilarRadioTap(handler, radio);
                        restarted.updateRememberedValue(stored);
                    }
                    // Only the theme flags are passed; radio and onTap get zero ("unknown"), so
                    // the tile compares them itself.
                    showSimilarRadioItem(radio, theme, (Function0) stored, restarted, themeFlags);
                    restarted.endMovableGroup();
                }
                restarted.endReplaceGroup();
                // Closes the row and then the scrolling box, in reverse order of opening.
                restarted.endNode();
                restarted.endNode();
            } else {
                restarted.startReplaceGroup(1317893182);
            }
            restarted.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restarted.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restarted.endRestartGroup();
        if (scope != null) {
            final Function1 handler = clickHandler;
            scope.updateScope((Function2) (nested, flags) -> showSimilarRadiosWrapper(similarRadios, handler, theme, changed, defaults, (Composer) nested, (Integer) flags));
        }
    }

    /**
     * Restart entry for showAdBanner. It forces a real run with changed | 1.
     */
    private static final Unit showAdBannerWrapper(RadioInfoActivity activity, AdManager ads, int changed, Composer composer, int force) {
        showAdBanner(activity, ads, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Hands the tapped radio to the click handler. A null handler (omitted argument) turns the tap
     * into a no-op.
     */
    private static final Unit onSimilarRadioTap(Function1 onRadioClick, Radio radio) {
        if (onRadioClick != null) {
            onRadioClick.invoke(radio);
        }
        return Unit.INSTANCE;
    }

    /**
     * A 70dp-wide icon button: a 35dp icon centred in a 50dp circle, a 14sp title and an optional
     * 10sp subtitle. A tap opens an info dialog with dialogTitle and dialogDescription and calls
     * onClick at the same moment. The dialog's only button closes it.
     */
    public static final void showBarItemClickable(final ImageVector imageVector, final String title, String subtitle, final String dialogTitle, final String dialogDescription, Function0 onClick, final AppTheme theme, Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(imageVector, "imageVector");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(dialogTitle, "dialogTitle");
        Intrinsics.checkNotNullParameter(dialogDescription, "dialogDescription");
        Intrinsics.checkNotNullParameter(theme, "theme");
        Composer restarted = composer.startRestartGroup(675725106);
        if ((changed & 6) == 0) {
            dirty = (restarted.changed(imageVector) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restarted.changed(title) ? 32 : 16;
        }
        // defaults bit 4 marks the third parameter, subtitle, as omitted. Its flags are then
        // forced to 384 and the value becomes null on the running path.
        int skipSubtitle = defaults & 4;
        String subtitleText;
        if (skipSubtitle != 0) {
            dirty |= 384;
            subtitleText = subtitle;
        } else if ((changed & 384) == 0) {
            subtitleText = subtitle;
            dirty |= restarted.changed(subtitle) ? 256 : 128;
        } else {
            subtitleText = subtitle;
        }
        if ((changed & 3072) == 0) {
            dirty |= restarted.changed(dialogTitle) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= restarted.changed(dialogDescription) ? 16384 : 8192;
        }
        // defaults bit 32 marks the sixth parameter, onClick. Omitting it sets its flags to 196608
        // ("static") and later replaces it with null.
        int skipClick = defaults & 32;
        Function0 clickHandler;
        if (skipClick != 0) {
            dirty |= 196608;
            clickHandler = onClick;
        } else if ((196608 & changed) == 0) {
            clickHandler = onClick;
            dirty |= restarted.changedInstance(onClick) ? 131072 : 65536;
        } else {
            clickHandler = onClick;
        }
        if ((1572864 & changed) == 0) {
            dirty |= restarted.changed(theme) ? 1048576 : 524288;
        }
        // 599187 is the "same" bit of each of the seven parameters (2, 16, 128, 1024, 8192, 65536,
        // 524288) plus the force bit. The item is skipped only when all seven are the same or
        // static.
        if (restarted.shouldExecute((599187 & dirty) != 599186, dirty & 1)) {
            if (skipSubtitle != 0) {
                subtitleText = null;
            }
            if (skipClick != 0) {
                clickHandler = null;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(675725106, dirty, -1, "com.cylerex.skradio.activities.BarItemClickable (RadioInfoActivity.kt:644)");
            }
            // The dialog flag is remembered and starts false, so the dialog stays closed until the
            // item is tapped and stays open across recompositions.
            Object stored = restarted.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (stored == composerCompanion.getEmpty()) {
                stored = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                restarted.updateRememberedValue(stored);
            }
            final MutableState showDialog = (MutableState) stored;
            if ((Boolean) showDialog.getValue()) {
                restarted.startReplaceGroup(15232634);
                // Dialog colours come from resources, not the theme: primary for the container and
                // text_white100 for title and body.
                long containerColor = ColorResources_androidKt.colorResource(R.color.primary, restarted, 6);
                long titleColor = ColorResources_androidKt.colorResource(R.color.text_white100, restarted, 6);
                long textColor = ColorResources_androidKt.colorResource(R.color.text_white100, restarted, 6);
                Object storedDismiss = restarted.rememberedValue();
                if (storedDismiss == composerCompanion.getEmpty()) {
                    storedDismiss = (Function0) () -> dismissBarItemDialog(showDialog);
                    restarted.updateRememberedValue(storedDismiss);
                }
                // Only the confirm slot is filled; the dismiss-button slot is null. The dialog
                // closes through the OK button or an outside tap or back press, which runs the
                // remembered dismiss lambda.
                ComposeBridges.alertDialog((Function0) storedDismiss,
                        (Function2) ComposableLambdaKt.rememberComposableLambda(1435890687, true, (Function2) (nested, flags) -> barItemConfirmButton(theme, showDialog, (Composer) nested, (Integer) flags), restarted, 54), null,
                        null, null,
                        (Function2) ComposableLambdaKt.rememberComposableLambda(-544012029, true, (Function2) (nested, flags) -> barItemDialogTitle(dialogTitle, (Composer) nested, (Integer) flags), restarted, 54),
                        (Function2) ComposableLambdaKt.rememberComposableLambda(34754116, true, (Function2) (nested, flags) -> barItemDialogText(dialogDescription, (Composer) nested, (Integer) flags), restarted, 54), null, containerColor,
                        0L, titleColor, textColor, 0.0f, null, restarted, 1769526, 0, 12956);
            } else {
                restarted.startReplaceGroup(-15041904);
            }
            restarted.endReplaceGroup();
            Alignment.Companion alignment = Alignment.Companion;
            Alignment.Horizontal horizontalAlignment = alignment.getCenterHorizontally();
            Modifier.Companion base = Modifier.Companion;
            Modifier itemModifier = ComposeBridges.width(ComposeBridges.padding(base, ComposeBridges.dp(5), 0.0f), ComposeBridges.dp(70));
            Unit key = Unit.INSTANCE;
            // (dirty & 458752) == 131072 holds only when onClick was found changed by identity,
            // and only then is the tap handler rebuilt. The dialog flag needs no check because it
            // is remembered.
            int clickChanged = (dirty & 458752) == 131072 ? 1 : 0;
            Object storedHandler = restarted.rememberedValue();
            if (clickChanged != 0 || storedHandler == composerCompanion.getEmpty()) {
                final Function0 tapCallback = clickHandler;
                storedHandler = new PointerInputEventHandler() {
                    // On a tap the dialog flag is set first and then the callback runs if present.
                    // The callback does not wait for the user to confirm.
                    private Unit handleTap(MutableState dialogState, Function0 callback, Offset offset) {
                        dialogState.setValue(Boolean.TRUE);
                        if (callback != null) {
                            callback.invoke();
                        }
                        return Unit.INSTANCE;
                    }

                    @Override
                    public final Object invoke(PointerInputScope pointerScope, Continuation continuation) {
                        Object result = ComposeBridges.detectTapGestures(pointerScope, null, null, offset -> handleTap(showDialog, tapCallback, (Offset) offset), continuation);
                        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                            return result;
                        }
                        return Unit.INSTANCE;
                    }
                };
                restarted.updateRememberedValue(storedHandler);
            }
            Modifier tapModifier = SuspendingPointerInputFilterKt.pointerInput(itemModifier, key, (PointerInputEventHandler) storedHandler);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontalAlignment, restarted, 48);
            int columnHash = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
            CompositionLocalMap columnLocals = restarted.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(restarted, tapModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 columnFactory = node.getConstructor();
            if (restarted.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restarted.startReusableNode();
            if (restarted.getInserting()) {
                restarted.createNode(columnFactory);
            } else {
                restarted.useNode();
            }
            Composer columnUpdater = ComposeBridges.updater(restarted);
            ComposeBridges.set(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
            ComposeBridges.set(columnUpdater, columnLocals, node.getSetResolvedCompositionLocals());
            Function2 columnSetHash = node.getSetCompositeKeyHash();
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnHash)) {
                columnUpdater.updateRememberedValue(columnHash);
                columnUpdater.apply(columnHash, columnSetHash);
            }
            ComposeBridges.set(columnUpdater, columnMaterialized, node.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // The 50dp size comes before the circle clip and the background, so the highlight text
            // colour fills a 50dp circle.
            Modifier iconBoxModifier = ComposeBridges.background(ClipKt.clip(ComposeBridges.size(base, ComposeBridges.dp(50)), RoundedCornerShapeKt.getCircleShape()), theme.getHighlightTextColor(), RectangleShapeKt.getRectangleShape());
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
            int boxHash = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
            CompositionLocalMap boxLocals = restarted.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierKt.materializeModifier(restarted, iconBoxModifier);
            Function0 boxFactory = node.getConstructor();
            if (restarted.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restarted.startReusableNode();
            if (restarted.getInserting()) {
                restarted.createNode(boxFactory);
            } else {
                restarted.useNode();
            }
            Composer boxUpdater = ComposeBridges.updater(restarted);
            ComposeBridges.set(boxUpdater, boxPolicy, node.getSetMeasurePolicy());
            ComposeBridges.set(boxUpdater, boxLocals, node.getSetResolvedCompositionLocals());
            Function2 boxSetHash = node.getSetCompositeKeyHash();
            if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxHash)) {
                boxUpdater.updateRememberedValue(boxHash);
                boxUpdater.apply(boxHash, boxSetHash);
            }
            ComposeBridges.set(boxUpdater, boxMaterialized, node.getSetModifier());
            BoxScope boxScope = BoxScopeInstance.INSTANCE;
            long iconTint = theme.getPrimaryTextColor();
            // The icon is tinted with the primary text colour. imageVector's own flag bits (dirty
            // & 14) are passed on, so the icon can skip when the vector is unchanged.
            ComposeBridges.icon(imageVector, null, boxScope.align(ComposeBridges.size(base, ComposeBridges.dp(35)), alignment.getCenter()), iconTint, restarted, dirty & 14 | 48);
            restarted.endNode();
            int textAlign = ComposeBridges.textAlignCenter();
            long titleTextColor = theme.getSecondaryTextColor();
            long titleFontSize = TextUnitKt.getSp(14);
            // The title's flags sit at bits 4–6 here, so (dirty >> 3) & 14 moves them into the
            // first-parameter position of the text call.
            ComposeBridges.text(title, ComposeBridges.padding(base, 0.0f, ComposeBridges.dp(8), 0.0f, 0.0f), titleTextColor, titleFontSize, null, null, null, 0L, null, ComposeBridges.boxTextAlign(textAlign), 0L, 0, false, 0, 0, null, null, restarted, (dirty >> 3) & 14 | 3120, 0, 130544);
            // A null subtitle, whether passed or from the default, draws nothing, leaving just
            // icon and title under the circle.
            if (subtitleText != null) {
                restarted.startReplaceGroup(46049631);
                int subtitleAlign = ComposeBridges.textAlignCenter();
                ComposeBridges.text(subtitleText, null, theme.getSecondaryTextColor(), TextUnitKt.getSp(10), null, null, null, 0L, null, ComposeBridges.boxTextAlign(subtitleAlign), 0L, 0, false, 0, 0, null, null, restarted, (dirty >> 6) & 14 | 3072, 0, 130546);
            } else {
                restarted.startReplaceGroup(13949286);
            }
            restarted.endReplaceGroup();
            // Closes the outer tappable column; the icon box was already closed after the icon.
            restarted.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restarted.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restarted.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures the subtitle and click handler as resolved, so defaults
            // are substituted the same way on the next run.
            final String capturedSubtitle = subtitleText;
            final Function0 capturedClick = clickHandler;
            scope.updateScope((Function2) (nested, flags) -> showBarItemClickableWrapper(imageVector, title, capturedSubtitle, dialogTitle, dialogDescription, capturedClick, theme, changed, defaults, (Composer) nested, (Integer) flags));
        }
    }

    /**
     * Restart entry for showSimilarRadios. It forces a real run and passes defaults through so an
     * omitted click handler is again replaced by null.
     */
    private static final Unit showSimilarRadiosWrapper(List similarRadios, Function1 onRadioClick, AppTheme theme, int changed, int defaults, Composer composer, int force) {
        showSimilarRadios(similarRadios, onRadioClick, theme, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Called when the bar-item dialog is dismissed by an outside tap or back press; it only clears
     * the flag.
     */
    private static final Unit dismissBarItemDialog(MutableState showDialog) {
        showDialog.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    /**
     * A bordered, rounded chip showing label. A tap opens a confirm dialog. Confirming closes it
     * and then calls onClick; dismissing only closes it. Bit 2 of defaults means onClick was
     * omitted, which makes confirming a plain close.
     */
    public static final void showSocialChip(final String label, Function0 onClick, final AppTheme theme, Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(theme, "theme");
        Composer restarted = composer.startRestartGroup(1114170948);
        if ((changed & 6) == 0) {
            dirty = (restarted.changed(label) ? 4 : 2) | changed;
        }
        int skipClick = defaults & 2;
        Function0 clickHandler;
        if (skipClick != 0) {
            dirty |= 48;
            clickHandler = onClick;
        } else if ((changed & 48) == 0) {
            clickHandler = onClick;
            dirty |= restarted.changedInstance(onClick) ? 32 : 16;
        } else {
            clickHandler = onClick;
        }
        if ((changed & 384) == 0) {
            dirty |= restarted.changed(theme) ? 256 : 128;
        }
        // Mask 147 covers the "same" bits of label (2), onClick (16) and theme (128) plus the
        // force bit; the chip is skipped only when all three are unchanged.
        if (restarted.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (skipClick != 0) {
                clickHandler = null;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1114170948, dirty, -1, "com.cylerex.skradio.activities.SocialChip (RadioInfoActivity.kt:868)");
            }
            Object stored = restarted.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (stored == composerCompanion.getEmpty()) {
                stored = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                restarted.updateRememberedValue(stored);
            }
            final MutableState showDialog = (MutableState) stored;
            if ((Boolean) showDialog.getValue()) {
                restarted.startReplaceGroup(759672636);
                long containerColor = ColorResources_androidKt.colorResource(R.color.primary, restarted, 6);
                long titleColor = ColorResources_androidKt.colorResource(R.color.text_white100, restarted, 6);
                long textColor = ColorResources_androidKt.colorResource(R.color.text_white100, restarted, 6);
                Object storedDismiss = restarted.rememberedValue();
                if (storedDismiss == composerCompanion.getEmpty()) {
                    storedDismiss = (Function0) () -> dismissSocialDialog(showDialog);
                    restarted.updateRememberedValue(storedDismiss);
                }
                Function0 onDismiss = (Function0) storedDismiss;
                final Function0 confirmCallback = clickHandler;
                Function2 confirmButton = ComposableLambdaKt.rememberComposableLambda(942397975, true, (Function2) (nested, flags) -> socialConfirmButton(confirmCallback, theme, showDialog, (Composer) nested, (Integer) flags), restarted, 54);
                Function2 dismissButton = ComposableLambdaKt.rememberComposableLambda(1280685525, true, (Function2) (nested, flags) -> socialDismissButton(theme, showDialog, (Composer) nested, (Integer) flags), restarted, 54);
                RadioInfoComposableSingletons singletons = RadioInfoComposableSingletons.INSTANCE;
                // Title and body text of this dialog come from the shared singletons holder, so
                // each chip shows the same dialog wording whatever its label.
                ComposeBridges.alertDialog(onDismiss, confirmButton, null, dismissButton, null, singletons.socialDialogTitle(), singletons.socialDialogText(), null, containerColor, 0L, titleColor, textColor, 0.0f, null, restarted, 1772598, 0, 12948);
            } else {
                restarted.startReplaceGroup(720285214);
            }
            restarted.endReplaceGroup();
            Modifier.Companion base = Modifier.Companion;
            float spacing = 6;
            // The 6dp end padding is applied before the border, so the border is drawn inside it
            // and leaves a 6dp gap on the right. Chips placed side by side do not touch.
            Modifier chipModifier = ComposeBridges.border(ComposeBridges.padding(base, 0.0f, 0.0f, ComposeBridges.dp(spacing), 0.0f), ComposeBridges.dp(1), theme.getSecondaryTextColor(), ComposeBridges.roundedCornerShape(ComposeBridges.dp(10)));
            Object storedSource = restarted.rememberedValue();
            if (storedSource == composerCompanion.getEmpty()) {
                // The interaction source is remembered, so press state and the white ripple keep
                // working across recompositions.
                storedSource = InteractionSourceKt.MutableInteractionSource();
                restarted.updateRememberedValue(storedSource);
            }
            MutableInteractionSource interactionSource = (MutableInteractionSource) storedSource;
            Indication ripple = ComposeBridges.ripple(ComposeBridges.colorWhite());
            Object storedClick = restarted.rememberedValue();
            if (storedClick == composerCompanion.getEmpty()) {
                // The click lambda only captures the remembered dialog flag, so it is built once
                // and never needs rebuilding.
                storedClick = (Function0) () -> openSocialDialog(showDialog);
                restarted.updateRememberedValue(storedClick);
            }
            Modifier clickableModifier = ComposeBridges.clickable(chipModifier, interactionSource, ripple, true, null, null, (Function0) storedClick);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int boxHash = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
            CompositionLocalMap boxLocals = restarted.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierKt.materializeModifier(restarted, clickableModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 boxFactory = node.getConstructor();
            if (restarted.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restarted.startReusableNode();
            if (restarted.getInserting()) {
                restarted.createNode(boxFactory);
            } else {
                restarted.useNode();
            }
            Composer boxUpdater = ComposeBridges.updater(restarted);
            ComposeBridges.set(boxUpdater, boxPolicy, node.getSetMeasurePolicy());
            ComposeBridges.set(boxUpdater, boxLocals, node.getSetResolvedCompositionLocals());
            Function2 boxSetHash = node.getSetCompositeKeyHash();
            if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxHash)) {
                boxUpdater.updateRememberedValue(boxHash);
                boxUpdater.apply(boxHash, boxSetHash);
            }
            ComposeBridges.set(boxUpdater, boxMaterialized, node.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            long chipTextColor = theme.getSecondaryTextColor();
            // Label padding of 14dp on the sides and 6dp above and below gives the chip its size.
            // label's flag bits (dirty & 14) are passed on to the text.
            ComposeBridges.text(label, ComposeBridges.padding(base, ComposeBridges.dp(14), ComposeBridges.dp(spacing)), chipTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, restarted, dirty & 14 | 48, 0, 131064);
            restarted.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restarted.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restarted.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures the resolved click handler, so an omitted argument stays
            // null on the next run.
            final Function0 capturedClick = clickHandler;
            scope.updateScope((Function2) (nested, flags) -> showSocialChipWrapper(label, capturedClick, theme, changed, defaults, (Composer) nested, (Integer) flags));
        }
    }

    /**
     * OK button of the bar-item dialog. It only closes the dialog, because the item's onClick
     * already ran at tap time.
     */
    private static final Unit barItemConfirmButton(AppTheme theme, final MutableState showDialog, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1435890687, changed, -1, "com.cylerex.skradio.activities.BarItemClickable.<anonymous> (RadioInfoActivity.kt:652)");
            }
            Object stored = composer.rememberedValue();
            if (stored == Composer.Companion.getEmpty()) {
                stored = (Function0) () -> closeBarItemDialog(showDialog);
                composer.updateRememberedValue(stored);
            }
            ButtonKt.TextButton((Function0) stored, null, false, null, ComposeBridges.textButtonColors(theme.getPrimaryColor(), composer, 0), null, null, null, null, RadioInfoComposableSingletons.INSTANCE.barItemOkLabel(), composer, 805306374, 494);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Called when the social dialog is dismissed by an outside tap or back press. The chip's
     * callback is not run.
     */
    private static final Unit dismissSocialDialog(MutableState showDialog) {
        showDialog.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    /**
     * Runs on the OK button of the bar-item dialog and only clears the flag.
     */
    private static final Unit closeBarItemDialog(MutableState showDialog) {
        showDialog.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    /**
     * Confirm button of the social dialog. Its handler is rebuilt when onClick differs by equality
     * (changed), not by identity, so it uses the current callback.
     */
    private static final Unit socialConfirmButton(final Function0 onClick, AppTheme theme, final MutableState showDialog, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(942397975, changed, -1, "com.cylerex.skradio.activities.SocialChip.<anonymous> (RadioInfoActivity.kt:876)");
            }
            boolean callbackChanged = composer.changed(onClick);
            Object stored = composer.rememberedValue();
            if (callbackChanged || stored == Composer.Companion.getEmpty()) {
                stored = (Function0) () -> confirmSocialDialog(showDialog, onClick);
                composer.updateRememberedValue(stored);
            }
            ButtonKt.TextButton((Function0) stored, null, false, null, ComposeBridges.textButtonColors(theme.getPrimaryColor(), composer, 0), null, null, null, null, RadioInfoComposableSingletons.INSTANCE.socialConfirmLabel(), composer, 805306368, 494);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the bar-item dialog title from the caller's dialogTitle with default text styling.
     */
    private static final Unit barItemDialogTitle(String text, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-544012029, changed, -1, "com.cylerex.skradio.activities.BarItemClickable.<anonymous> (RadioInfoActivity.kt:649)");
            }
            ComposeBridges.text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The flag is cleared before the callback runs, so the dialog closes even if the callback does
     * not return normally. A null callback is skipped.
     */
    private static final Unit confirmSocialDialog(MutableState showDialog, Function0 onClick) {
        showDialog.setValue(Boolean.FALSE);
        if (onClick != null) {
            onClick.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the bar-item dialog body from the caller's dialogDescription with default text
     * styling.
     */
    private static final Unit barItemDialogText(String text, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(34754116, changed, -1, "com.cylerex.skradio.activities.BarItemClickable.<anonymous> (RadioInfoActivity.kt:650)");
            }
            ComposeBridges.text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Dismiss button of the social dialog. It only clears the remembered flag, so its handler is
     * built once.
     */
    private static final Unit socialDismissButton(AppTheme theme, final MutableState showDialog, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1280685525, changed, -1, "com.cylerex.skradio.activities.SocialChip.<anonymous> (RadioInfoActivity.kt:887)");
            }
            Object stored = composer.rememberedValue();
            if (stored == Composer.Companion.getEmpty()) {
                stored = (Function0) () -> closeSocialDialog(showDialog);
                composer.updateRememberedValue(stored);
            }
            ButtonKt.TextButton((Function0) stored, null, false, null, ComposeBridges.textButtonColors(theme.getPrimaryColor(), composer, 0), null, null, null, null, RadioInfoComposableSingletons.INSTANCE.socialDismissLabel(), composer, 805306374, 494);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for showBarItemClickable. It forces a real run and passes defaults through so
     * an omitted subtitle and click handler are again replaced by null.
     */
    private static final Unit showBarItemClickableWrapper(ImageVector imageVector, String title, String subtitle, String dialogTitle, String dialogDescription, Function0 onClick, AppTheme theme, int changed, int defaults, Composer composer, int force) {
        showBarItemClickable(imageVector, title, subtitle, dialogTitle, dialogDescription, onClick, theme, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Runs on the social dialog's dismiss button and only clears the flag.
     */
    private static final Unit closeSocialDialog(MutableState showDialog) {
        showDialog.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    /**
     * Section heading: bold 16sp text in the theme's secondary text colour, full width, with 10dp
     * side padding, the 15dp top gap and a 5dp bottom gap. showSimilarRadios uses it for its
     * title.
     */
    public static final void showCategoryTitle(final String label, final AppTheme theme, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(theme, "theme");
        Composer restarted = composer.startRestartGroup(125341075);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (restarted.changed(label) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restarted.changed(theme) ? 32 : 16;
        }
        // Mask 19 covers the "same" bits of label (2) and theme (16) plus the force bit; the
        // heading is skipped only when both are unchanged.
        if (restarted.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(125341075, dirty, -1, "com.cylerex.skradio.activities.CategoryTitle (RadioInfoActivity.kt:773)");
            }
            long textColor = theme.getSecondaryTextColor();
            FontWeight fontWeight = FontWeight.Companion.getBold();
            long fontSize = TextUnitKt.getSp(16);
            // Modifier order: the 10dp side inset and 15dp top gap come first, then a full-width
            // segment with 5dp of bottom padding, so the text fills the width left inside the side
            // insets.
            ComposeBridges.text(label,
                    horizontalPaddingModifier.then(titleModifier)
                    .then(SizeKt.fillMaxWidth(ComposeBridges.padding(Modifier.Companion, 0.0f, 0.0f, 0.0f, ComposeBridges.dp(5)), 1.0f)), textColor, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, restarted, dirty & 14 | 199680, 0, 131024);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restarted.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restarted.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) (nested, flags) -> showCategoryTitleWrapper(label, theme, changed, (Composer) nested, (Integer) flags));
        }
    }

    /**
     * Runs on a chip tap. Setting the flag makes the chip show its confirm dialog on the next
     * pass.
     */
    private static final Unit openSocialDialog(MutableState showDialog) {
        showDialog.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for showCategoryTitle. It forces a real run with changed | 1.
     */
    private static final Unit showCategoryTitleWrapper(String label, AppTheme theme, int changed, Composer composer, int force) {
        showCategoryTitle(label, theme, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for showSocialChip. It forces a real run and passes defaults through so an
     * omitted click handler is again null.
     */
    private static final Unit showSocialChipWrapper(String label, Function0 onClick, AppTheme theme, int changed, int defaults, Composer composer, int force) {
        showSocialChip(label, onClick, theme, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Embeds a full-width FrameLayout and hands it to ResourceStrings.showBannerAd together with
     * the activity and the purchase view model. Both inputs are compared by identity, and the
     * factory is rebuilt when either changes.
     */
    public static final void showFakeBanner(final RadioInfoActivity activity, final PurchaseViewModel adsViewModel, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(adsViewModel, "adsViewModel");
        Composer restarted = composer.startRestartGroup(-76584645);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (restarted.changedInstance(activity) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restarted.changedInstance(adsViewModel) ? 32 : 16;
        }
        if (restarted.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-76584645, dirty, -1, "com.cylerex.skradio.activities.FakeBanner (RadioInfoActivity.kt:971)");
            }
            Modifier bannerModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            // Both identity checks are combined with a non-short-circuit OR, so each stored
            // comparison value is updated on every running pass.
            boolean inputsChanged = restarted.changedInstance(activity) | restarted.changedInstance(adsViewModel);
            Object stored = restarted.rememberedValue();
            if (inputsChanged || stored == Composer.Companion.getEmpty()) {
                stored = (Function1) context -> createFakeBannerView(activity, adsViewModel, (Context) context);
                restarted.updateRememberedValue(stored);
            }
            AndroidView_androidKt.AndroidView((Function1) stored, bannerModifier, null, restarted, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restarted.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restarted.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) (nested, flags) -> showFakeBannerWrapper(activity, adsViewModel, changed, (Composer) nested, (Integer) flags));
        }
    }

    /**
     * Lays out one chip per Social in a flow row that wraps onto new lines. The row has 15dp side
     * insets and the 15dp top gap, and items are spaced 8dp and aligned to the top. An empty list
     * gives an empty row with its padding.
     */
    public static final void showSocials(final List socials, final AppTheme theme, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(socials, "socials");
        Intrinsics.checkNotNullParameter(theme, "theme");
        Composer restarted = composer.startRestartGroup(261320180);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (restarted.changedInstance(socials) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restarted.changed(theme) ? 32 : 16;
        }
        if (restarted.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(261320180, dirty, -1, "com.cylerex.skradio.activities.Socials (RadioInfoActivity.kt:852)");
            }
            // The Context is read once from LocalContext and passed into the row content, where
            // each chip's tap lambda uses it to open that social link.
            final Context context = (Context) restarted.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            FlowLayoutKt.FlowRow(SizeKt.fillMaxWidth(ComposeBridges.padding(Modifier.Companion, sectionPadding, 0.0f).then(titleModifier), 1.0f), null, ComposeBridges.spacedBy(ComposeBridges.dp(8), Alignment.Companion.getTop()), null, 0, 0,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(717388527, true, (Function3) (rowScope, nested, flags) -> socialsContent(socials, context, theme, (FlowRowScope) rowScope, (Composer) nested, (Integer) flags), restarted, 54), restarted, 1573248, 58);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restarted.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restarted.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) (nested, flags) -> showSocialsWrapper(socials, theme, changed, (Composer) nested, (Integer) flags));
        }
    }

    /**
     * Creates a new empty FrameLayout for the given context and lets ResourceStrings.showBannerAd
     * work on it. The remaining arguments are passed as is.
     */
    private static final FrameLayout createFakeBannerView(RadioInfoActivity activity, PurchaseViewModel adsViewModel, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        FrameLayout layout = new FrameLayout(context);
        ResourceStrings.INSTANCE.showBannerAd(activity, adsViewModel, layout, false, null, null);
        return layout;
    }

    /**
     * Flow-row content. Each Social gets a chip with its name and a remembered lambda that opens
     * its URL. Items are not keyed, so remembered lambdas follow the position in the list rather
     * than the Social itself.
     */
    private static final Unit socialsContent(List socials, final Context context, AppTheme theme, FlowRowScope FlowRow, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(FlowRow, "$this$FlowRow");
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(717388527, changed, -1, "com.cylerex.skradio.activities.Socials.<anonymous> (RadioInfoActivity.kt:861)");
            }
            for (Social social : (List<Social>) socials) {
                String name = social.getName();
                // The open lambda is rebuilt when the context or this Social instance changes. The
                // non-short-circuit OR makes sure both comparisons run for every item.
                boolean inputsChanged = composer.changedInstance(context) | composer.changedInstance(social);
                Object stored = composer.rememberedValue();
                if (inputsChanged || stored == Composer.Companion.getEmpty()) {
                    stored = (Function0) () -> openSocial(context, social);
                    composer.updateRememberedValue(stored);
                }
                // Passing 0 for both flags and defaults makes each chip compare its inputs itself
                // and treat onClick as supplied.
                showSocialChip(name, (Function0) stored, theme, composer, 0, 0);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for showFakeBanner. It forces a real run with changed | 1.
     */
    private static final Unit showFakeBannerWrapper(RadioInfoActivity activity, PurchaseViewModel adsViewModel, int changed, Composer composer, int force) {
        showFakeBanner(activity, adsViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * The URL is parsed when the chip's dialog is confirmed, not when the chip is composed, so the
     * Social's URL at that moment is the one opened.
     */
    private static final Unit openSocial(Context context, Social social) {
        ResourceStrings.INSTANCE.openUri(context, Uri.parse(social.getUrl()));
        return Unit.INSTANCE;
    }

    /**
     * Shows the genre list in accent colour as one centred text joined with " • ". It is limited
     * to two lines with ellipsis overflow. Nothing is shown for an empty list.
     */
    public static final void showGenres(final RadioViewModel viewModel, final AppTheme theme, Composer composer, final int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(theme, "theme");
        Composer restarted = composer.startRestartGroup(425479435);
        if ((changed & 6) == 0) {
            dirty = (restarted.changedInstance(viewModel) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restarted.changed(theme) ? 32 : 16;
        }
        if (restarted.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(425479435, dirty, -1, "com.cylerex.skradio.activities.Genres (RadioInfoActivity.kt:630)");
            }
            // Reads the categories state; it must hold a List, since readGenres casts it. Reading
            // it here subscribes this function to genre changes.
            State genresState = viewModel.getCategoriesState();
            if (!readGenres(genresState).isEmpty()) {
                restarted.startReplaceGroup(1009511754);
                // The list is joined with a spaced bullet and no prefix or suffix. The limit of -1
                // means no item limit, so the "..." truncation text is never added. Example:
                // ["Jazz", "Blues"] becomes "Jazz • Blues".
                String genresText = CollectionsKt.joinToString(readGenres(genresState), " \u2022 ", "", "", -1, "...", null);
                long textColor = theme.getHighlightColor();
                int textAlign = ComposeBridges.textAlignCenter();
                int overflow = ComposeBridges.textOverflowEllipsis();
                // The text gets a 5dp top gap first and then the shared 10dp side inset, so genres
                // sit just under the radio name.
                ComposeBridges.text(genresText, ComposeBridges.padding(Modifier.Companion, 0.0f, ComposeBridges.dp(5), 0.0f, 0.0f).then(horizontalPaddingModifier),
                        textColor, 0L, null, null, null, 0L, null, ComposeBridges.boxTextAlign(textAlign), 0L, overflow, false, 2, 0, null, null, restarted, 0, 3120,
                        120312);
            } else {
                // An empty list still opens a replace group with its own key, keeping the single
                // endReplaceGroup below balanced.
                restarted.startReplaceGroup(979846583);
            }
            restarted.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restarted.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restarted.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) (nested, flags) -> showGenresWrapper(viewModel, theme, changed, (Composer) nested, (Integer) flags));
        }
    }

    /**
     * Restart entry for showSocials. It forces a real run with changed | 1.
     */
    private static final Unit showSocialsWrapper(List socials, AppTheme theme, int changed, Composer composer, int force) {
        showSocials(socials, theme, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Unchecked cast of the categories state to List; the elements are only turned into text by
     * joinToString.
     */
    private static final List readGenres(State state) {
        return (List) state.getValue();
    }

    /**
     * Restart entry for showGenres. It forces a real run with changed | 1.
     */
    private static final Unit showGenresWrapper(RadioViewModel viewModel, AppTheme theme, int changed, Composer composer, int force) {
        showGenres(viewModel, theme, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Fills the space given by the caller's modifier with the theme primary colour and centres a
     * 60dp circular progress indicator drawn with a 5dp stroke in the highlight colour. The
     * caller's weight modifier decides how much space that is.
     */
    public static final void showLoadingIndicator(final AppTheme theme, final Modifier modifier, Composer composer, final int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(theme, "theme");
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Composer restarted = composer.startRestartGroup(-419795572);
        if ((changed & 6) == 0) {
            dirty = (restarted.changed(theme) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restarted.changed(modifier) ? 32 : 16;
        }
        if (restarted.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-419795572, dirty, -1, "com.cylerex.skradio.activities.LoadingIndicator (RadioInfoActivity.kt:560)");
            }
            // The caller's modifier comes first, so a weight it carries still sets the size. The
            // background and fillMaxSize are then applied inside that space.
            Modifier boxModifier = SizeKt.fillMaxSize(ComposeBridges.background(modifier, theme.getPrimaryColor(), RectangleShapeKt.getRectangleShape()), 1.0f);
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
            int boxHash = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
            CompositionLocalMap boxLocals = restarted.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierKt.materializeModifier(restarted, boxModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 boxFactory = node.getConstructor();
            if (restarted.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restarted.startReusableNode();
            if (restarted.getInserting()) {
                restarted.createNode(boxFactory);
            } else {
                restarted.useNode();
            }
            Composer boxUpdater = ComposeBridges.updater(restarted);
            ComposeBridges.set(boxUpdater, boxPolicy, node.getSetMeasurePolicy());
            ComposeBridges.set(boxUpdater, boxLocals, node.getSetResolvedCompositionLocals());
            Function2 boxSetHash = node.getSetCompositeKeyHash();
            if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxHash)) {
                boxUpdater.updateRememberedValue(boxHash);
                boxUpdater.apply(boxHash, boxSetHash);
            }
            ComposeBridges.set(boxUpdater, boxMaterialized, node.getSetModifier());
            ComposeBridges.circularProgressIndicator(BoxScopeInstance.INSTANCE.align(ComposeBridges.size(Modifier.Companion, ComposeBridges.dp(60)), alignment.getCenter()), theme.getHighlightColor(), ComposeBridges.dp(5), restarted, 384);
            restarted.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restarted.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restarted.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) (nested, flags) -> showLoadingIndicatorWrapper(theme, modifier, changed, (Composer) nested, (Integer) flags));
        }
    }

    private static final Unit showLoadingIndicatorWrapper(AppTheme theme, Modifier modifier, int changed, Composer composer, int force) {
        showLoadingIndicator(theme, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Shows the station description as expandable text with "show more" and "show less" labels
     * from string resources, centred, in the secondary text colour. An empty description shows
     * nothing.
     */
    public static final void showRadioDescription(final RadioViewModel viewModel, final AppTheme theme, Composer composer, final int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(theme, "theme");
        Composer restarted = composer.startRestartGroup(312122298);
        if ((changed & 6) == 0) {
            dirty = (restarted.changedInstance(viewModel) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restarted.changed(theme) ? 32 : 16;
        }
        if (restarted.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(312122298, dirty, -1, "com.cylerex.skradio.activities.RadioDescription (RadioInfoActivity.kt:698)");
            }
            State descriptionState = viewModel.getDescriptionState();
            // Only a non-empty string is shown; unlike the radio name, a description made only of
            // spaces still counts as non-empty and is rendered.
            if (readDescription(descriptionState).length() > 0) {
                restarted.startReplaceGroup(-168635328);
                String description = readDescription(descriptionState);
                long textColor = theme.getSecondaryTextColor();
                int textAlign = ComposeBridges.textAlignCenter();
                String expandLabel = StringResources_androidKt.stringResource(R.string.show_more, restarted, 6);
                String collapseLabel = StringResources_androidKt.stringResource(R.string.show_less, restarted, 6);
                // The description uses the shared 10dp side inset and 15dp top gap. Expanding and
                // collapsing is handled by expandableText, which receives both labels.
                ExpandableTextKt.expandableText(Modifier.Companion.then(horizontalPaddingModifier).then(titleModifier), null, null, null, description, 0, expandLabel, null, collapseLabel, null, ComposeBridges.boxTextAlign(textAlign), 0L, textColor, restarted, 0, 0,
                        2734);
            } else {
                restarted.startReplaceGroup(-201025368);
            }
            restarted.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restarted.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restarted.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) (nested, flags) -> showRadioDescriptionWrapper(viewModel, theme, changed, (Composer) nested, (Integer) flags));
        }
    }

    /**
     * Reads the description state; it must hold a String.
     */
    private static final String readDescription(State state) {
        return (String) state.getValue();
    }

    /**
     * Restart entry for showRadioDescription. It forces a real run with changed | 1.
     */
    private static final Unit showRadioDescriptionWrapper(RadioViewModel viewModel, AppTheme theme, int changed, Composer composer, int force) {
        showRadioDescription(viewModel, theme, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Shows the station logo as a 130dp square with a 1dp border in the theme border colour and
     * 10dp rounded corners. An empty image URL shows the placeholder drawable instead.
     */
    public static final void showRadioImage(final RadioViewModel viewModel, final AppTheme theme, Composer composer, final int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(theme, "theme");
        Composer restarted = composer.startRestartGroup(268314427);
        if ((changed & 6) == 0) {
            dirty = (restarted.changedInstance(viewModel) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restarted.changed(theme) ? 32 : 16;
        }
        if (restarted.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(268314427, dirty, -1, "com.cylerex.skradio.activities.RadioImage (RadioInfoActivity.kt:597)");
            }
            String imageUrl = readImageUrl(viewModel.getImageUrlState());
            // Only an empty string selects the placeholder; any other string is passed to the
            // image loader as the image source.
            Object image = imageUrl.length() == 0 ? Integer.valueOf(R.drawable.ic_radio_placeholder) : imageUrl;
            Modifier.Companion base = Modifier.Companion;
            float size = 130;
            Modifier imageModifier = ComposeBridges.height(ComposeBridges.width(base, ComposeBridges.dp(size)), ComposeBridges.dp(size));
            float borderWidth = ComposeBridges.dp(1);
            long borderColor = theme.getBorderColor();
            float radius = smallPadding;
            ComposeBridges.asyncImage(image, null, ClipKt.clip(ComposeBridges.border(imageModifier, borderWidth, borderColor, ComposeBridges.roundedCornerShape(radius)), ComposeBridges.roundedCornerShape(radius)), restarted, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restarted.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restarted.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) (nested, flags) -> showRadioImageWrapper(viewModel, theme, changed, (Composer) nested, (Integer) flags));
        }
    }

    /**
     * Reads the image URL state; it must hold a String, since length() is called on it right away.
     */
    private static final String readImageUrl(State state) {
        return (String) state.getValue();
    }

    /**
     * Restart entry for showRadioImage. It forces a real run with changed | 1.
     */
    private static final Unit showRadioImageWrapper(RadioViewModel viewModel, AppTheme theme, int changed, Composer composer, int force) {
        showRadioImage(viewModel, theme, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * One label/value row with two modes. When both dialogTitle and dialogText are present, a tap
     * opens a dialog and its confirm button runs onClick. Otherwise a tap runs onClick directly. A
     * long press runs onLongClick in both modes.
     */
    public static final void showRadioInfoItem(final String label, final String value, Function0 onClick, Function0 onLongClick, String dialogTitle, String dialogText, final AppTheme theme, Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(theme, "theme");
        Composer restarted = composer.startRestartGroup(1630314928);
        if ((changed & 6) == 0) {
            dirty = (restarted.changed(label) ? 4 : 2) | changed;
        }
        // defaults bits follow the parameter positions: 2 value, 4 onClick, 8 onLongClick, 16
        // dialogTitle, 32 dialogText. Each omitted one gets "static" flags and becomes null on the
        // running path.
        int skipValue = defaults & 2;
        if (skipValue != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= restarted.changed(value) ? 32 : 16;
        }
        int skipClick = defaults & 4;
        Function0 clickHandler;
        if (skipClick != 0) {
            dirty |= 384;
            clickHandler = onClick;
        } else if ((changed & 384) == 0) {
            clickHandler = onClick;
            dirty |= restarted.changedInstance(onClick) ? 256 : 128;
        } else {
            clickHandler = onClick;
        }
        int skipLongClick = defaults & 8;
        Function0 longClickHandler;
        if (skipLongClick != 0) {
            dirty |= 3072;
            longClickHandler = onLongClick;
        } else if ((changed & 3072) == 0) {
            longClickHandler = onLongClick;
            dirty |= restarted.changedInstance(onLongClick) ? 2048 : 1024;
        } else {
            longClickHandler = onLongClick;
        }
        int skipDialogTitle = defaults & 16;
        String titleText;
        if (skipDialogTitle != 0) {
            dirty |= 24576;
            titleText = dialogTitle;
        } else if ((changed & 24576) == 0) {
            titleText = dialogTitle;
            dirty |= restarted.changed(dialogTitle) ? 16384 : 8192;
        } else {
            titleText = dialogTitle;
        }
        int skipDialogText = defaults & 32;
        String bodyText;
        if (skipDialogText != 0) {
            dirty |= 196608;
            bodyText = dialogText;
        } else {
            bodyText = dialogText;
            if ((changed & 196608) == 0) {
                dirty |= restarted.changed(dialogText) ? 131072 : 65536;
            }
        }
        if ((changed & 1572864) == 0) {
            dirty |= restarted.changed(theme) ? 1048576 : 524288;
        }
        String valueText;
        // 599187 is the "same" bit of each of the seven parameters plus the force bit; the row is
        // skipped only when every input reports same or static.
        if (restarted.shouldExecute((dirty & 599187) != 599186, dirty & 1)) {
            if (skipValue != 0) {
                valueText = null;
            } else {
                valueText = value;
            }
            if (skipClick != 0) {
                clickHandler = null;
            }
            if (skipLongClick != 0) {
                longClickHandler = null;
            }
            if (skipDialogTitle != 0) {
                titleText = null;
            }
            if (skipDialogText != 0) {
                bodyText = null;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1630314928, dirty, -1, "com.cylerex.skradio.activities.RadioInfoItem (RadioInfoActivity.kt:784)");
            }
            // Rows without a value get more vertical padding. Example: a value present gives 5dp
            // above and below; no value gives 10dp, so label-only rows keep a similar height.
            float verticalPadding = ComposeBridges.dp(valueText != null ? 5 : 10);
            // Dialog mode needs both strings non-null. If only one of them is given, the row falls
            // back to plain mode and the tap runs onClick directly.
            if (titleText != null && bodyText != null) {
                restarted.startReplaceGroup(1222236069);
                Object stored = restarted.rememberedValue();
                Composer.Companion composerCompanion = Composer.Companion;
                if (stored == composerCompanion.getEmpty()) {
                    stored = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                    restarted.updateRememberedValue(stored);
                }
                // The dialog flag is remembered inside the dialog-mode group, so switching modes
                // drops it and a new flag starting at false is made.
                final MutableState showDialog = (MutableState) stored;
                MutableState dialogState;
                if ((Boolean) showDialog.getValue()) {
                    restarted.startReplaceGroup(1222318312);
                    long containerColor = ColorResources_androidKt.colorResource(R.color.primary, restarted, 6);
                    long titleColor = ColorResources_androidKt.colorResource(R.color.text_white100, restarted, 6);
                    long textColor = ColorResources_androidKt.colorResource(R.color.text_white100, restarted, 6);
                    Object storedDismiss = restarted.rememberedValue();
                    if (storedDismiss == composerCompanion.getEmpty()) {
                        storedDismiss = (Function0) () -> dismissInfoItemDialog(showDialog);
                        restarted.updateRememberedValue(storedDismiss);
                    }
                    Function0 onDismiss = (Function0) storedDismiss;
                    final Function0 confirmCallback = clickHandler;
                    // The confirm button gets the resolved onClick, so onClick runs only after the
                    // user confirms in this mode.
                    Function2 confirmButton = ComposableLambdaKt.rememberComposableLambda(-2093229730, true, (Function2) (nested, flags) -> infoItemConfirmButton(confirmCallback, theme, showDialog, (Composer) nested, (Integer) flags), restarted, 54);
                    Function2 dismissButton = ComposableLambdaKt.rememberComposableLambda(127504412, true, (Function2) (nested, flags) -> infoItemDismissButton(theme, showDialog, (Composer) nested, (Integer) flags), restarted, 54);
                    final String capturedTitle = titleText;
                    // The title and body slots reuse radioInfoItemText and
                    // radioInfoItemTextSecondary, each capturing the resolved string.
                    Function2 title = ComposableLambdaKt.rememberComposableLambda(-1946728742, true, (Function2) (nested, flags) -> radioInfoItemText(capturedTitle, (Composer) nested, (Integer) flags), restarted, 54);
                    final String capturedText = bodyText;
                    Function2 text = ComposableLambdaKt.rememberComposableLambda(1311121977, true, (Function2) (nested, flags) -> radioInfoItemTextSecondary(capturedText, (Composer) nested, (Integer) flags), restarted, 54);
                    dialogState = showDialog;
                    ComposeBridges.alertDialog(onDismiss, confirmButton, null, dismissButton, null, title, text, null, containerColor, 0L, titleColor, textColor, 0.0f, null, restarted, 1772598, 0, 12948);
                } else {
                    dialogState = showDialog;
                    restarted.startReplaceGroup(1186124882);
                }
                restarted.endReplaceGroup();
                Modifier itemModifier = ComposeBridges.padding(Modifier.Companion, sectionPadding, verticalPadding);
                Unit key = Unit.INSTANCE;
                // In dialog mode the tap only sets the remembered flag, so the handler is rebuilt
                // only when onLongClick changed by identity (2048 in the mask 7168).
                int longClickChanged = (dirty & 7168) == 2048 ? 1 : 0;
                Object storedHandler = restarted.rememberedValue();
                if (longClickChanged != 0 || storedHandler == composerCompanion.getEmpty()) {
                    final Function0 longPressCallback = longClickHandler;
                    final MutableState tapDialog = dialogState;
                    storedHandler = new PointerInputEventHandler() {
                        private Unit handleLongPress(Function0 callback, Offset offset) {
                            if (callback != null) {
                                callback.invoke();
                            }
                            return Unit.INSTANCE;
                        }

                        private Unit handleTap(MutableState state, Offset offset) {
                            state.setValue(Boolean.TRUE);
                            return Unit.INSTANCE;
                        }

                        @Override
                        public final Object invoke(PointerInputScope pointerScope, Continuation continuation) {
                            // Both long-press and tap callbacks are given to the detector. A long
                            // press calls onLongClick if present, and a tap opens the dialog.
                            Object result = ComposeBridges.detectTapGestures(pointerScope, null, offset -> handleLongPress(longPressCallback, (Offset) offset),
                                    offset -> handleTap(tapDialog, (Offset) offset), continuation);
                            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                                return result;
                            }
                            return Unit.INSTANCE;
                        }
                    };
                    restarted.updateRememberedValue(storedHandler);
                }
                // The gesture area covers the padded full-width column, so a touch anywhere across
                // the row counts, not only on the text.
                Modifier tapModifier = SizeKt.fillMaxWidth(SuspendingPointerInputFilterKt.pointerInput(itemModifier, key, (PointerInputEventHandler) storedHandler), 1.0f);
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), restarted, 0);
                int columnHash = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
                CompositionLocalMap columnLocals = restarted.getCurrentCompositionLocalMap();
                Modifier columnMaterialized = ComposedModifierKt.materializeModifier(restarted, tapModifier);
                ComposeUiNode.Companion node = ComposeUiNode.Companion;
                Function0 columnFactory = node.getConstructor();
                if (restarted.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                restarted.startReusableNode();
                if (restarted.getInserting()) {
                    restarted.createNode(columnFactory);
                } else {
                    restarted.useNode();
                }
                Composer columnUpdater = ComposeBridges.updater(restarted);
                ComposeBridges.set(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
                ComposeBridges.set(columnUpdater, columnLocals, node.getSetResolvedCompositionLocals());
                Function2 columnSetHash = node.getSetCompositeKeyHash();
                if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnHash)) {
                    columnUpdater.updateRememberedValue(columnHash);
                    columnUpdater.apply(columnHash, columnSetHash);
                }
                ComposeBridges.set(columnUpdater, columnMaterialized, node.getSetModifier());
                ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                // The label is drawn first in the secondary text colour, with label's flag bits
                // passed so the text can skip when unchanged.
                ComposeBridges.text(label, null, theme.getSecondaryTextColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, restarted,
                        dirty & 14, 0, 131066);
                // Separate group keys for "no value" and "value" keep the value text slot from
                // being reused by the other case.
                if (valueText == null) {
                    restarted.startReplaceGroup(-2094729914);
                    restarted.endReplaceGroup();
                } else {
                    restarted.startReplaceGroup(-2094729913);
                    // The value sits under the label. (dirty >> 3) & 14 moves value's flag bits
                    // into the first-parameter position of the text call.
                    ComposeBridges.text(valueText, null, theme.getSecondaryTextColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, restarted,
                            (dirty >> 3) & 14, 0, 131066);
                    restarted.endReplaceGroup();
                }
                restarted.endNode();
                restarted.endReplaceGroup();
            } else {
                restarted.startReplaceGroup(1224213156);
                Modifier itemModifier = ComposeBridges.padding(Modifier.Companion, sectionPadding, verticalPadding);
                Unit key = Unit.INSTANCE;
                // In plain mode the handler calls both callbacks, so it is rebuilt when either
                // onClick (256 in mask 896) or onLongClick (2048 in mask 7168) changed by
                // identity.
                int handlersChanged = ((dirty & 896) == 256 ? 1 : 0) | ((dirty & 7168) == 2048 ? 1 : 0);
                Object storedHandler = restarted.rememberedValue();
                if (handlersChanged != 0 || storedHandler == Composer.Companion.getEmpty()) {
                    final Function0 longPressCallback = longClickHandler;
                    final Function0 tapCallback = clickHandler;
                    storedHandler = new PointerInputEventHandler() {
                        private Unit handleLongPress(Function0 callback, Offset offset) {
                            if (callback != null) {
                                callback.invoke();
                            }
                            return Unit.INSTANCE;
                        }

                        // A tap calls onClick if it is present; with onClick omitted, taps on the
                        // row do nothing.
                        private Unit handleTap(Function0 callback, Offset offset) {
                            if (callback != null) {
                                callback.invoke();
                            }
                            return Unit.INSTANCE;
                        }

                        @Override
                        public final Object invoke(PointerInputScope pointerScope, Continuation continuation) {
                            Object result = ComposeBridges.detectTapGestures(pointerScope, null, offset -> handleLongPress(longPressCallback, (Offset) offset),
                                    offset -> handleTap(tapCallback, (Offset) offset), continuation);
                            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                                return result;
                            }
                            return Unit.INSTANCE;
                        }
                    };
                    restarted.updateRememberedValue(storedHandler);
                }
                Modifier tapModifier = SizeKt.fillMaxWidth(SuspendingPointerInputFilterKt.pointerInput(itemModifier, key, (PointerInputEventHandler) storedHandler), 1.0f);
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), restarted, 0);
                int columnHash = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
                CompositionLocalMap columnLocals = restarted.getCurrentCompositionLocalMap();
                Modifier columnMaterialized = ComposedModifierKt.materializeModifier(restarted, tapModifier);
                ComposeUiNode.Companion node = ComposeUiNode.Companion;
                Function0 columnFactory = node.getConstructor();
                if (restarted.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                restarted.startReusableNode();
                if (restarted.getInserting()) {
                    restarted.createNode(columnFactory);
                } else {
                    restarted.useNode();
                }
                Composer columnUpdater = ComposeBridges.updater(restarted);
                ComposeBridges.set(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
                ComposeBridges.set(columnUpdater, columnLocals, node.getSetResolvedCompositionLocals());
                Function2 columnSetHash = node.getSetCompositeKeyHash();
                if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnHash)) {
                    columnUpdater.updateRememberedValue(columnHash);
                    columnUpdater.apply(columnHash, columnSetHash);
                }
                ComposeBridges.set(columnUpdater, columnMaterialized, node.getSetModifier());
                ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                ComposeBridges.text(label, null, theme.getSecondaryTextColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, restarted,
                        dirty & 14, 0, 131066);
                // Same value handling as in dialog mode, with its own pair of group keys, so the
                // plain-mode groups never reuse dialog-mode slots.
                if (valueText == null) {
                    restarted.startReplaceGroup(1501724381);
                } else {
                    restarted.startReplaceGroup(1501724382);
                    ComposeBridges.text(valueText, null, theme.getSecondaryTextColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, restarted,
                            (dirty >> 3) & 14, 0, 131066);
                }
                restarted.endReplaceGroup();
                restarted.endNode();
                restarted.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restarted.skipToGroupEnd();
            // On the skip path the original value is kept, so the restart lambda passes the
            // caller's argument instead of the null used for an omitted value.
            valueText = value;
        }
        ScopeUpdateScope scope = restarted.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures the resolved values. Because defaults is passed through
            // too, omitted arguments are replaced by null again on the next run.
            final String capturedValue = valueText;
            final Function0 capturedClick = clickHandler;
            final Function0 capturedLongClick = longClickHandler;
            final String capturedTitle = titleText;
            final String capturedText = bodyText;
            scope.updateScope((Function2) (nested, flags) -> radioInfoItemWrapper(label, capturedValue, capturedClick, capturedLongClick, capturedTitle, capturedText, theme, changed, defaults, (Composer) nested,
                    (Integer) flags));
        }
    }

    /**
     * Called when the info-item dialog is dismissed by an outside tap or back press. onClick does
     * not run.
     */
    private static final Unit dismissInfoItemDialog(MutableState showDialog) {
        showDialog.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    /**
     * Confirm button of the info-item dialog. Its handler is rebuilt when onClick differs by
     * equality, so confirming always runs the current callback.
     */
    private static final Unit infoItemConfirmButton(final Function0 onClick, AppTheme theme, final MutableState showDialog, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2093229730, changed, -1, "com.cylerex.skradio.activities.RadioInfoItem.<anonymous> (RadioInfoActivity.kt:794)");
            }
            boolean callbackChanged = composer.changed(onClick);
            Object stored = composer.rememberedValue();
            if (callbackChanged || stored == Composer.Companion.getEmpty()) {
                stored = (Function0) () -> confirmInfoItemDialog(showDialog, onClick);
                composer.updateRememberedValue(stored);
            }
            ButtonKt.TextButton((Function0) stored, null, false, null, ComposeBridges.textButtonColors(theme.getPrimaryColor(), composer, 0), null, null, null, null, RadioInfoComposableSingletons.INSTANCE.infoItemConfirmLabel(), composer, 805306368, 494);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Clears the flag before running the callback, so the dialog closes even if the callback does
     * not return normally. A null callback is skipped.
     */
    private static final Unit confirmInfoItemDialog(MutableState showDialog, Function0 onClick) {
        showDialog.setValue(Boolean.FALSE);
        if (onClick != null) {
            onClick.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Dismiss button of the info-item dialog. It only clears the remembered flag, so its handler
     * is built once.
     */
    private static final Unit infoItemDismissButton(AppTheme theme, final MutableState showDialog, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(127504412, changed, -1, "com.cylerex.skradio.activities.RadioInfoItem.<anonymous> (RadioInfoActivity.kt:805)");
            }
            Object stored = composer.rememberedValue();
            if (stored == Composer.Companion.getEmpty()) {
                stored = (Function0) () -> closeInfoItemDialog(showDialog);
                composer.updateRememberedValue(stored);
            }
            ButtonKt.TextButton((Function0) stored, null, false, null, ComposeBridges.textButtonColors(theme.getPrimaryColor(), composer, 0), null, null, null, null, RadioInfoComposableSingletons.INSTANCE.infoItemDismissLabel(), composer, 805306374, 494);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs on the dismiss button and only clears the flag; onClick does not run.
     */
    private static final Unit closeInfoItemDialog(MutableState showDialog) {
        showDialog.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
