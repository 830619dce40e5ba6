package com.cylerex.skradio.activities;

import app.core.ResourceStrings;

import app.core.RadioUtils;

import A7.Unit;

import B.M_2;
import B.N_2;
import B.O_2;
import B.T_2;
import B.W_2;
import B.X_2;
import B.f_2;
import B.u_2;

import B7.CollectionsKt;

import E7.Continuation;

import F7.IntrinsicsKt;

import H3.t_2;

import L0.L_2;

import M.H_2;
import M.c_2;
import M.e_2;
import M.g_2;
import M.s_2;

import N7.a_2;
import N7.l_2;
import N7.p_2;
import N7.q_2;

import O7.Intrinsics;

import P.F0_2;
import P.Q0_2;
import P.f1_2;
import P.k_2;
import P.l0_2;
import P.n_2;
import P.p1_2;
import P.t1_2;

import V0.i_2;

import W0.h_2;
import W0.w_2;

import X7.StringsKt;

import advertising.AdsManager;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.platform.K_2;

import c0.j_2;

import com.cylerex.skradio.R;
import com.cylerex.skradio.model.Social;
import com.cylerex.skradio.viewModel.RadioViewModel;
import com.cylerex.skradio.viewModel.PurchaseViewModel;
import com.cylerex.skradio.viewModel.AppTheme;

import components.ExpandableTextKt;

import data.Radio;

import j0.n0_2;

import java.util.List;

import p0.d_2;

import v0.S_2;

import x.y_2;

/* compiled from: RadioInfoActivity.kt */
public abstract class RadioInfoComposables {

    private static final j_2 horizontalPaddingModifier = androidx.compose.foundation.layout.h_2.h(j_2.a_5, h_2.m(10), 0.0f, 2, null);

    private static final float sectionPadding;

    private static final j_2 titleModifier;

    private static final float smallPadding;

    static {
        float padding = 15;
        sectionPadding = h_2.m(padding);
        titleModifier = androidx.compose.foundation.layout.h_2.j(j_2.a_5, 0.0f, h_2.m(padding), 0.0f, 0.0f, 13, null);
        smallPadding = h_2.m(10);
    }

    /**
     * Dialog title for an info item. The text is drawn with every style argument defaulted.
     */
    private static final Unit radioInfoItemText(String str, k_2 composer, int changed) {
        if (composer.x((changed & 3) != 2, changed & 1)) {
            if (n_2.G()) {
                n_2.N(-1946728742, changed, -1, "com.cylerex.skradio.activities.RadioInfoItem.<anonymous> (RadioInfoActivity.kt:791)");
            }
            H_2.a(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (n_2.G()) {
                n_2.M();
            }
        } else {
            composer.w();
        }
        return Unit.INSTANCE;
    }

    private static final Unit radioInfoItemTextSecondary(String str, k_2 composer, int changed) {
        if (composer.x((changed & 3) != 2, changed & 1)) {
            if (n_2.G()) {
                n_2.N(1311121977, changed, -1, "com.cylerex.skradio.activities.RadioInfoItem.<anonymous> (RadioInfoActivity.kt:792)");
            }
            H_2.a(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (n_2.G()) {
                n_2.M();
            }
        } else {
            composer.w();
        }
        return Unit.INSTANCE;
    }

    /**
     * The restart wrapper ORs bit 0 into changed, so the replayed call always recomposes instead
     * of skipping.
     */
    private static final Unit radioInfoItemWrapper(String label, String value, a_2 onClick, a_2 onLongClick, String dialogTitle, String dialogText, AppTheme theme, int changed, int defaults, k_2 composer, int force) {
        showRadioInfoItem(label, value, onClick, onLongClick, dialogTitle, dialogText, theme, composer, F0_2.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Shows the station name in accent colour at 22 sp, centred, with horizontal and title
     * padding. Nothing is shown when the text is blank.
     */
    public static final void showRadioName(final RadioViewModel viewModel, final AppTheme theme, k_2 composer, final int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(theme, "theme");
        k_2 restarted = composer.n(745695505);
        if ((changed & 6) == 0) {
            dirty = (restarted.j(viewModel) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restarted.P(theme) ? 32 : 16;
        }
        if (restarted.x((dirty & 19) != 18, dirty & 1)) {
            if (n_2.G()) {
                n_2.N(745695505, dirty, -1, "com.cylerex.skradio.activities.RadioName (RadioInfoActivity.kt:615)");
            }
            // The displayed text is read from the view model's country state.
            p1_2 countryState = viewModel.getCountryState();
            // isBlank also rejects whitespace-only text, so a name of spaces shows nothing. Other
            // sections in this file check only the length.
            if (!StringsKt.isBlank(readRadioNameText(countryState))) {
                restarted.Q(1444085391);
                String radioNameText = readRadioNameText(countryState);
                int textAlign = i_2.b.a();
                long textColor = theme.getAccentColor();
                long fontSize = w_2.e(22);
                // 3072 marks the font size argument as static for the text call.
                H_2.a(radioNameText, androidx.compose.foundation.layout.k_2.n(horizontalPaddingModifier.o(titleModifier), null, false, 3, null), textColor, fontSize, null, null, null, 0L, null, i_2.h(textAlign), 0L, 0, false, 0, 0, null, null, restarted, 3072, 0, 130544);
            } else {
                restarted.Q(1414826289);
            }
            restarted.F();
            if (n_2.G()) {
                n_2.M();
            }
        } else {
            restarted.w();
        }
        Q0_2 scope = restarted.s();
        if (scope != null) {
            scope.a((p_2) (nested, flags) -> showRadioNameWrapper(viewModel, theme, changed, (k_2) nested, (Integer) flags));
        }
    }

    private static final String readRadioNameText(p1_2 state) {
        return (String) state.getValue();
    }

    private static final Unit showRadioNameWrapper(RadioViewModel viewModel, AppTheme theme, int changed, k_2 composer, int force) {
        showRadioName(viewModel, theme, composer, F0_2.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Shows the news text in an outlined card. The card is shown only when the subtitle state is
     * non-empty. A tap opens a confirmation dialog that leads to a link. onLinkOpened is optional:
     * defaults bit 2 drops it.
     */
    public static final void showRadioNews(final RadioViewModel viewModel, a_2 onLinkOpened, final AppTheme theme, k_2 composer, final int changed, final int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(theme, "theme");
        k_2 restarted = composer.n(-1282815339);
        if ((changed & 6) == 0) {
            dirty = (restarted.j(viewModel) ? 4 : 2) | changed;
        }
        // When the caller leaves onLinkOpened defaulted, its field is set to 48 (both bits). It is
        // then never compared, and inside the body it becomes null.
        int skipCallback = defaults & 2;
        a_2 callback;
        if (skipCallback != 0) {
            dirty |= 48;
            callback = onLinkOpened;
        } else if ((changed & 48) == 0) {
            callback = onLinkOpened;
            dirty |= restarted.j(onLinkOpened) ? 32 : 16;
        } else {
            callback = onLinkOpened;
        }
        if ((changed & 384) == 0) {
            dirty |= restarted.P(theme) ? 256 : 128;
        }
        if (restarted.x((dirty & 147) != 146, dirty & 1)) {
            // The null replacement happens only when the body actually runs. The restart lambda
            // captures whatever callback holds at the end.
            if (skipCallback != 0) {
                callback = null;
            }
            if (n_2.G()) {
                n_2.N(-1282815339, dirty, -1, "com.cylerex.skradio.activities.RadioNews (RadioInfoActivity.kt:712)");
            }
            final p1_2 subtitleState = viewModel.getSubtitleState();
            // The link target for this section is read from the view model's genre state, not from
            // a dedicated link state.
            final p1_2 genreState = viewModel.getGenreState();
            final Context context = (Context) restarted.z(K_2.g());
            if (readNewsText(subtitleState).length() > 0) {
                restarted.Q(267553814);
                // The dialog flag is remembered across recompositions and starts false. Putting it
                // in a plain local would reset it on every pass, and the dialog could never stay
                // open.
                Object stored = restarted.e();
                k_2.a_2 composerCompanion = k_2.a;
                if (stored == composerCompanion.a()) {
                    stored = f1_2.e(Boolean.FALSE, null, 2, null);
                    restarted.G(stored);
                }
                final l0_2 showDialog = (l0_2) stored;
                l0_2 dialogState;
                p1_2 linkState;
                // Both the flag and a non-empty link are required. If the link empties while the
                // dialog is open, the dialog disappears without the flag being cleared, and it
                // returns if the link comes back.
                if ((Boolean) showDialog.getValue() && readNewsLink(genreState).length() > 0) {
                    restarted.Q(267653200);
                    // The dialog colours come from resources rather than the theme. Container,
                    // title and text colours are the same in every dialog of this file.
                    long containerColor = G0.a_2.a(R.color.primary, restarted, 6);
                    long titleColor = G0.a_2.a(R.color.text_white100, restarted, 6);
                    long textColor = G0.a_2.a(R.color.text_white100, restarted, 6);
                    Object storedDismiss = restarted.e();
                    // The dismiss action only touches the remembered flag, so it is created once
                    // and never rebuilt.
                    if (storedDismiss == composerCompanion.a()) {
                        storedDismiss = (a_2) () -> dismissNewsDialog(showDialog);
                        restarted.G(storedDismiss);
                    }
                    a_2 onDismiss = (a_2) storedDismiss;
                    final a_2 capturedCallback = callback;
                    // The confirm content is rebuilt on every pass because it captures the current
                    // callback and theme.
                    p_2 confirmContent = (nested, flags) -> newsLinkButton(context, genreState, capturedCallback, theme, showDialog, (k_2) nested, (Integer) flags);
                    X.b_2 confirmButton = X.d_2.d(-659022169, true, confirmContent, restarted, 54);
                    X.b_2 dismissButton = X.d_2.d(1712694697, true, (p_2) (nested, flags) -> newsDismissButton(theme, showDialog, (k_2) nested, (Integer) flags), restarted, 54);
                    RadioInfoComposableSingletons singletons = RadioInfoComposableSingletons.INSTANCE;
                    p_2 title = singletons.newsDialogTitle();
                    p_2 text = singletons.newsDialogText();
                    dialogState = showDialog;
                    linkState = genreState;
                    c_2.a(onDismiss, confirmButton, null, dismissButton, null, title, text, null, containerColor, 0L, titleColor, textColor, 0.0f, null, restarted, 1772598, 0, 12948);
                } else {
                    linkState = genreState;
                    dialogState = showDialog;
                    restarted.Q(234495693);
                }
                restarted.F();
                x.h_2 border = x.i_2.a(h_2.m(1), theme.getBorderColor());
                M.h_2 cardColors = M.i_2.a.b(theme.getSurfaceColor(), 0L, 0L, 0L, restarted, M.i_2.b << 12, 14);
                j_2 cardModifier = androidx.compose.foundation.layout.h_2.h(j_2.a_5, h_2.m(10), 0.0f, 2, null).o(titleModifier);
                // The card click is rebuilt when the link state object changes. A stale closure
                // would otherwise keep checking the old link.
                boolean linkChanged = restarted.P(linkState);
                Object storedClick = restarted.e();
                if (linkChanged || storedClick == composerCompanion.a()) {
                    final l0_2 clickDialog = dialogState;
                    final p1_2 clickLink = linkState;
                    storedClick = (a_2) () -> showNewsDialogIfLink(clickDialog, clickLink);
                    restarted.G(storedClick);
                }
                final p1_2 textState = subtitleState;
                // 196608 marks the border and the content lambda as static for the card call.
                M.k_2.b(androidx.compose.foundation.d_2.f(cardModifier, false, null, null, (a_2) storedClick, 7, null), null, cardColors, null, border, X.d_2.d(-551443802, true, (q_2) (cardScope, nested, flags) -> newsTextCard(theme, textState, (f_2) cardScope, (k_2) nested, (Integer) flags), restarted, 54), restarted, 196608, 10);
            } else {
                restarted.Q(234495693);
            }
            restarted.F();
            if (n_2.G()) {
                n_2.M();
            }
        } else {
            restarted.w();
        }
        Q0_2 scope = restarted.s();
        if (scope != null) {
            final a_2 capturedCallback = callback;
            scope.a((p_2) (nested, flags) -> showRadioNewsWrapper(viewModel, capturedCallback, theme, changed, defaults, (k_2) nested, (Integer) flags));
        }
    }

    private static final String readNewsText(p1_2 state) {
        return (String) state.getValue();
    }

    private static final String readNewsLink(p1_2 state) {
        return (String) state.getValue();
    }

    private static final Unit dismissNewsDialog(l0_2 showDialog) {
        showDialog.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    /**
     * Confirm button of the news dialog. Its click action is rebuilt whenever the context, the
     * link state or the callback changes, so the dialog never opens a link with stale inputs.
     */
    private static final Unit newsLinkButton(final Context context, final p1_2 linkState, final a_2 onLinkOpened, AppTheme theme, final l0_2 showDialog, k_2 composer, final int changed) {
        if (composer.x((changed & 3) != 2, changed & 1)) {
            if (n_2.G()) {
                n_2.N(-659022169, changed, -1, "com.cylerex.skradio.activities.RadioNews.<anonymous> (RadioInfoActivity.kt:724)");
            }
            boolean inputsChanged = composer.j(context) | composer.P(linkState) | composer.P(onLinkOpened);
            Object stored = composer.e();
            if (inputsChanged || stored == k_2.a.a()) {
                stored = (a_2) () -> openNewsLink(showDialog, context, onLinkOpened, linkState);
                composer.G(stored);
            }
            g_2.a((a_2) stored, null, false, null, e_2.a.b(theme.getBackgroundColor(), 0L, 0L, 0L, composer, e_2.o << 12, 14), null, null, null, null, RadioInfoComposableSingletons.INSTANCE.newsConfirmLabel(), composer, 805306368, 494);
            if (n_2.G()) {
                n_2.M();
            }
        } else {
            composer.w();
        }
        return Unit.INSTANCE;
    }

    /**
     * The dialog flag is cleared before the link is opened. The dialog is already gone when
     * control returns to the screen. The callback runs only after the open request and is skipped
     * when null.
     */
    private static final Unit openNewsLink(l0_2 showDialog, Context context, a_2 onLinkOpened, p1_2 linkState) {
        showDialog.setValue(Boolean.FALSE);
        // The dialog cannot be shown with an empty link, so Uri.parse is never handed an empty
        // string from here.
        ResourceStrings.INSTANCE.openUrl(context, Uri.parse(readNewsLink(linkState)));
        if (onLinkOpened != null) {
            onLinkOpened.c();
        }
        return Unit.INSTANCE;
    }

    private static final Unit newsDismissButton(AppTheme theme, final l0_2 showDialog, k_2 composer, int changed) {
        if (composer.x((changed & 3) != 2, changed & 1)) {
            if (n_2.G()) {
                n_2.N(1712694697, changed, -1, "com.cylerex.skradio.activities.RadioNews.<anonymous> (RadioInfoActivity.kt:736)");
            }
            Object stored = composer.e();
            if (stored == k_2.a.a()) {
                stored = (a_2) () -> hideNewsDialog(showDialog);
                composer.G(stored);
            }
            g_2.a((a_2) stored, null, false, null, e_2.a.b(theme.getBackgroundColor(), 0L, 0L, 0L, composer, e_2.o << 12, 14), null, null, null, null, RadioInfoComposableSingletons.INSTANCE.newsDismissLabel(), composer, 805306374, 494);
            if (n_2.G()) {
                n_2.M();
            }
        } else {
            composer.w();
        }
        return Unit.INSTANCE;
    }

    private static final Unit hideNewsDialog(l0_2 showDialog) {
        showDialog.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    /**
     * Taps on the card do nothing while the link is empty. This keeps the dialog closed for news
     * with no target.
     */
    private static final Unit showNewsDialogIfLink(l0_2 showDialog, p1_2 linkState) {
        if (readNewsLink(linkState).length() > 0) {
            showDialog.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }

    /**
     * Card body: the news text centred, full width, with section padding horizontally and 10 dp
     * vertically.
     */
    private static final Unit newsTextCard(AppTheme theme, p1_2 textState, f_2 OutlinedCard, k_2 composer, int changed) {
        Intrinsics.checkNotNullParameter(OutlinedCard, "$this$OutlinedCard");
        if (composer.x((changed & 17) != 16, changed & 1)) {
            if (n_2.G()) {
                n_2.N(-551443802, changed, -1, "com.cylerex.skradio.activities.RadioNews.<anonymous> (RadioInfoActivity.kt:760)");
            }
            String newsText = readNewsText(textState);
            long textColor = theme.getTextColor();
            int textAlign = i_2.b.a();
            H_2.a(newsText, androidx.compose.foundation.layout.k_2.g(androidx.compose.foundation.layout.h_2.g(j_2.a_5, sectionPadding, h_2.m(10)), 0.0f, 1, null), textColor, 0L, null, null, null, 0L, null, i_2.h(textAlign), 0L, 0, false, 0, 0, null, null, composer, 48, 0, 130552);
            if (n_2.G()) {
                n_2.M();
            }
        } else {
            composer.w();
        }
        return Unit.INSTANCE;
    }

    private static final Unit showRadioNewsWrapper(RadioViewModel viewModel, a_2 onLinkOpened, AppTheme theme, int changed, int defaults, k_2 composer, int force) {
        showRadioNews(viewModel, onLinkOpened, theme, composer, F0_2.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Arranges every section slot of the radio info screen for one orientation. Each p_2 argument
     * is a caller-supplied slot that is invoked in a fixed order, and that order is the on-screen
     * order. The parameters are spread over three flag words: changed holds the first ten slots,
     * changed1 the next ten, and changed2 holds theme, isLoading and orientation.
     */
    public static final void showScreenLayout(final p_2 radioImage, final p_2 radioName, final p_2 genres, final p_2 radioDescription, final p_2 radioNews, final p_2 infoWebsite, final p_2 infoStreamAddress, final p_2 infoBitrate, final p_2 infoNowPlaying, final p_2 similarRadios, final p_2 contactDeveloper, final p_2 adBanner, final p_2 backIcon, final p_2 likeIcon, final p_2 shareIcon, final p_2 verified, final p_2 position, final p_2 socials, final p_2 categoryInfo, final p_2 categoryContactDeveloper, final AppTheme theme, final l0_2 isLoading, final int orientation, k_2 composer, final int changed, final int changed1, final int changed2) {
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
        // Every slot uses a 3-bit field in its flag word. Slot n lives at bits 3n+1 to 3n+3, so
        // the first slot's mask is 6, the second 48, the third 384, and so on up to 805306368 for
        // the tenth.
        k_2 restarted = composer.n(782541716);
        int dirty = changed;
        // A zero field means the caller supplied no information about this argument. In that case
        // the argument is checked here: 4 records it as changed and 2 as unchanged.
        if ((changed & 6) == 0) {
            dirty = changed | (restarted.j(radioImage) ? 4 : 2);
        }
        if ((changed & 48) == 0) {
            dirty |= restarted.j(radioName) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restarted.j(genres) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= restarted.j(radioDescription) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= restarted.j(radioNews) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= restarted.j(infoWebsite) ? 131072 : 65536;
        }
        if ((changed & 1572864) == 0) {
            dirty |= restarted.j(infoStreamAddress) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            dirty |= restarted.j(infoBitrate) ? 8388608 : 4194304;
        }
        if ((changed & 100663296) == 0) {
            dirty |= restarted.j(infoNowPlaying) ? 67108864 : 33554432;
        }
        if ((changed & 805306368) == 0) {
            dirty |= restarted.j(similarRadios) ? 536870912 : 268435456;
        }
        int dirty1 = changed1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (restarted.j(contactDeveloper) ? 4 : 2);
        }
        if ((changed1 & 48) == 0) {
            dirty1 |= restarted.j(adBanner) ? 32 : 16;
        }
        if ((changed1 & 384) == 0) {
            dirty1 |= restarted.j(backIcon) ? 256 : 128;
        }
        if ((changed1 & 3072) == 0) {
            dirty1 |= restarted.j(likeIcon) ? 2048 : 1024;
        }
        if ((changed1 & 24576) == 0) {
            dirty1 |= restarted.j(shareIcon) ? 16384 : 8192;
        }
        if ((changed1 & 196608) == 0) {
            dirty1 |= restarted.j(verified) ? 131072 : 65536;
        }
        if ((changed1 & 1572864) == 0) {
            dirty1 |= restarted.j(position) ? 1048576 : 524288;
        }
        if ((changed1 & 12582912) == 0) {
            dirty1 |= restarted.j(socials) ? 8388608 : 4194304;
        }
        if ((changed1 & 100663296) == 0) {
            dirty1 |= restarted.j(categoryInfo) ? 67108864 : 33554432;
        }
        if ((changed1 & 805306368) == 0) {
            dirty1 |= restarted.j(categoryContactDeveloper) ? 536870912 : 268435456;
        }
        // Theme and isLoading are checked by value, while orientation is checked as an int.
        // Together they fill only the first three fields of dirty2.
        int dirty2 = changed2;
        if ((changed2 & 6) == 0) {
            dirty2 = changed2 | (restarted.P(theme) ? 4 : 2);
        }
        if ((changed2 & 48) == 0) {
            dirty2 |= restarted.P(isLoading) ? 32 : 16;
        }
        if ((changed2 & 384) == 0) {
            dirty2 |= restarted.g(orientation) ? 256 : 128;
        }
        // 306783378 has the value 2 (unchanged) in each of the ten fields. 306783379 adds bit 0,
        // the force bit. The body is skipped only when all ten fields in both words and all three
        // in dirty2 (mask 147 against 146) report unchanged and no recomposition is forced.
        if (restarted.x((dirty & 306783379) != 306783378 || (dirty1 & 306783379) != 306783378 || (dirty2 & 147) != 146, dirty & 1)) {
            if (n_2.G()) {
                n_2.N(782541716, dirty, dirty1, "com.cylerex.skradio.activities.ScreenLayout (RadioInfoActivity.kt:416)");
            }
            // The value 2 is the Android landscape orientation. Any other value, including
            // undefined, takes the portrait branch below.
            if (orientation == 2) {
                restarted.Q(-381095751);
                j_2.a_2 base = j_2.a_5;
                // The root fills the screen with the theme background and applies window insets
                // from the X_2/T_2 call. Both orientation branches start with the same root, so
                // only the inner arrangement differs.
                j_2 rootModifier = W_2.b(androidx.compose.foundation.b_2.b(androidx.compose.foundation.layout.k_2.e(base, 0.0f, 1, null), theme.getBackgroundColor(), null, 2, null), X_2.b(T_2.a, restarted, 6));
                c0.d_2.a_2 alignment = c0.d_2.a;
                z0.B_2 rootPolicy = androidx.compose.foundation.layout.b_2.g(alignment.n(), false);
                int rootHash = P.h_2.a(restarted, 0);
                P.x_2 rootLocals = restarted.B();
                j_2 rootMaterialized = c0.i_2.e(restarted, rootModifier);
                B0.g_2.a_2 node = B0.g_2.a_5;
                a_2 rootFactory = node.a();
                if (restarted.r() == null) {
                    P.h_2.b();
                }
                restarted.p();
                if (restarted.k()) {
                    restarted.l(rootFactory);
                } else {
                    restarted.D();
                }
                k_2 rootUpdater = t1_2.a(restarted);
                t1_2.b(rootUpdater, rootPolicy, node.c());
                t1_2.b(rootUpdater, rootLocals, node.e());
                p_2 rootSetHash = node.b();
                if (rootUpdater.k() || !Intrinsics.areEqual(rootUpdater.e(), rootHash)) {
                    rootUpdater.G(rootHash);
                    rootUpdater.u(rootHash, rootSetHash);
                }
                t1_2.b(rootUpdater, rootMaterialized, node.d());
                androidx.compose.foundation.layout.d_2 boxScope = androidx.compose.foundation.layout.d_2.a;
                // A second full-size box repeats the background. Content drawn in it sits on the
                // theme colour even where the inset-padded root leaves gaps.
                j_2 backgroundModifier = androidx.compose.foundation.b_2.b(androidx.compose.foundation.layout.k_2.e(base, 0.0f, 1, null), theme.getBackgroundColor(), null, 2, null);
                z0.B_2 backgroundPolicy = androidx.compose.foundation.layout.b_2.g(alignment.n(), false);
                int backgroundHash = P.h_2.a(restarted, 0);
                P.x_2 backgroundLocals = restarted.B();
                j_2 backgroundMaterialized = c0.i_2.e(restarted, backgroundModifier);
                a_2 backgroundFactory = node.a();
                if (restarted.r() == null) {
                    P.h_2.b();
                }
                restarted.p();
                if (restarted.k()) {
                    restarted.l(backgroundFactory);
                } else {
                    restarted.D();
                }
                k_2 backgroundUpdater = t1_2.a(restarted);
                t1_2.b(backgroundUpdater, backgroundPolicy, node.c());
                t1_2.b(backgroundUpdater, backgroundLocals, node.e());
                p_2 backgroundSetHash = node.b();
                if (backgroundUpdater.k() || !Intrinsics.areEqual(backgroundUpdater.e(), backgroundHash)) {
                    backgroundUpdater.G(backgroundHash);
                    backgroundUpdater.u(backgroundHash, backgroundSetHash);
                }
                t1_2.b(backgroundUpdater, backgroundMaterialized, node.d());
                c0.d_2.b_2 contentAlignment = alignment.f();
                B.b_2 arrangement = B.b_2.a;
                z0.B_2 contentPolicy = B.d_2.a(arrangement.d(), contentAlignment, restarted, 54);
                int contentHash = P.h_2.a(restarted, 0);
                P.x_2 contentLocals = restarted.B();
                j_2 contentMaterialized = c0.i_2.e(restarted, base);
                a_2 contentFactory = node.a();
                if (restarted.r() == null) {
                    P.h_2.b();
                }
                restarted.p();
                if (restarted.k()) {
                    restarted.l(contentFactory);
                } else {
                    restarted.D();
                }
                k_2 contentUpdater = t1_2.a(restarted);
                t1_2.b(contentUpdater, contentPolicy, node.c());
                t1_2.b(contentUpdater, contentLocals, node.e());
                p_2 contentSetHash = node.b();
                if (contentUpdater.k() || !Intrinsics.areEqual(contentUpdater.e(), contentHash)) {
                    contentUpdater.G(contentHash);
                    contentUpdater.u(contentHash, contentSetHash);
                }
                t1_2.b(contentUpdater, contentMaterialized, node.d());
                // The two panes share the row. This pane takes weight 1 and fills its height.
                j_2 mainModifier = f_2.c(B.g_2.a, androidx.compose.foundation.layout.k_2.e(base, 0.0f, 1, null), 1.0f, false, 2, null);
                z0.B_2 mainPolicy = B.K_2.b(arrangement.a(), alignment.h(), restarted, 54);
                int mainHash = P.h_2.a(restarted, 0);
                P.x_2 mainLocals = restarted.B();
                j_2 mainMaterialized = c0.i_2.e(restarted, mainModifier);
                a_2 mainFactory = node.a();
                if (restarted.r() == null) {
                    P.h_2.b();
                }
                restarted.p();
                if (restarted.k()) {
                    restarted.l(mainFactory);
                } else {
                    restarted.D();
                }
                k_2 mainUpdater = t1_2.a(restarted);
                t1_2.b(mainUpdater, mainPolicy, node.c());
                t1_2.b(mainUpdater, mainLocals, node.e());
                p_2 mainSetHash = node.b();
                if (mainUpdater.k() || !Intrinsics.areEqual(mainUpdater.e(), mainHash)) {
                    mainUpdater.G(mainHash);
                    mainUpdater.u(mainHash, mainSetHash);
                }
                t1_2.b(mainUpdater, mainMaterialized, node.d());
                N_2 rowScope = N_2.a;
                // The icon column holds back, like and share stacked vertically in landscape.
                j_2 iconsModifier = androidx.compose.foundation.layout.k_2.c(base, 0.0f, 1, null);
                c0.d_2.b_2 iconsAlignment = alignment.f();
                z0.B_2 iconsPolicy = B.d_2.a(arrangement.d(), iconsAlignment, restarted, 54);
                int iconsHash = P.h_2.a(restarted, 0);
                P.x_2 iconsLocals = restarted.B();
                j_2 iconsMaterialized = c0.i_2.e(restarted, iconsModifier);
                a_2 iconsFactory = node.a();
                if (restarted.r() == null) {
                    P.h_2.b();
                }
                restarted.p();
                if (restarted.k()) {
                    restarted.l(iconsFactory);
                } else {
                    restarted.D();
                }
                k_2 iconsUpdater = t1_2.a(restarted);
                t1_2.b(iconsUpdater, iconsPolicy, node.c());
                t1_2.b(iconsUpdater, iconsLocals, node.e());
                p_2 iconsSetHash = node.b();
                if (iconsUpdater.k() || !Intrinsics.areEqual(iconsUpdater.e(), iconsHash)) {
                    iconsUpdater.G(iconsHash);
                    iconsUpdater.u(iconsHash, iconsSetHash);
                }
                t1_2.b(iconsUpdater, iconsMaterialized, node.d());
                // (dirty1 >> 6) & 14 moves backIcon's field (bits 7 to 9 of dirty1) into bits 1 to
                // 3. That is where a single-slot lambda expects its own flags. Likeicon uses shift
                // 9 and share icon shift 12 for the same reason.
                backIcon.o(restarted, (dirty1 >> 6) & 14);
                likeIcon.o(restarted, (dirty1 >> 9) & 14);
                shareIcon.o(restarted, (dirty1 >> 12) & 14);
                restarted.N();
                // While loading, the loading indicator replaces both the header pane and the
                // details pane. The icons and the ad banner stay visible.
                if ((Boolean) isLoading.getValue()) {
                    restarted.Q(699802532);
                    showLoadingIndicator(theme, M_2.b(rowScope, base, 1.0f, false, 2, null), restarted, dirty2 & 14);
                    restarted.F();
                } else {
                    restarted.Q(700017300);
                    // The header pane scrolls vertically on its own state and has weight 1. In
                    // landscape it sits beside the details pane, and each pane gets half of the
                    // width not taken by the icon column.
                    j_2 headerModifier = M_2.b(rowScope, androidx.compose.foundation.layout.k_2.e(x.I_2.g(base, x.I_2.c(0, restarted, 0, 1), false, null, false, 14, null), 0.0f, 1, null), 1.0f, false, 2, null);
                    c0.d_2.b_2 headerAlignment = alignment.f();
                    z0.B_2 headerPolicy = B.d_2.a(arrangement.a(), headerAlignment, restarted, 54);
                    int headerHash = P.h_2.a(restarted, 0);
                    P.x_2 headerLocals = restarted.B();
                    j_2 headerMaterialized = c0.i_2.e(restarted, headerModifier);
                    a_2 headerFactory = node.a();
                    if (restarted.r() == null) {
                        P.h_2.b();
                    }
                    restarted.p();
                    if (restarted.k()) {
                        restarted.l(headerFactory);
                    } else {
                        restarted.D();
                    }
                    k_2 headerUpdater = t1_2.a(restarted);
                    t1_2.b(headerUpdater, headerPolicy, node.c());
                    t1_2.b(headerUpdater, headerLocals, node.e());
                    p_2 headerSetHash = node.b();
                    if (headerUpdater.k() || !Intrinsics.areEqual(headerUpdater.e(), headerHash)) {
                        headerUpdater.G(headerHash);
                        headerUpdater.u(headerHash, headerSetHash);
                    }
                    t1_2.b(headerUpdater, headerMaterialized, node.d());
                    // 20 dp is used as the top spacer above the image and the bottom spacer below
                    // the badges, so the header is padded symmetrically.
                    float headerSpacing = 20;
                    O_2.a(androidx.compose.foundation.layout.h_2.j(base, 0.0f, h_2.m(headerSpacing), 0.0f, 0.0f, 13, null), restarted, 6);
                    // dirty & 14 keeps only radioImage's own field. (dirty >> 3) & 14 and (dirty
                    // >> 6) & 14 do the same for radioName and genres.
                    radioImage.o(restarted, dirty & 14);
                    radioName.o(restarted, (dirty >> 3) & 14);
                    genres.o(restarted, (dirty >> 6) & 14);
                    j_2 badgesModifier = androidx.compose.foundation.layout.k_2.g(base, 0.0f, 1, null).o(titleModifier);
                    z0.B_2 badgesPolicy = B.K_2.b(arrangement.a(), alignment.k(), restarted, 6);
                    int badgesHash = P.h_2.a(restarted, 0);
                    P.x_2 badgesLocals = restarted.B();
                    j_2 badgesMaterialized = c0.i_2.e(restarted, badgesModifier);
                    a_2 badgesFactory = node.a();
                    if (restarted.r() == null) {
                        P.h_2.b();
                    }
                    restarted.p();
                    if (restarted.k()) {
                        restarted.l(badgesFactory);
                    } else {
                        restarted.D();
                    }
                    k_2 badgesUpdater = t1_2.a(restarted);
                    t1_2.b(badgesUpdater, badgesPolicy, node.c());
                    t1_2.b(badgesUpdater, badgesLocals, node.e());
                    p_2 badgesSetHash = node.b();
                    if (badgesUpdater.k() || !Intrinsics.areEqual(badgesUpdater.e(), badgesHash)) {
                        badgesUpdater.G(badgesHash);
                        badgesUpdater.u(badgesHash, badgesSetHash);
                    }
                    t1_2.b(badgesUpdater, badgesMaterialized, node.d());
                    // Verified and position share one row, in that order, under the genres.
                    verified.o(restarted, (dirty1 >> 15) & 14);
                    position.o(restarted, (dirty1 >> 18) & 14);
                    restarted.N();
                    O_2.a(androidx.compose.foundation.layout.h_2.j(base, 0.0f, 0.0f, 0.0f, h_2.m(headerSpacing), 7, null), restarted, 6);
                    restarted.N();
                    // The details pane has its own scroll state and the surface colour. It scrolls
                    // independently of the header.
                    j_2 detailsModifier = M_2.b(rowScope, androidx.compose.foundation.layout.k_2.e(x.I_2.g(androidx.compose.foundation.b_2.b(base, theme.getSurfaceColor(), null, 2, null), x.I_2.c(0, restarted, 0, 1), false, null, false, 14, null), 0.0f, 1, null), 1.0f, false, 2, null);
                    c0.d_2.b_2 detailsAlignment = alignment.f();
                    z0.B_2 detailsPolicy = B.d_2.a(arrangement.a(), detailsAlignment, restarted, 54);
                    int detailsHash = P.h_2.a(restarted, 0);
                    P.x_2 detailsLocals = restarted.B();
                    j_2 detailsMaterialized = c0.i_2.e(restarted, detailsModifier);
                    a_2 detailsFactory = node.a();
                    if (restarted.r() == null) {
                        P.h_2.b();
                    }
                    restarted.p();
                    if (restarted.k()) {
                        restarted.l(detailsFactory);
                    } else {
                        restarted.D();
                    }
                    k_2 detailsUpdater = t1_2.a(restarted);
                    t1_2.b(detailsUpdater, detailsPolicy, node.c());
                    t1_2.b(detailsUpdater, detailsLocals, node.e());
                    p_2 detailsSetHash = node.b();
                    if (detailsUpdater.k() || !Intrinsics.areEqual(detailsUpdater.e(), detailsHash)) {
                        detailsUpdater.G(detailsHash);
                        detailsUpdater.u(detailsHash, detailsSetHash);
                    }
                    t1_2.b(detailsUpdater, detailsMaterialized, node.d());
                    // Order of the details: description, news, info category title, website,
                    // stream address, bitrate, now playing, socials, similar radios, contact
                    // title, contact. A slot moved here must also be moved in the portrait branch
                    // at the same spot.
                    radioDescription.o(restarted, (dirty >> 9) & 14);
                    radioNews.o(restarted, (dirty >> 12) & 14);
                    // categoryInfo lives in dirty1 bits 25 to 27, so it is shifted by 24. Its
                    // flags cannot come from dirty even though it is drawn among dirty slots.
                    categoryInfo.o(restarted, (dirty1 >> 24) & 14);
                    infoWebsite.o(restarted, (dirty >> 15) & 14);
                    infoStreamAddress.o(restarted, (dirty >> 18) & 14);
                    infoBitrate.o(restarted, (dirty >> 21) & 14);
                    infoNowPlaying.o(restarted, (dirty >> 24) & 14);
                    socials.o(restarted, (dirty1 >> 21) & 14);
                    similarRadios.o(restarted, (dirty >> 27) & 14);
                    categoryContactDeveloper.o(restarted, (dirty1 >> 27) & 14);
                    // contactDeveloper is the first field of dirty1, so it needs no shift.
                    contactDeveloper.o(restarted, dirty1 & 14);
                    // A 10 dp spacer after the last item keeps it off the bottom edge when the
                    // pane is scrolled to the end.
                    O_2.a(androidx.compose.foundation.layout.h_2.j(base, 0.0f, 0.0f, 0.0f, h_2.m(10), 7, null), restarted, 6);
                    restarted.N();
                    restarted.F();
                }
                restarted.N();
                // The ad banner is drawn outside the loading branch. It shows whether or not
                // loading is in progress. (dirty1 >> 3) & 14 selects its field, which is the
                // second one in dirty1.
                adBanner.o(restarted, (dirty1 >> 3) & 14);
                restarted.N();
                restarted.N();
                restarted.N();
                restarted.F();
            } else {
                restarted.Q(-377143127);
                j_2.a_2 base = j_2.a_5;
                j_2 rootModifier = W_2.b(androidx.compose.foundation.b_2.b(androidx.compose.foundation.layout.k_2.e(base, 0.0f, 1, null), theme.getBackgroundColor(), null, 2, null), X_2.b(T_2.a, restarted, 6));
                c0.d_2.a_2 alignment = c0.d_2.a;
                z0.B_2 rootPolicy = androidx.compose.foundation.layout.b_2.g(alignment.n(), false);
                int rootHash = P.h_2.a(restarted, 0);
                P.x_2 rootLocals = restarted.B();
                j_2 rootMaterialized = c0.i_2.e(restarted, rootModifier);
                B0.g_2.a_2 node = B0.g_2.a_5;
                a_2 rootFactory = node.a();
                if (restarted.r() == null) {
                    P.h_2.b();
                }
                restarted.p();
                if (restarted.k()) {
                    restarted.l(rootFactory);
                } else {
                    restarted.D();
                }
                k_2 rootUpdater = t1_2.a(restarted);
                t1_2.b(rootUpdater, rootPolicy, node.c());
                t1_2.b(rootUpdater, rootLocals, node.e());
                p_2 rootSetHash = node.b();
                if (rootUpdater.k() || !Intrinsics.areEqual(rootUpdater.e(), rootHash)) {
                    rootUpdater.G(rootHash);
                    rootUpdater.u(rootHash, rootSetHash);
                }
                t1_2.b(rootUpdater, rootMaterialized, node.d());
                androidx.compose.foundation.layout.d_2 boxScope = androidx.compose.foundation.layout.d_2.a;
                j_2 backgroundModifier = androidx.compose.foundation.b_2.b(androidx.compose.foundation.layout.k_2.e(base, 0.0f, 1, null), theme.getBackgroundColor(), null, 2, null);
                z0.B_2 backgroundPolicy = androidx.compose.foundation.layout.b_2.g(alignment.n(), false);
                int backgroundHash = P.h_2.a(restarted, 0);
                P.x_2 backgroundLocals = restarted.B();
                j_2 backgroundMaterialized = c0.i_2.e(restarted, backgroundModifier);
                a_2 backgroundFactory = node.a();
                if (restarted.r() == null) {
                    P.h_2.b();
                }
                restarted.p();
                if (restarted.k()) {
                    restarted.l(backgroundFactory);
                } else {
                    restarted.D();
                }
                k_2 backgroundUpdater = t1_2.a(restarted);
                t1_2.b(backgroundUpdater, backgroundPolicy, node.c());
                t1_2.b(backgroundUpdater, backgroundLocals, node.e());
                p_2 backgroundSetHash = node.b();
                if (backgroundUpdater.k() || !Intrinsics.areEqual(backgroundUpdater.e(), backgroundHash)) {
                    backgroundUpdater.G(backgroundHash);
                    backgroundUpdater.u(backgroundHash, backgroundSetHash);
                }
                t1_2.b(backgroundUpdater, backgroundMaterialized, node.d());
                c0.d_2.b_2 contentAlignment = alignment.f();
                B.b_2 arrangement = B.b_2.a;
                z0.B_2 contentPolicy = B.d_2.a(arrangement.d(), contentAlignment, restarted, 54);
                int contentHash = P.h_2.a(restarted, 0);
                P.x_2 contentLocals = restarted.B();
                j_2 contentMaterialized = c0.i_2.e(restarted, base);
                a_2 contentFactory = node.a();
                if (restarted.r() == null) {
                    P.h_2.b();
                }
                restarted.p();
                if (restarted.k()) {
                    restarted.l(contentFactory);
                } else {
                    restarted.D();
                }
                k_2 contentUpdater = t1_2.a(restarted);
                t1_2.b(contentUpdater, contentPolicy, node.c());
                t1_2.b(contentUpdater, contentLocals, node.e());
                p_2 contentSetHash = node.b();
                if (contentUpdater.k() || !Intrinsics.areEqual(contentUpdater.e(), contentHash)) {
                    contentUpdater.G(contentHash);
                    contentUpdater.u(contentHash, contentSetHash);
                }
                t1_2.b(contentUpdater, contentMaterialized, node.d());
                B.g_2 columnScope = B.g_2.a;
                // In portrait the icons form a horizontal toolbar across the full width.
                c0.d_2.c_2 toolbarAlignment = alignment.h();
                B.b_2.d_2 toolbarArrangement = arrangement.c();
                j_2 toolbarModifier = androidx.compose.foundation.layout.k_2.g(base, 0.0f, 1, null);
                z0.B_2 toolbarPolicy = B.K_2.b(toolbarArrangement, toolbarAlignment, restarted, 54);
                int toolbarHash = P.h_2.a(restarted, 0);
                P.x_2 toolbarLocals = restarted.B();
                j_2 toolbarMaterialized = c0.i_2.e(restarted, toolbarModifier);
                a_2 toolbarFactory = node.a();
                if (restarted.r() == null) {
                    P.h_2.b();
                }
                restarted.p();
                if (restarted.k()) {
                    restarted.l(toolbarFactory);
                } else {
                    restarted.D();
                }
                k_2 toolbarUpdater = t1_2.a(restarted);
                t1_2.b(toolbarUpdater, toolbarPolicy, node.c());
                t1_2.b(toolbarUpdater, toolbarLocals, node.e());
                p_2 toolbarSetHash = node.b();
                if (toolbarUpdater.k() || !Intrinsics.areEqual(toolbarUpdater.e(), toolbarHash)) {
                    toolbarUpdater.G(toolbarHash);
                    toolbarUpdater.u(toolbarHash, toolbarSetHash);
                }
                t1_2.b(toolbarUpdater, toolbarMaterialized, node.d());
                N_2 rowScope = N_2.a;
                backIcon.o(restarted, (dirty1 >> 6) & 14);
                // A weight-1 spacer between back and like pushes like and share to the far end of
                // the toolbar.
                androidx.compose.foundation.layout.b_2.a(M_2.b(rowScope, base, 1.0f, false, 2, null), restarted, 0);
                likeIcon.o(restarted, (dirty1 >> 9) & 14);
                shareIcon.o(restarted, (dirty1 >> 12) & 14);
                restarted.N();
                if ((Boolean) isLoading.getValue()) {
                    restarted.Q(235847591);
                    // While loading, the indicator takes all remaining column height below the
                    // toolbar.
                    showLoadingIndicator(theme, f_2.c(columnScope, base, 1.0f, false, 2, null), restarted, dirty2 & 14);
                    restarted.F();
                } else {
                    restarted.Q(236042085);
                    // Header and details scroll together as one column in portrait, unlike the two
                    // separate scrolls in landscape.
                    j_2 headerModifier = f_2.c(columnScope, androidx.compose.foundation.layout.k_2.c(x.I_2.g(base, x.I_2.c(0, restarted, 0, 1), false, null, false, 14, null), 0.0f, 1, null), 1.0f, false, 2, null);
                    c0.d_2.b_2 headerAlignment = alignment.f();
                    z0.B_2 headerPolicy = B.d_2.a(arrangement.d(), headerAlignment, restarted, 54);
                    int headerHash = P.h_2.a(restarted, 0);
                    P.x_2 headerLocals = restarted.B();
                    j_2 headerMaterialized = c0.i_2.e(restarted, headerModifier);
                    a_2 headerFactory = node.a();
                    if (restarted.r() == null) {
                        P.h_2.b();
                    }
                    restarted.p();
                    if (restarted.k()) {
                        restarted.l(headerFactory);
                    } else {
                        restarted.D();
                    }
                    k_2 headerUpdater = t1_2.a(restarted);
                    t1_2.b(headerUpdater, headerPolicy, node.c());
                    t1_2.b(headerUpdater, headerLocals, node.e());
                    p_2 headerSetHash = node.b();
                    if (headerUpdater.k() || !Intrinsics.areEqual(headerUpdater.e(), headerHash)) {
                        headerUpdater.G(headerHash);
                        headerUpdater.u(headerHash, headerSetHash);
                    }
                    t1_2.b(headerUpdater, headerMaterialized, node.d());
                    O_2.a(androidx.compose.foundation.layout.h_2.j(base, 0.0f, h_2.m(20), 0.0f, 0.0f, 13, null), restarted, 6);
                    radioImage.o(restarted, dirty & 14);
                    radioName.o(restarted, (dirty >> 3) & 14);
                    genres.o(restarted, (dirty >> 6) & 14);
                    // This 40 dp bottom spacer is paired with the -40 dp y-offset of the panel
                    // below. The panel is drawn 40 dp higher and overlaps the spacer, so the
                    // panel's top edge lines up with the end of the genres. Changing one value
                    // without the other opens a gap or an overlap.
                    O_2.a(androidx.compose.foundation.layout.h_2.j(base, 0.0f, 0.0f, 0.0f, h_2.m(40), 7, null), restarted, 6);
                    // The offset only moves where the panel is drawn, not the space it takes in
                    // layout. Its last 40 dp therefore leaves empty space below; together with the
                    // spacer this keeps the panel clear of the ad banner.
                    j_2 panelModifier = androidx.compose.foundation.layout.f_2.b(androidx.compose.foundation.b_2.b(base, theme.getSurfaceColor(), null, 2, null), 0.0f, h_2.m(-40), 1, null);
                    z0.B_2 panelPolicy = androidx.compose.foundation.layout.b_2.g(alignment.n(), false);
                    int panelHash = P.h_2.a(restarted, 0);
                    P.x_2 panelLocals = restarted.B();
                    j_2 panelMaterialized = c0.i_2.e(restarted, panelModifier);
                    a_2 panelFactory = node.a();
                    if (restarted.r() == null) {
                        P.h_2.b();
                    }
                    restarted.p();
                    if (restarted.k()) {
                        restarted.l(panelFactory);
                    } else {
                        restarted.D();
                    }
                    k_2 panelUpdater = t1_2.a(restarted);
                    t1_2.b(panelUpdater, panelPolicy, node.c());
                    t1_2.b(panelUpdater, panelLocals, node.e());
                    p_2 panelSetHash = node.b();
                    if (panelUpdater.k() || !Intrinsics.areEqual(panelUpdater.e(), panelHash)) {
                        panelUpdater.G(panelHash);
                        panelUpdater.u(panelHash, panelSetHash);
                    }
                    t1_2.b(panelUpdater, panelMaterialized, node.d());
                    c0.d_2.b_2 detailsAlignment = alignment.f();
                    z0.B_2 detailsPolicy = B.d_2.a(arrangement.d(), detailsAlignment, restarted, 54);
                    int detailsHash = P.h_2.a(restarted, 0);
                    P.x_2 detailsLocals = restarted.B();
                    j_2 detailsMaterialized = c0.i_2.e(restarted, base);
                    a_2 detailsFactory = node.a();
                    if (restarted.r() == null) {
                        P.h_2.b();
                    }
                    restarted.p();
                    if (restarted.k()) {
                        restarted.l(detailsFactory);
                    } else {
                        restarted.D();
                    }
                    k_2 detailsUpdater = t1_2.a(restarted);
                    t1_2.b(detailsUpdater, detailsPolicy, node.c());
                    t1_2.b(detailsUpdater, detailsLocals, node.e());
                    p_2 detailsSetHash = node.b();
                    if (detailsUpdater.k() || !Intrinsics.areEqual(detailsUpdater.e(), detailsHash)) {
                        detailsUpdater.G(detailsHash);
                        detailsUpdater.u(detailsHash, detailsSetHash);
                    }
                    t1_2.b(detailsUpdater, detailsMaterialized, node.d());
                    j_2 badgesModifier = androidx.compose.foundation.layout.k_2.g(base, 0.0f, 1, null).o(titleModifier);
                    z0.B_2 badgesPolicy = B.K_2.b(arrangement.a(), alignment.k(), restarted, 6);
                    int badgesHash = P.h_2.a(restarted, 0);
                    P.x_2 badgesLocals = restarted.B();
                    j_2 badgesMaterialized = c0.i_2.e(restarted, badgesModifier);
                    a_2 badgesFactory = node.a();
                    if (restarted.r() == null) {
                        P.h_2.b();
                    }
                    restarted.p();
                    if (restarted.k()) {
                        restarted.l(badgesFactory);
                    } else {
                        restarted.D();
                    }
                    k_2 badgesUpdater = t1_2.a(restarted);
                    t1_2.b(badgesUpdater, badgesPolicy, node.c());
                    t1_2.b(badgesUpdater, badgesLocals, node.e());
                    p_2 badgesSetHash = node.b();
                    if (badgesUpdater.k() || !Intrinsics.areEqual(badgesUpdater.e(), badgesHash)) {
                        badgesUpdater.G(badgesHash);
                        badgesUpdater.u(badgesHash, badgesSetHash);
                    }
                    t1_2.b(badgesUpdater, badgesMaterialized, node.d());
                    // The badge row sits at the top of the surface panel in portrait, but in the
                    // header in landscape.
                    verified.o(restarted, (dirty1 >> 15) & 14);
                    position.o(restarted, (dirty1 >> 18) & 14);
                    restarted.N();
                    // Same section order as the landscape details pane. Keep both lists in step.
                    radioDescription.o(restarted, (dirty >> 9) & 14);
                    radioNews.o(restarted, (dirty >> 12) & 14);
                    categoryInfo.o(restarted, (dirty1 >> 24) & 14);
                    infoWebsite.o(restarted, (dirty >> 15) & 14);
                    infoStreamAddress.o(restarted, (dirty >> 18) & 14);
                    infoBitrate.o(restarted, (dirty >> 21) & 14);
                    infoNowPlaying.o(restarted, (dirty >> 24) & 14);
                    socials.o(restarted, (dirty1 >> 21) & 14);
                    similarRadios.o(restarted, (dirty >> 27) & 14);
                    categoryContactDeveloper.o(restarted, (dirty1 >> 27) & 14);
                    contactDeveloper.o(restarted, dirty1 & 14);
                    restarted.N();
                    restarted.N();
                    restarted.N();
                    restarted.F();
                }
                // The banner comes after the scroll column and outside the loading branch, so it
                // stays at the bottom in both states.
                adBanner.o(restarted, (dirty1 >> 3) & 14);
                restarted.N();
                restarted.N();
                restarted.N();
                restarted.F();
            }
            if (n_2.G()) {
                n_2.M();
            }
        } else {
            restarted.w();
        }
        Q0_2 scope = restarted.s();
        if (scope != null) {
            // On a later recomposition the same arguments and the original flag words are replayed
            // through the wrapper.
            scope.a((p_2) (nested, flags) -> showScreenLayoutWrapper(radioImage, radioName, genres, radioDescription, radioNews, infoWebsite, infoStreamAddress, infoBitrate, infoNowPlaying, similarRadios, contactDeveloper, adBanner, backIcon, likeIcon, shareIcon, verified, position, socials, categoryInfo, categoryContactDeveloper, theme, isLoading, orientation, changed, changed1, changed2, (k_2) nested, (Integer) flags));
        }
    }

    private static final Unit showScreenLayoutWrapper(p_2 radioImage, p_2 radioName, p_2 genres, p_2 radioDescription, p_2 radioNews, p_2 infoWebsite, p_2 infoStreamAddress, p_2 infoBitrate, p_2 infoNowPlaying, p_2 similarRadios, p_2 contactDeveloper, p_2 adBanner, p_2 backIcon, p_2 likeIcon, p_2 shareIcon, p_2 verified, p_2 position, p_2 socials, p_2 categoryInfo, p_2 categoryContactDeveloper, AppTheme theme, l0_2 isLoading, int orientation, int changed, int changed1, int changed2, k_2 composer, int force) {
        // Only the first word is ORed with 1. Bit 0 is the force bit and is read from dirty alone,
        // so setting it in changed1 or changed2 would have no effect.
        showScreenLayout(radioImage, radioName, genres, radioDescription, radioNews, infoWebsite, infoStreamAddress, infoBitrate, infoNowPlaying, similarRadios, contactDeveloper, adBanner, backIcon, likeIcon, shareIcon, verified, position, socials, categoryInfo, categoryContactDeveloper, theme, isLoading, orientation, composer, F0_2.a(changed | 1), F0_2.a(changed1), F0_2.a(changed2));
        return Unit.INSTANCE;
    }

    /**
     * A 100 dp tile for one similar radio: image on top, and the name below it in up to three
     * centred lines. A tap calls onTap.
     */
    public static final void showSimilarRadioItem(final Radio radio, final AppTheme theme, final a_2 onTap, k_2 composer, final int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(radio, "radio");
        Intrinsics.checkNotNullParameter(theme, "theme");
        Intrinsics.checkNotNullParameter(onTap, "onTap");
        k_2 restarted = composer.n(-1327331466);
        if ((changed & 6) == 0) {
            dirty = (restarted.j(radio) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restarted.P(theme) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restarted.j(onTap) ? 256 : 128;
        }
        if (restarted.x((dirty & 147) != 146, dirty & 1)) {
            if (n_2.G()) {
                n_2.N(-1327331466, dirty, -1, "com.cylerex.skradio.activities.SimilarRadioItem (RadioInfoActivity.kt:920)");
            }
            j_2.a_2 base = j_2.a_5;
            float size = 100;
            // The tile width is fixed to the same 100 dp as the image, so the name wraps inside
            // the image width.
            j_2 itemModifier = androidx.compose.foundation.layout.k_2.l(base, h_2.m(size));
            Unit key = Unit.INSTANCE;
            // Mask 896 is onTap's field. Exactly 256 means the callback was reported as changed,
            // and the pointer handler must then be rebuilt to call the new one.
            int tapChanged = (dirty & 896) == 256 ? 1 : 0;
            Object stored = restarted.e();
            if (tapChanged != 0 || stored == k_2.a.a()) {
                stored = new PointerInputEventHandler() {
                    private Unit handleTap(a_2 callback, i0.e_2 offset) {
                        callback.c();
                        return Unit.INSTANCE;
                    }

                    @Override
                    public final Object invoke(v0.I_2 pointerScope, Continuation continuation) {
                        Object result = y.H_2.k(pointerScope, null, null, null, offset -> handleTap(onTap, (i0.e_2) offset), continuation, 7, null);
                        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                            return result;
                        }
                        return Unit.INSTANCE;
                    }
                };
                restarted.G(stored);
            }
            j_2 tapModifier = S_2.d(itemModifier, key, (PointerInputEventHandler) stored);
            c0.d_2.a_2 alignment = c0.d_2.a;
            z0.B_2 boxPolicy = androidx.compose.foundation.layout.b_2.g(alignment.n(), false);
            int boxHash = P.h_2.a(restarted, 0);
            P.x_2 boxLocals = restarted.B();
            j_2 boxMaterialized = c0.i_2.e(restarted, tapModifier);
            B0.g_2.a_2 node = B0.g_2.a_5;
            a_2 boxFactory = node.a();
            if (restarted.r() == null) {
                P.h_2.b();
            }
            restarted.p();
            if (restarted.k()) {
                restarted.l(boxFactory);
            } else {
                restarted.D();
            }
            k_2 boxUpdater = t1_2.a(restarted);
            t1_2.b(boxUpdater, boxPolicy, node.c());
            t1_2.b(boxUpdater, boxLocals, node.e());
            p_2 boxSetHash = node.b();
            if (boxUpdater.k() || !Intrinsics.areEqual(boxUpdater.e(), boxHash)) {
                boxUpdater.G(boxHash);
                boxUpdater.u(boxHash, boxSetHash);
            }
            t1_2.b(boxUpdater, boxMaterialized, node.d());
            androidx.compose.foundation.layout.d_2 boxScope = androidx.compose.foundation.layout.d_2.a;
            z0.B_2 columnPolicy = B.d_2.a(B.b_2.a.d(), alignment.j(), restarted, 0);
            int columnHash = P.h_2.a(restarted, 0);
            P.x_2 columnLocals = restarted.B();
            j_2 columnMaterialized = c0.i_2.e(restarted, base);
            a_2 columnFactory = node.a();
            if (restarted.r() == null) {
                P.h_2.b();
            }
            restarted.p();
            if (restarted.k()) {
                restarted.l(columnFactory);
            } else {
                restarted.D();
            }
            k_2 columnUpdater = t1_2.a(restarted);
            t1_2.b(columnUpdater, columnPolicy, node.c());
            t1_2.b(columnUpdater, columnLocals, node.e());
            p_2 columnSetHash = node.b();
            if (columnUpdater.k() || !Intrinsics.areEqual(columnUpdater.e(), columnHash)) {
                columnUpdater.G(columnHash);
                columnUpdater.u(columnHash, columnSetHash);
            }
            t1_2.b(columnUpdater, columnMaterialized, node.d());
            B.g_2 columnScope = B.g_2.a;
            // Radios without an image fall back to a bundled drawable id. Both shapes are passed
            // to the same image call.
            Object image = radio.hasImage() ? RadioUtils.INSTANCE.getRadioImage(radio) : Integer.valueOf(2131231402);
            j_2 imageModifier = androidx.compose.foundation.layout.k_2.h(androidx.compose.foundation.layout.k_2.l(base, h_2.m(size)), h_2.m(size));
            float borderWidth = h_2.m(1);
            long borderColor = theme.getBorderColor();
            float radius = smallPadding;
            // The border and the clip use the same rounded shape with smallPadding (10 dp) as
            // radius, so the border follows the clipped corners.
            t_2.a(image, null, g0.d_2.a(x.f_2.f(imageModifier, borderWidth, borderColor, E.g_2.c(radius)), E.g_2.c(radius)), null, null, null, null, 0.0f, null, 0, false, null, restarted, 48, 0, 4088);
            String name = radio.getName();
            // A radio with a null name fails here with an exception instead of drawing an empty
            // label.
            Intrinsics.checkNotNull(name);
            L_2 textStyle = L_2.c(L_2.d.a(), 0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, V0.e_2.b.a(), V0.d_2.b.a(), null, 10485759, null);
            long textColor = theme.getTextColor();
            int textAlign = i_2.b.a();
            // 3 is the maximum line count for the name. Longer names are cut by the text call's
            // default overflow.
            H_2.a(name, androidx.compose.foundation.layout.k_2.g(androidx.compose.foundation.layout.h_2.j(base, 0.0f, h_2.m(5), 0.0f, 0.0f, 13, null), 0.0f, 1, null), textColor, 0L, null, null, null, 0L, null, i_2.h(textAlign), 0L, 0, false, 3, 0, null, textStyle, restarted, 48, 3072, 56824);
            restarted.N();
            restarted.N();
            if (n_2.G()) {
                n_2.M();
            }
        } else {
            restarted.w();
        }
        Q0_2 scope = restarted.s();
        if (scope != null) {
            scope.a((p_2) (nested, flags) -> showSimilarRadioItemWrapper(radio, theme, onTap, changed, (k_2) nested, (Integer) flags));
        }
    }

    /**
     * Hosts an ad banner view inside the composition. Its only inputs are the activity and the ads
     * manager. The view factory is rebuilt only when one of those two changes.
     */
    public static final void showAdBanner(final RadioInfoActivity activity, final AdsManager ads, k_2 composer, final int changed) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(ads, "ads");
        k_2 restarted = composer.n(1014559115);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (restarted.j(activity) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restarted.P(ads) ? 32 : 16;
        }
        boolean defaultChanged = false;
        if (restarted.x((dirty & 19) != 18, dirty & 1)) {
            if (n_2.G()) {
                n_2.N(1014559115, dirty, -1, "com.cylerex.skradio.activities.AdBanner (RadioInfoActivity.kt:961)");
            }
            j_2 bannerModifier = androidx.compose.foundation.layout.k_2.g(j_2.a_5, 0.0f, 1, null);
            // Mask 112 covers the ads slot (bits 4 to 6). A value of exactly 32 means the ads
            // manager was reported as changed. The value 16 means it was reported unchanged.
            boolean adsChanged = (dirty & 112) == 32 ? true : defaultChanged;
            boolean inputsChanged = restarted.j(activity) | adsChanged;
            Object stored = restarted.e();
            if (inputsChanged || stored == k_2.a.a()) {
                // The factory holds the activity and the ads manager. A factory remembered from an
                // older activity or manager would build banners for the wrong owner, so it is
                // rebuilt whenever either input changes.
                stored = (l_2) context -> createAdBannerView(ads, activity, (Context) context);
                restarted.G(stored);
            }
            androidx.compose.ui.viewinterop.e_2.b((l_2) stored, bannerModifier, null, restarted, 48, 4);
            if (n_2.G()) {
                n_2.M();
            }
        } else {
            restarted.w();
        }
        Q0_2 scope = restarted.s();
        if (scope != null) {
            scope.a((p_2) (nested, flags) -> showAdBannerWrapper(activity, ads, changed, (k_2) nested, (Integer) flags));
        }
    }

    private static final Unit showSimilarRadioItemWrapper(Radio radio, AppTheme theme, a_2 onTap, int changed, k_2 composer, int force) {
        showSimilarRadioItem(radio, theme, onTap, composer, F0_2.a(changed | 1));
        return Unit.INSTANCE;
    }

    private static final View createAdBannerView(AdsManager ads, RadioInfoActivity activity, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The banner is always requested with false as its third argument from this composable.
        return ads.createBannerView(activity, context, false);
    }

    /**
     * Horizontal strip of similar radios under a category title. An empty list shows nothing, not
     * even the title. onRadioClick is optional through defaults bit 2.
     */
    public static final void showSimilarRadios(final List similarRadios, l_2 onRadioClick, final AppTheme theme, k_2 composer, final int changed, final int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(similarRadios, "similarRadios");
        Intrinsics.checkNotNullParameter(theme, "theme");
        k_2 restarted = composer.n(2119343588);
        if ((changed & 6) == 0) {
            dirty = (restarted.j(similarRadios) ? 4 : 2) | changed;
        }
        int skipClick = defaults & 2;
        l_2 clickHandler;
        if (skipClick != 0) {
            dirty |= 48;
            clickHandler = onRadioClick;
        } else if ((changed & 48) == 0) {
            clickHandler = onRadioClick;
            dirty |= restarted.j(onRadioClick) ? 32 : 16;
        } else {
            clickHandler = onRadioClick;
        }
        if ((changed & 384) == 0) {
            dirty |= restarted.P(theme) ? 256 : 128;
        }
        if (restarted.x((dirty & 147) != 146, dirty & 1)) {
            if (skipClick != 0) {
                clickHandler = null;
            }
            if (n_2.G()) {
                n_2.N(2119343588, dirty, -1, "com.cylerex.skradio.activities.SimilarRadios (RadioInfoActivity.kt:575)");
            }
            if (!similarRadios.isEmpty()) {
                restarted.Q(1345767359);
                String title = G0.e_2.a(2131952264, restarted, 6);
                // theme sits in bits 7 to 9 (384). Shifting by 3 moves it to bits 4 to 6 (112),
                // which is the theme field of both showCategoryTitle and showSimilarRadioItem. The
                // same value is reused for both calls. It carries no flags for the other
                // arguments, so those are checked inside the callees.
                int themeFlags = (dirty >> 3) & 112;
                showCategoryTitle(title, theme, restarted, themeFlags);
                j_2.a_2 base = j_2.a_5;
                // The whole row scrolls horizontally. The row itself has no width limit, so every
                // radio is laid out.
                j_2 scrollModifier = x.I_2.b(androidx.compose.foundation.layout.k_2.g(base, 0.0f, 1, null), x.I_2.c(0, restarted, 0, 1), false, null, false, 14, null);
                c0.d_2.a_2 alignment = c0.d_2.a;
                z0.B_2 boxPolicy = androidx.compose.foundation.layout.b_2.g(alignment.n(), false);
                int boxHash = P.h_2.a(restarted, 0);
                P.x_2 boxLocals = restarted.B();
                j_2 boxMaterialized = c0.i_2.e(restarted, scrollModifier);
                B0.g_2.a_2 node = B0.g_2.a_5;
                a_2 boxFactory = node.a();
                if (restarted.r() == null) {
                    P.h_2.b();
                }
                restarted.p();
                if (restarted.k()) {
                    restarted.l(boxFactory);
                } else {
                    restarted.D();
                }
                k_2 boxUpdater = t1_2.a(restarted);
                t1_2.b(boxUpdater, boxPolicy, node.c());
                t1_2.b(boxUpdater, boxLocals, node.e());
                p_2 boxSetHash = node.b();
                if (boxUpdater.k() || !Intrinsics.areEqual(boxUpdater.e(), boxHash)) {
                    boxUpdater.G(boxHash);
                    boxUpdater.u(boxHash, boxSetHash);
                }
                t1_2.b(boxUpdater, boxMaterialized, node.d());
                androidx.compose.foundation.layout.d_2 boxScope = androidx.compose.foundation.layout.d_2.a;
                j_2 rowModifier = androidx.compose.foundation.layout.h_2.g(androidx.compose.foundation.layout.k_2.g(base, 0.0f, 1, null), sectionPadding, h_2.m(5));
                // Tiles are spaced 10 dp apart and aligned to the top, so tiles whose names wrap
                // to different line counts stay level.
                z0.B_2 rowPolicy = B.K_2.b(B.b_2.a.k(h_2.m(10)), alignment.k(), restarted, 6);
                int rowHash = P.h_2.a(restarted, 0);
                P.x_2 rowLocals = restarted.B();
                j_2 rowMaterialized = c0.i_2.e(restarted, rowModifier);
                a_2 rowFactory = node.a();
                if (restarted.r() == null) {
                    P.h_2.b();
                }
                restarted.p();
                if (restarted.k()) {
                    restarted.l(rowFactory);
                } else {
                    restarted.D();
                }
                k_2 rowUpdater = t1_2.a(restarted);
                t1_2.b(rowUpdater, rowPolicy, node.c());
                t1_2.b(rowUpdater, rowLocals, node.e());
                p_2 rowSetHash = node.b();
                if (rowUpdater.k() || !Intrinsics.areEqual(rowUpdater.e(), rowHash)) {
                    rowUpdater.G(rowHash);
                    rowUpdater.u(rowHash, rowSetHash);
                }
                t1_2.b(rowUpdater, rowMaterialized, node.d());
                N_2 rowScope = N_2.a;
                restarted.Q(-1947882729);
                for (Radio radio : (List<Radio>) similarRadios) {
                    // Each tile is keyed by the radio id, so its remembered tap handler follows
                    // the radio when the list is reordered. Two radios with the same id would
                    // share a key.
                    restarted.o(253132122, radio.getId());
                    // The per-radio click closure is rebuilt when the outer handler or this radio
                    // changes. Otherwise a reused slot would report the wrong radio.
                    boolean tapChanged = (dirty & 112) == 32 | restarted.j(radio);
                    Object stored = restarted.e();
                    if (tapChanged || stored == k_2.a.a()) {
                        final l_2 handler = clickHandler;
                        stored = (a_2) () -> onSimilarRadioTap(handler, radio);
                        restarted.G(stored);
                    }
                    showSimilarRadioItem(radio, theme, (a_2) stored, restarted, themeFlags);
                    restarted.K();
                }
                restarted.F();
                restarted.N();
                restarted.N();
            } else {
                restarted.Q(1317893182);
            }
            restarted.F();
            if (n_2.G()) {
                n_2.M();
            }
        } else {
            restarted.w();
        }
        Q0_2 scope = restarted.s();
        if (scope != null) {
            final l_2 handler = clickHandler;
            scope.a((p_2) (nested, flags) -> showSimilarRadiosWrapper(similarRadios, handler, theme, changed, defaults, (k_2) nested, (Integer) flags));
        }
    }

    private static final Unit showAdBannerWrapper(RadioInfoActivity activity, AdsManager ads, int changed, k_2 composer, int force) {
        showAdBanner(activity, ads, composer, F0_2.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * A missing click handler turns taps into no-ops instead of failing.
     */
    private static final Unit onSimilarRadioTap(l_2 onRadioClick, Radio radio) {
        if (onRadioClick != null) {
            onRadioClick.a(radio);
        }
        return Unit.INSTANCE;
    }

    /**
     * A 70 dp-wide icon tile with a title and an optional subtitle. A tap both opens an info
     * dialog and runs onClick immediately; the callback does not wait for the dialog. subtitle
     * (defaults bit 4) and onClick (defaults bit 32) are optional.
     */
    public static final void showBarItemClickable(final d_2 imageVector, final String title, String subtitle, final String dialogTitle, final String dialogDescription, a_2 onClick, final AppTheme theme, k_2 composer, final int changed, final int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(imageVector, "imageVector");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(dialogTitle, "dialogTitle");
        Intrinsics.checkNotNullParameter(dialogDescription, "dialogDescription");
        Intrinsics.checkNotNullParameter(theme, "theme");
        k_2 restarted = composer.n(675725106);
        if ((changed & 6) == 0) {
            dirty = (restarted.P(imageVector) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restarted.P(title) ? 32 : 16;
        }
        int skipSubtitle = defaults & 4;
        String subtitleText;
        if (skipSubtitle != 0) {
            dirty |= 384;
            subtitleText = subtitle;
        } else if ((changed & 384) == 0) {
            subtitleText = subtitle;
            dirty |= restarted.P(subtitle) ? 256 : 128;
        } else {
            subtitleText = subtitle;
        }
        if ((changed & 3072) == 0) {
            dirty |= restarted.P(dialogTitle) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= restarted.P(dialogDescription) ? 16384 : 8192;
        }
        int skipClick = defaults & 32;
        a_2 clickHandler;
        if (skipClick != 0) {
            dirty |= 196608;
            clickHandler = onClick;
        } else if ((196608 & changed) == 0) {
            clickHandler = onClick;
            dirty |= restarted.j(onClick) ? 131072 : 65536;
        } else {
            clickHandler = onClick;
        }
        if ((1572864 & changed) == 0) {
            dirty |= restarted.P(theme) ? 1048576 : 524288;
        }
        // 599186 is the value 2 in each of seven fields. Adding bit 0 gives the mask 599187. The
        // body is skipped only when all seven arguments report unchanged and no recomposition is
        // forced.
        if (restarted.x((599187 & dirty) != 599186, dirty & 1)) {
            if (skipSubtitle != 0) {
                subtitleText = null;
            }
            if (skipClick != 0) {
                clickHandler = null;
            }
            if (n_2.G()) {
                n_2.N(675725106, dirty, -1, "com.cylerex.skradio.activities.BarItemClickable (RadioInfoActivity.kt:644)");
            }
            Object stored = restarted.e();
            k_2.a_2 composerCompanion = k_2.a;
            // The dialog flag is remembered and starts false. Only the tap handler sets it true.
            // Dismissing and the OK button set it false.
            if (stored == composerCompanion.a()) {
                stored = f1_2.e(Boolean.FALSE, null, 2, null);
                restarted.G(stored);
            }
            final l0_2 showDialog = (l0_2) stored;
            if ((Boolean) showDialog.getValue()) {
                restarted.Q(15232634);
                long containerColor = G0.a_2.a(R.color.primary, restarted, 6);
                long titleColor = G0.a_2.a(R.color.text_white100, restarted, 6);
                long textColor = G0.a_2.a(R.color.text_white100, restarted, 6);
                Object storedDismiss = restarted.e();
                if (storedDismiss == composerCompanion.a()) {
                    storedDismiss = (a_2) () -> dismissBarItemDialog(showDialog);
                    restarted.G(storedDismiss);
                }
                // This dialog has only an OK button and no dismiss button. Title and text are the
                // caller's dialogTitle and dialogDescription.
                c_2.a((a_2) storedDismiss,
                        X.d_2.d(1435890687, true, (p_2) (nested, flags) -> barItemConfirmButton(theme, showDialog, (k_2) nested, (Integer) flags), restarted, 54), null,
                        null, null,
                        X.d_2.d(-544012029, true, (p_2) (nested, flags) -> barItemDialogTitle(dialogTitle, (k_2) nested, (Integer) flags), restarted, 54),
                        X.d_2.d(34754116, true, (p_2) (nested, flags) -> barItemDialogText(dialogDescription, (k_2) nested, (Integer) flags), restarted, 54), null, containerColor,
                        0L, titleColor, textColor, 0.0f, null, restarted, 1769526, 0, 12956);
            } else {
                restarted.Q(-15041904);
            }
            restarted.F();
            c0.d_2.a_2 alignment = c0.d_2.a;
            c0.d_2.b_2 horizontalAlignment = alignment.f();
            j_2.a_2 base = j_2.a_5;
            j_2 itemModifier = androidx.compose.foundation.layout.k_2.l(androidx.compose.foundation.layout.h_2.h(base, h_2.m(5), 0.0f, 2, null), h_2.m(70));
            Unit key = Unit.INSTANCE;
            // Mask 458752 is onClick's field. Exactly 131072 means the callback changed and the
            // tap handler must be rebuilt. A change only in the dialog flag does not rebuild it,
            // because the flag object is remembered and stays the same.
            int clickChanged = (dirty & 458752) == 131072 ? 1 : 0;
            Object storedHandler = restarted.e();
            if (clickChanged != 0 || storedHandler == composerCompanion.a()) {
                final a_2 tapCallback = clickHandler;
                storedHandler = new PointerInputEventHandler() {
                    private Unit handleTap(l0_2 dialogState, a_2 callback, i0.e_2 offset) {
                        dialogState.setValue(Boolean.TRUE);
                        if (callback != null) {
                            callback.c();
                        }
                        return Unit.INSTANCE;
                    }

                    @Override
                    public final Object invoke(v0.I_2 pointerScope, Continuation continuation) {
                        Object result = y.H_2.k(pointerScope, null, null, null, offset -> handleTap(showDialog, tapCallback, (i0.e_2) offset), continuation, 7, null);
                        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                            return result;
                        }
                        return Unit.INSTANCE;
                    }
                };
                restarted.G(storedHandler);
            }
            j_2 tapModifier = S_2.d(itemModifier, key, (PointerInputEventHandler) storedHandler);
            z0.B_2 columnPolicy = B.d_2.a(B.b_2.a.d(), horizontalAlignment, restarted, 48);
            int columnHash = P.h_2.a(restarted, 0);
            P.x_2 columnLocals = restarted.B();
            j_2 columnMaterialized = c0.i_2.e(restarted, tapModifier);
            B0.g_2.a_2 node = B0.g_2.a_5;
            a_2 columnFactory = node.a();
            if (restarted.r() == null) {
                P.h_2.b();
            }
            restarted.p();
            if (restarted.k()) {
                restarted.l(columnFactory);
            } else {
                restarted.D();
            }
            k_2 columnUpdater = t1_2.a(restarted);
            t1_2.b(columnUpdater, columnPolicy, node.c());
            t1_2.b(columnUpdater, columnLocals, node.e());
            p_2 columnSetHash = node.b();
            if (columnUpdater.k() || !Intrinsics.areEqual(columnUpdater.e(), columnHash)) {
                columnUpdater.G(columnHash);
                columnUpdater.u(columnHash, columnSetHash);
            }
            t1_2.b(columnUpdater, columnMaterialized, node.d());
            B.g_2 columnScope = B.g_2.a;
            // The icon sits in a 50 dp clipped box with the theme icon background. The icon itself
            // is 35 dp and centred.
            j_2 iconBoxModifier = androidx.compose.foundation.b_2.b(g0.d_2.a(androidx.compose.foundation.layout.k_2.i(base, h_2.m(50)), E.g_2.e()), theme.getIconBackgroundColor(), null, 2, null);
            z0.B_2 boxPolicy = androidx.compose.foundation.layout.b_2.g(alignment.n(), false);
            int boxHash = P.h_2.a(restarted, 0);
            P.x_2 boxLocals = restarted.B();
            j_2 boxMaterialized = c0.i_2.e(restarted, iconBoxModifier);
            a_2 boxFactory = node.a();
            if (restarted.r() == null) {
                P.h_2.b();
            }
            restarted.p();
            if (restarted.k()) {
                restarted.l(boxFactory);
            } else {
                restarted.D();
            }
            k_2 boxUpdater = t1_2.a(restarted);
            t1_2.b(boxUpdater, boxPolicy, node.c());
            t1_2.b(boxUpdater, boxLocals, node.e());
            p_2 boxSetHash = node.b();
            if (boxUpdater.k() || !Intrinsics.areEqual(boxUpdater.e(), boxHash)) {
                boxUpdater.G(boxHash);
                boxUpdater.u(boxHash, boxSetHash);
            }
            t1_2.b(boxUpdater, boxMaterialized, node.d());
            B.c_2 boxScope = androidx.compose.foundation.layout.d_2.a;
            long iconTint = theme.getIconTint();
            s_2.b(imageVector, null, boxScope.a(androidx.compose.foundation.layout.k_2.i(base, h_2.m(35)), alignment.d()), iconTint, restarted, dirty & 14 | 48, 0);
            restarted.N();
            i_2.a_2 textAlignCompanion = i_2.b;
            int textAlign = textAlignCompanion.a();
            long titleTextColor = theme.getTextColor();
            long titleFontSize = w_2.e(14);
            // (dirty >> 3) & 14 hands the title's own field to the text call. 3120 adds static
            // flags for colour and font size.
            H_2.a(title, androidx.compose.foundation.layout.h_2.j(base, 0.0f, h_2.m(8), 0.0f, 0.0f, 13, null), titleTextColor, titleFontSize, null, null, null, 0L, null, i_2.h(textAlign), 0L, 0, false, 0, 0, null, null, restarted, (dirty >> 3) & 14 | 3120, 0, 130544);
            // No subtitle line, and no space for one, is drawn when the subtitle is null.
            if (subtitleText != null) {
                restarted.Q(46049631);
                int subtitleAlign = textAlignCompanion.a();
                H_2.a(subtitleText, null, theme.getTextColor(), w_2.e(10), null, null, null, 0L, null, i_2.h(subtitleAlign), 0L, 0, false, 0, 0, null, null, restarted, (dirty >> 6) & 14 | 3072, 0, 130546);
            } else {
                restarted.Q(13949286);
            }
            restarted.F();
            restarted.N();
            if (n_2.G()) {
                n_2.M();
            }
        } else {
            restarted.w();
        }
        Q0_2 scope = restarted.s();
        if (scope != null) {
            final String capturedSubtitle = subtitleText;
            final a_2 capturedClick = clickHandler;
            scope.a((p_2) (nested, flags) -> showBarItemClickableWrapper(imageVector, title, capturedSubtitle, dialogTitle, dialogDescription, capturedClick, theme, changed, defaults, (k_2) nested, (Integer) flags));
        }
    }

    private static final Unit showSimilarRadiosWrapper(List similarRadios, l_2 onRadioClick, AppTheme theme, int changed, int defaults, k_2 composer, int force) {
        showSimilarRadios(similarRadios, onRadioClick, theme, composer, F0_2.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    private static final Unit dismissBarItemDialog(l0_2 showDialog) {
        showDialog.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    /**
     * A bordered text chip. A tap opens a confirmation dialog, and onClick runs only on confirm.
     * onClick is optional through defaults bit 2.
     */
    public static final void showSocialChip(final String label, a_2 onClick, final AppTheme theme, k_2 composer, final int changed, final int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(theme, "theme");
        k_2 restarted = composer.n(1114170948);
        if ((changed & 6) == 0) {
            dirty = (restarted.P(label) ? 4 : 2) | changed;
        }
        int skipClick = defaults & 2;
        a_2 clickHandler;
        if (skipClick != 0) {
            dirty |= 48;
            clickHandler = onClick;
        } else if ((changed & 48) == 0) {
            clickHandler = onClick;
            dirty |= restarted.j(onClick) ? 32 : 16;
        } else {
            clickHandler = onClick;
        }
        if ((changed & 384) == 0) {
            dirty |= restarted.P(theme) ? 256 : 128;
        }
        if (restarted.x((dirty & 147) != 146, dirty & 1)) {
            if (skipClick != 0) {
                clickHandler = null;
            }
            if (n_2.G()) {
                n_2.N(1114170948, dirty, -1, "com.cylerex.skradio.activities.SocialChip (RadioInfoActivity.kt:868)");
            }
            Object stored = restarted.e();
            k_2.a_2 composerCompanion = k_2.a;
            if (stored == composerCompanion.a()) {
                stored = f1_2.e(Boolean.FALSE, null, 2, null);
                restarted.G(stored);
            }
            final l0_2 showDialog = (l0_2) stored;
            if ((Boolean) showDialog.getValue()) {
                restarted.Q(759672636);
                long containerColor = G0.a_2.a(R.color.primary, restarted, 6);
                long titleColor = G0.a_2.a(R.color.text_white100, restarted, 6);
                long textColor = G0.a_2.a(R.color.text_white100, restarted, 6);
                Object storedDismiss = restarted.e();
                if (storedDismiss == composerCompanion.a()) {
                    storedDismiss = (a_2) () -> dismissSocialDialog(showDialog);
                    restarted.G(storedDismiss);
                }
                a_2 onDismiss = (a_2) storedDismiss;
                final a_2 confirmCallback = clickHandler;
                X.b_2 confirmButton = X.d_2.d(942397975, true, (p_2) (nested, flags) -> socialConfirmButton(confirmCallback, theme, showDialog, (k_2) nested, (Integer) flags), restarted, 54);
                X.b_2 dismissButton = X.d_2.d(1280685525, true, (p_2) (nested, flags) -> socialDismissButton(theme, showDialog, (k_2) nested, (Integer) flags), restarted, 54);
                RadioInfoComposableSingletons singletons = RadioInfoComposableSingletons.INSTANCE;
                c_2.a(onDismiss, confirmButton, null, dismissButton, null, singletons.socialDialogTitle(), singletons.socialDialogText(), null, containerColor, 0L, titleColor, textColor, 0.0f, null, restarted, 1772598, 0, 12948);
            } else {
                restarted.Q(720285214);
            }
            restarted.F();
            j_2.a_2 base = j_2.a_5;
            float spacing = 6;
            // 6 dp is both the end margin between chips and the vertical padding inside a chip.
            // Changing spacing affects both.
            j_2 chipModifier = x.f_2.f(androidx.compose.foundation.layout.h_2.j(base, 0.0f, 0.0f, h_2.m(spacing), 0.0f, 11, null), h_2.m(1), theme.getTextColor(), E.g_2.c(h_2.m(10)));
            Object storedSource = restarted.e();
            if (storedSource == composerCompanion.a()) {
                // The interaction source is remembered, so the ripple state survives
                // recomposition.
                storedSource = z.j_2.a();
                restarted.G(storedSource);
            }
            z.k_2 interactionSource = (z.k_2) storedSource;
            y_2 ripple = M.B_2.c(false, 0.0f, n0_2.b.h(), 3, null);
            Object storedClick = restarted.e();
            // The click only opens the dialog and captures nothing that changes, so it is created
            // once.
            if (storedClick == composerCompanion.a()) {
                storedClick = (a_2) () -> openSocialDialog(showDialog);
                restarted.G(storedClick);
            }
            j_2 clickableModifier = androidx.compose.foundation.d_2.d(chipModifier, interactionSource, ripple, false, null, null, (a_2) storedClick, 28, null);
            z0.B_2 boxPolicy = androidx.compose.foundation.layout.b_2.g(c0.d_2.a.n(), false);
            int boxHash = P.h_2.a(restarted, 0);
            P.x_2 boxLocals = restarted.B();
            j_2 boxMaterialized = c0.i_2.e(restarted, clickableModifier);
            B0.g_2.a_2 node = B0.g_2.a_5;
            a_2 boxFactory = node.a();
            if (restarted.r() == null) {
                P.h_2.b();
            }
            restarted.p();
            if (restarted.k()) {
                restarted.l(boxFactory);
            } else {
                restarted.D();
            }
            k_2 boxUpdater = t1_2.a(restarted);
            t1_2.b(boxUpdater, boxPolicy, node.c());
            t1_2.b(boxUpdater, boxLocals, node.e());
            p_2 boxSetHash = node.b();
            if (boxUpdater.k() || !Intrinsics.areEqual(boxUpdater.e(), boxHash)) {
                boxUpdater.G(boxHash);
                boxUpdater.u(boxHash, boxSetHash);
            }
            t1_2.b(boxUpdater, boxMaterialized, node.d());
            androidx.compose.foundation.layout.d_2 boxScope = androidx.compose.foundation.layout.d_2.a;
            long chipTextColor = theme.getTextColor();
            H_2.a(label, androidx.compose.foundation.layout.h_2.g(base, h_2.m(14), h_2.m(spacing)), chipTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, restarted, dirty & 14 | 48, 0, 131064);
            restarted.N();
            if (n_2.G()) {
                n_2.M();
            }
        } else {
            restarted.w();
        }
        Q0_2 scope = restarted.s();
        if (scope != null) {
            final a_2 capturedClick = clickHandler;
            scope.a((p_2) (nested, flags) -> showSocialChipWrapper(label, capturedClick, theme, changed, defaults, (k_2) nested, (Integer) flags));
        }
    }

    private static final Unit barItemConfirmButton(AppTheme theme, final l0_2 showDialog, k_2 composer, int changed) {
        if (composer.x((changed & 3) != 2, changed & 1)) {
            if (n_2.G()) {
                n_2.N(1435890687, changed, -1, "com.cylerex.skradio.activities.BarItemClickable.<anonymous> (RadioInfoActivity.kt:652)");
            }
            Object stored = composer.e();
            if (stored == k_2.a.a()) {
                stored = (a_2) () -> closeBarItemDialog(showDialog);
                composer.G(stored);
            }
            g_2.a((a_2) stored, null, false, null, e_2.a.b(theme.getBackgroundColor(), 0L, 0L, 0L, composer, e_2.o << 12, 14), null, null, null, null, RadioInfoComposableSingletons.INSTANCE.barItemOkLabel(), composer, 805306374, 494);
            if (n_2.G()) {
                n_2.M();
            }
        } else {
            composer.w();
        }
        return Unit.INSTANCE;
    }

    private static final Unit dismissSocialDialog(l0_2 showDialog) {
        showDialog.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    private static final Unit closeBarItemDialog(l0_2 showDialog) {
        showDialog.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    private static final Unit socialConfirmButton(final a_2 onClick, AppTheme theme, final l0_2 showDialog, k_2 composer, int changed) {
        if (composer.x((changed & 3) != 2, changed & 1)) {
            if (n_2.G()) {
                n_2.N(942397975, changed, -1, "com.cylerex.skradio.activities.SocialChip.<anonymous> (RadioInfoActivity.kt:876)");
            }
            boolean callbackChanged = composer.P(onClick);
            Object stored = composer.e();
            if (callbackChanged || stored == k_2.a.a()) {
                stored = (a_2) () -> confirmSocialDialog(showDialog, onClick);
                composer.G(stored);
            }
            g_2.a((a_2) stored, null, false, null, e_2.a.b(theme.getBackgroundColor(), 0L, 0L, 0L, composer, e_2.o << 12, 14), null, null, null, null, RadioInfoComposableSingletons.INSTANCE.socialConfirmLabel(), composer, 805306368, 494);
            if (n_2.G()) {
                n_2.M();
            }
        } else {
            composer.w();
        }
        return Unit.INSTANCE;
    }

    private static final Unit barItemDialogTitle(String text, k_2 composer, int changed) {
        if (composer.x((changed & 3) != 2, changed & 1)) {
            if (n_2.G()) {
                n_2.N(-544012029, changed, -1, "com.cylerex.skradio.activities.BarItemClickable.<anonymous> (RadioInfoActivity.kt:649)");
            }
            H_2.a(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (n_2.G()) {
                n_2.M();
            }
        } else {
            composer.w();
        }
        return Unit.INSTANCE;
    }

    /**
     * The dialog is closed before the callback runs, so a callback that starts another screen does
     * not leave the dialog behind.
     */
    private static final Unit confirmSocialDialog(l0_2 showDialog, a_2 onClick) {
        showDialog.setValue(Boolean.FALSE);
        if (onClick != null) {
            onClick.c();
        }
        return Unit.INSTANCE;
    }

    private static final Unit barItemDialogText(String text, k_2 composer, int changed) {
        if (composer.x((changed & 3) != 2, changed & 1)) {
            if (n_2.G()) {
                n_2.N(34754116, changed, -1, "com.cylerex.skradio.activities.BarItemClickable.<anonymous> (RadioInfoActivity.kt:650)");
            }
            H_2.a(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (n_2.G()) {
                n_2.M();
            }
        } else {
            composer.w();
        }
        return Unit.INSTANCE;
    }

    private static final Unit socialDismissButton(AppTheme theme, final l0_2 showDialog, k_2 composer, int changed) {
        if (composer.x((changed & 3) != 2, changed & 1)) {
            if (n_2.G()) {
                n_2.N(1280685525, changed, -1, "com.cylerex.skradio.activities.SocialChip.<anonymous> (RadioInfoActivity.kt:887)");
            }
            Object stored = composer.e();
            if (stored == k_2.a.a()) {
                stored = (a_2) () -> closeSocialDialog(showDialog);
                composer.G(stored);
            }
            g_2.a((a_2) stored, null, false, null, e_2.a.b(theme.getBackgroundColor(), 0L, 0L, 0L, composer, e_2.o << 12, 14), null, null, null, null, RadioInfoComposableSingletons.INSTANCE.socialDismissLabel(), composer, 805306374, 494);
            if (n_2.G()) {
                n_2.M();
            }
        } else {
            composer.w();
        }
        return Unit.INSTANCE;
    }

    private static final Unit showBarItemClickableWrapper(d_2 imageVector, String title, String subtitle, String dialogTitle, String dialogDescription, a_2 onClick, AppTheme theme, int changed, int defaults, k_2 composer, int force) {
        showBarItemClickable(imageVector, title, subtitle, dialogTitle, dialogDescription, onClick, theme, composer, F0_2.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    private static final Unit closeSocialDialog(l0_2 showDialog) {
        showDialog.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    public static final void showCategoryTitle(final String label, final AppTheme theme, k_2 composer, final int changed) {
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(theme, "theme");
        k_2 restarted = composer.n(125341075);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (restarted.P(label) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restarted.P(theme) ? 32 : 16;
        }
        if (restarted.x((dirty & 19) != 18, dirty & 1)) {
            if (n_2.G()) {
                n_2.N(125341075, dirty, -1, "com.cylerex.skradio.activities.CategoryTitle (RadioInfoActivity.kt:773)");
            }
            long textColor = theme.getTextColor();
            O0.p_2 fontWeight = O0.p_2.x.a();
            long fontSize = w_2.e(16);
            H_2.a(label,
                    horizontalPaddingModifier.o(titleModifier)
                    .o(androidx.compose.foundation.layout.k_2.g(androidx.compose.foundation.layout.h_2.j(j_2.a_5, 0.0f, 0.0f, 0.0f, h_2.m(5), 7, null), 0.0f, 1, null)), textColor, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, restarted, dirty & 14 | 199680, 0, 131024);
            if (n_2.G()) {
                n_2.M();
            }
        } else {
            restarted.w();
        }
        Q0_2 scope = restarted.s();
        if (scope != null) {
            scope.a((p_2) (nested, flags) -> showCategoryTitleWrapper(label, theme, changed, (k_2) nested, (Integer) flags));
        }
    }

    private static final Unit openSocialDialog(l0_2 showDialog) {
        showDialog.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    private static final Unit showCategoryTitleWrapper(String label, AppTheme theme, int changed, k_2 composer, int force) {
        showCategoryTitle(label, theme, composer, F0_2.a(changed | 1));
        return Unit.INSTANCE;
    }

    private static final Unit showSocialChipWrapper(String label, a_2 onClick, AppTheme theme, int changed, int defaults, k_2 composer, int force) {
        showSocialChip(label, onClick, theme, composer, F0_2.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Same layout as the ad banner, but the view is a plain FrameLayout filled by
     * ResourceStrings.loadBanner. Activity and view model both decide when the factory is rebuilt.
     */
    public static final void showFakeBanner(final RadioInfoActivity activity, final PurchaseViewModel adsViewModel, k_2 composer, final int changed) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(adsViewModel, "adsViewModel");
        k_2 restarted = composer.n(-76584645);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (restarted.j(activity) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restarted.j(adsViewModel) ? 32 : 16;
        }
        if (restarted.x((dirty & 19) != 18, dirty & 1)) {
            if (n_2.G()) {
                n_2.N(-76584645, dirty, -1, "com.cylerex.skradio.activities.FakeBanner (RadioInfoActivity.kt:971)");
            }
            j_2 bannerModifier = androidx.compose.foundation.layout.k_2.g(j_2.a_5, 0.0f, 1, null);
            // Both inputs are checked on every pass, not taken from the dirty flags. So a new
            // activity or view model always yields a fresh factory.
            boolean inputsChanged = restarted.j(activity) | restarted.j(adsViewModel);
            Object stored = restarted.e();
            if (inputsChanged || stored == k_2.a.a()) {
                stored = (l_2) context -> createFakeBannerView(activity, adsViewModel, (Context) context);
                restarted.G(stored);
            }
            androidx.compose.ui.viewinterop.e_2.b((l_2) stored, bannerModifier, null, restarted, 48, 4);
            if (n_2.G()) {
                n_2.M();
            }
        } else {
            restarted.w();
        }
        Q0_2 scope = restarted.s();
        if (scope != null) {
            scope.a((p_2) (nested, flags) -> showFakeBannerWrapper(activity, adsViewModel, changed, (k_2) nested, (Integer) flags));
        }
    }

    /**
     * Wraps social chips into as many lines as needed, 8 dp apart, padded like the other sections.
     */
    public static final void showSocials(final List socials, final AppTheme theme, k_2 composer, final int changed) {
        Intrinsics.checkNotNullParameter(socials, "socials");
        Intrinsics.checkNotNullParameter(theme, "theme");
        k_2 restarted = composer.n(261320180);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (restarted.j(socials) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restarted.P(theme) ? 32 : 16;
        }
        if (restarted.x((dirty & 19) != 18, dirty & 1)) {
            if (n_2.G()) {
                n_2.N(261320180, dirty, -1, "com.cylerex.skradio.activities.Socials (RadioInfoActivity.kt:852)");
            }
            final Context context = (Context) restarted.z(K_2.g());
            B.n_2.b(androidx.compose.foundation.layout.k_2.g(androidx.compose.foundation.layout.h_2.h(j_2.a_5, sectionPadding, 0.0f, 2, null).o(titleModifier), 0.0f, 1, null), null, B.b_2.a.l(h_2.m(8), c0.d_2.a.k()), null, 0, 0,
                    X.d_2.d(717388527, true, (q_2) (rowScope, nested, flags) -> socialsContent(socials, context, theme, (u_2) rowScope, (k_2) nested, (Integer) flags), restarted, 54), restarted, 1573248, 58);
            if (n_2.G()) {
                n_2.M();
            }
        } else {
            restarted.w();
        }
        Q0_2 scope = restarted.s();
        if (scope != null) {
            scope.a((p_2) (nested, flags) -> showSocialsWrapper(socials, theme, changed, (k_2) nested, (Integer) flags));
        }
    }

    /**
     * A new empty FrameLayout is created for each factory call and handed to loadBanner as the
     * container. The call passes false and mask 48, so the last two optional arguments take their
     * defaults.
     */
    private static final FrameLayout createFakeBannerView(RadioInfoActivity activity, PurchaseViewModel adsViewModel, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        FrameLayout layout = new FrameLayout(context);
        ResourceStrings.loadBanner$default(ResourceStrings.INSTANCE, activity, adsViewModel, layout, false, null, null, 48, null);
        return layout;
    }

    private static final Unit socialsContent(List socials, final Context context, AppTheme theme, u_2 FlowRow, k_2 composer, int changed) {
        Intrinsics.checkNotNullParameter(FlowRow, "$this$FlowRow");
        if (composer.x((changed & 17) != 16, changed & 1)) {
            if (n_2.G()) {
                n_2.N(717388527, changed, -1, "com.cylerex.skradio.activities.Socials.<anonymous> (RadioInfoActivity.kt:861)");
            }
            for (Social social : (List<Social>) socials) {
                String name = social.getName();
                // The open action is rebuilt when the context or this social entry changes, so a
                // chip never opens a URL from an earlier entry.
                boolean inputsChanged = composer.j(context) | composer.j(social);
                Object stored = composer.e();
                if (inputsChanged || stored == k_2.a.a()) {
                    stored = (a_2) () -> openSocial(context, social);
                    composer.G(stored);
                }
                // The chips get flags 0 and defaults 0. Every argument is compared inside the
                // chip, and the click is always supplied.
                showSocialChip(name, (a_2) stored, theme, composer, 0, 0);
            }
            if (n_2.G()) {
                n_2.M();
            }
        } else {
            composer.w();
        }
        return Unit.INSTANCE;
    }

    private static final Unit showFakeBannerWrapper(RadioInfoActivity activity, PurchaseViewModel adsViewModel, int changed, k_2 composer, int force) {
        showFakeBanner(activity, adsViewModel, composer, F0_2.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * The URL is parsed as given. A null or malformed entry is passed on to openUrl as is.
     */
    private static final Unit openSocial(Context context, Social social) {
        ResourceStrings.INSTANCE.openUrl(context, Uri.parse(social.getUrl()));
        return Unit.INSTANCE;
    }

    /**
     * Shows the genre list in accent colour as one centred text joined with " • ". It is limited
     * to two lines with the overflow style from V0.q_2. Nothing is shown for an empty list.
     */
    public static final void showGenres(final RadioViewModel viewModel, final AppTheme theme, k_2 composer, final int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(theme, "theme");
        k_2 restarted = composer.n(425479435);
        if ((changed & 6) == 0) {
            dirty = (restarted.j(viewModel) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restarted.P(theme) ? 32 : 16;
        }
        if (restarted.x((dirty & 19) != 18, dirty & 1)) {
            if (n_2.G()) {
                n_2.N(425479435, dirty, -1, "com.cylerex.skradio.activities.Genres (RadioInfoActivity.kt:630)");
            }
            p1_2 genresState = viewModel.getGenreListState();
            if (!readGenres(genresState).isEmpty()) {
                restarted.Q(1009511754);
                // Example: a list of pop, rock and jazz becomes "pop • rock • jazz". 62 marks
                // every argument after the separator as defaulted.
                String genresText = CollectionsKt.joinToString$default(readGenres(genresState), " \u2022 ", null, null, 0, null, null, 62, null);
                long textColor = theme.getAccentColor();
                int textAlign = i_2.b.a();
                int overflow = V0.q_2.a.b();
                H_2.a(genresText, androidx.compose.foundation.layout.h_2.j(j_2.a_5, 0.0f, h_2.m(5), 0.0f, 0.0f, 13, null).o(horizontalPaddingModifier),
                        textColor, 0L, null, null, null, 0L, null, i_2.h(textAlign), 0L, overflow, false, 2, 0, null, null, restarted, 0, 3120,
                        120312);
            } else {
                restarted.Q(979846583);
            }
            restarted.F();
            if (n_2.G()) {
                n_2.M();
            }
        } else {
            restarted.w();
        }
        Q0_2 scope = restarted.s();
        if (scope != null) {
            scope.a((p_2) (nested, flags) -> showGenresWrapper(viewModel, theme, changed, (k_2) nested, (Integer) flags));
        }
    }

    private static final Unit showSocialsWrapper(List socials, AppTheme theme, int changed, k_2 composer, int force) {
        showSocials(socials, theme, composer, F0_2.a(changed | 1));
        return Unit.INSTANCE;
    }

    private static final List readGenres(p1_2 state) {
        return (List) state.getValue();
    }

    private static final Unit showGenresWrapper(RadioViewModel viewModel, AppTheme theme, int changed, k_2 composer, int force) {
        showGenres(viewModel, theme, composer, F0_2.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Fills the given modifier's area with the theme background and centres a 60 dp progress
     * indicator with a 5 dp stroke in accent colour.
     */
    public static final void showLoadingIndicator(final AppTheme theme, final j_2 modifier, k_2 composer, final int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(theme, "theme");
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        k_2 restarted = composer.n(-419795572);
        if ((changed & 6) == 0) {
            dirty = (restarted.P(theme) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restarted.P(modifier) ? 32 : 16;
        }
        if (restarted.x((dirty & 19) != 18, dirty & 1)) {
            if (n_2.G()) {
                n_2.N(-419795572, dirty, -1, "com.cylerex.skradio.activities.LoadingIndicator (RadioInfoActivity.kt:560)");
            }
            j_2 boxModifier = androidx.compose.foundation.layout.k_2.e(androidx.compose.foundation.b_2.b(modifier, theme.getBackgroundColor(), null, 2, null), 0.0f, 1, null);
            c0.d_2.a_2 alignment = c0.d_2.a;
            z0.B_2 boxPolicy = androidx.compose.foundation.layout.b_2.g(alignment.n(), false);
            int boxHash = P.h_2.a(restarted, 0);
            P.x_2 boxLocals = restarted.B();
            j_2 boxMaterialized = c0.i_2.e(restarted, boxModifier);
            B0.g_2.a_2 node = B0.g_2.a_5;
            a_2 boxFactory = node.a();
            if (restarted.r() == null) {
                P.h_2.b();
            }
            restarted.p();
            if (restarted.k()) {
                restarted.l(boxFactory);
            } else {
                restarted.D();
            }
            k_2 boxUpdater = t1_2.a(restarted);
            t1_2.b(boxUpdater, boxPolicy, node.c());
            t1_2.b(boxUpdater, boxLocals, node.e());
            p_2 boxSetHash = node.b();
            if (boxUpdater.k() || !Intrinsics.areEqual(boxUpdater.e(), boxHash)) {
                boxUpdater.G(boxHash);
                boxUpdater.u(boxHash, boxSetHash);
            }
            t1_2.b(boxUpdater, boxMaterialized, node.d());
            M.x_2.a(androidx.compose.foundation.layout.d_2.a.a(androidx.compose.foundation.layout.k_2.i(j_2.a_5, h_2.m(60)), alignment.d()), theme.getAccentColor(), h_2.m(5), 0L, 0, restarted, 384, 24);
            restarted.N();
            if (n_2.G()) {
                n_2.M();
            }
        } else {
            restarted.w();
        }
        Q0_2 scope = restarted.s();
        if (scope != null) {
            scope.a((p_2) (nested, flags) -> showLoadingIndicatorWrapper(theme, modifier, changed, (k_2) nested, (Integer) flags));
        }
    }

    private static final Unit showLoadingIndicatorWrapper(AppTheme theme, j_2 modifier, int changed, k_2 composer, int force) {
        showLoadingIndicator(theme, modifier, composer, F0_2.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Shows the description as expandable text with localized expand and collapse labels. Nothing
     * is shown when the text is empty.
     */
    public static final void showRadioDescription(final RadioViewModel viewModel, final AppTheme theme, k_2 composer, final int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(theme, "theme");
        k_2 restarted = composer.n(312122298);
        if ((changed & 6) == 0) {
            dirty = (restarted.j(viewModel) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restarted.P(theme) ? 32 : 16;
        }
        if (restarted.x((dirty & 19) != 18, dirty & 1)) {
            if (n_2.G()) {
                n_2.N(312122298, dirty, -1, "com.cylerex.skradio.activities.RadioDescription (RadioInfoActivity.kt:698)");
            }
            p1_2 descriptionState = viewModel.getDescriptionState();
            if (readDescription(descriptionState).length() > 0) {
                restarted.Q(-168635328);
                String description = readDescription(descriptionState);
                long textColor = theme.getTextColor();
                int textAlign = i_2.b.a();
                String expandLabel = G0.e_2.a(2131952258, restarted, 6);
                String collapseLabel = G0.e_2.a(2131952257, restarted, 6);
                ExpandableTextKt.expandableText(j_2.a_5.o(horizontalPaddingModifier).o(titleModifier), null, null, null, description, 0, expandLabel, null, collapseLabel, null, i_2.h(textAlign), 0L, textColor, restarted, 0, 0,
                        2734);
            } else {
                restarted.Q(-201025368);
            }
            restarted.F();
            if (n_2.G()) {
                n_2.M();
            }
        } else {
            restarted.w();
        }
        Q0_2 scope = restarted.s();
        if (scope != null) {
            scope.a((p_2) (nested, flags) -> showRadioDescriptionWrapper(viewModel, theme, changed, (k_2) nested, (Integer) flags));
        }
    }

    private static final String readDescription(p1_2 state) {
        return (String) state.getValue();
    }

    private static final Unit showRadioDescriptionWrapper(RadioViewModel viewModel, AppTheme theme, int changed, k_2 composer, int force) {
        showRadioDescription(viewModel, theme, composer, F0_2.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * A 130 dp image with a 1 dp border and 10 dp rounded corners. An empty URL switches to the
     * same bundled drawable id used for similar radios.
     */
    public static final void showRadioImage(final RadioViewModel viewModel, final AppTheme theme, k_2 composer, final int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(theme, "theme");
        k_2 restarted = composer.n(268314427);
        if ((changed & 6) == 0) {
            dirty = (restarted.j(viewModel) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restarted.P(theme) ? 32 : 16;
        }
        if (restarted.x((dirty & 19) != 18, dirty & 1)) {
            if (n_2.G()) {
                n_2.N(268314427, dirty, -1, "com.cylerex.skradio.activities.RadioImage (RadioInfoActivity.kt:597)");
            }
            String imageUrl = readImageUrl(viewModel.getImageUrlState());
            Object image = imageUrl.length() == 0 ? Integer.valueOf(2131231402) : imageUrl;
            j_2.a_2 base = j_2.a_5;
            float size = 130;
            j_2 imageModifier = androidx.compose.foundation.layout.k_2.h(androidx.compose.foundation.layout.k_2.l(base, h_2.m(size)), h_2.m(size));
            float borderWidth = h_2.m(1);
            long borderColor = theme.getBorderColor();
            float radius = smallPadding;
            t_2.a(image, null, g0.d_2.a(x.f_2.f(imageModifier, borderWidth, borderColor, E.g_2.c(radius)), E.g_2.c(radius)), null, null, null, null, 0.0f, null,
                    0, false, null, restarted, 48, 0, 4088);
            if (n_2.G()) {
                n_2.M();
            }
        } else {
            restarted.w();
        }
        Q0_2 scope = restarted.s();
        if (scope != null) {
            scope.a((p_2) (nested, flags) -> showRadioImageWrapper(viewModel, theme, changed, (k_2) nested, (Integer) flags));
        }
    }

    private static final String readImageUrl(p1_2 state) {
        return (String) state.getValue();
    }

    private static final Unit showRadioImageWrapper(RadioViewModel viewModel, AppTheme theme, int changed, k_2 composer, int force) {
        showRadioImage(viewModel, theme, composer, F0_2.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * A label/value row with optional tap, long-press and info dialog. When both dialogTitle and
     * dialogText are non-null, a tap opens the dialog and onClick waits for confirm. Otherwise a
     * tap calls onClick directly. A long press always calls onLongClick directly. value, onClick,
     * onLongClick, dialogTitle and dialogText are optional through defaults bits 2, 4, 8, 16 and
     * 32.
     */
    public static final void showRadioInfoItem(final String label, final String value, a_2 onClick, a_2 onLongClick, String dialogTitle, String dialogText, final AppTheme theme, k_2 composer, final int changed, final int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(theme, "theme");
        k_2 restarted = composer.n(1630314928);
        if ((changed & 6) == 0) {
            dirty = (restarted.P(label) ? 4 : 2) | changed;
        }
        int skipValue = defaults & 2;
        if (skipValue != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= restarted.P(value) ? 32 : 16;
        }
        int skipClick = defaults & 4;
        a_2 clickHandler;
        if (skipClick != 0) {
            dirty |= 384;
            clickHandler = onClick;
        } else if ((changed & 384) == 0) {
            clickHandler = onClick;
            dirty |= restarted.j(onClick) ? 256 : 128;
        } else {
            clickHandler = onClick;
        }
        int skipLongClick = defaults & 8;
        a_2 longClickHandler;
        if (skipLongClick != 0) {
            dirty |= 3072;
            longClickHandler = onLongClick;
        } else if ((changed & 3072) == 0) {
            longClickHandler = onLongClick;
            dirty |= restarted.j(onLongClick) ? 2048 : 1024;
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
            dirty |= restarted.P(dialogTitle) ? 16384 : 8192;
        } else {
            titleText = dialogTitle;
        }
        int skipDialogText = defaults & 32;
        String bodyText;
        if (skipDialogText != 0) {
            dirty |= 196608;
            bodyText = dialogText;
        } else {
            // Unlike the other optional arguments, dialogText is compared in the same else branch.
            // A caller-supplied field for it is left as it is.
            bodyText = dialogText;
            if ((changed & 196608) == 0) {
                dirty |= restarted.P(dialogText) ? 131072 : 65536;
            }
        }
        if ((changed & 1572864) == 0) {
            dirty |= restarted.P(theme) ? 1048576 : 524288;
        }
        String valueText;
        if (restarted.x((dirty & 599187) != 599186, dirty & 1)) {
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
            if (n_2.G()) {
                n_2.N(1630314928, dirty, -1, "com.cylerex.skradio.activities.RadioInfoItem (RadioInfoActivity.kt:784)");
            }
            // Rows without a value get 10 dp vertical padding instead of 5, so single-line rows
            // are closer in height to two-line rows.
            float verticalPadding = h_2.m(valueText != null ? 5 : 10);
            if (titleText != null && bodyText != null) {
                restarted.Q(1222236069);
                Object stored = restarted.e();
                k_2.a_2 composerCompanion = k_2.a;
                if (stored == composerCompanion.a()) {
                    stored = f1_2.e(Boolean.FALSE, null, 2, null);
                    restarted.G(stored);
                }
                final l0_2 showDialog = (l0_2) stored;
                l0_2 dialogState;
                if ((Boolean) showDialog.getValue()) {
                    restarted.Q(1222318312);
                    long containerColor = G0.a_2.a(R.color.primary, restarted, 6);
                    long titleColor = G0.a_2.a(R.color.text_white100, restarted, 6);
                    long textColor = G0.a_2.a(R.color.text_white100, restarted, 6);
                    Object storedDismiss = restarted.e();
                    if (storedDismiss == composerCompanion.a()) {
                        storedDismiss = (a_2) () -> dismissInfoItemDialog(showDialog);
                        restarted.G(storedDismiss);
                    }
                    a_2 onDismiss = (a_2) storedDismiss;
                    final a_2 confirmCallback = clickHandler;
                    X.b_2 confirmButton = X.d_2.d(-2093229730, true, (p_2) (nested, flags) -> infoItemConfirmButton(confirmCallback, theme, showDialog, (k_2) nested, (Integer) flags), restarted, 54);
                    X.b_2 dismissButton = X.d_2.d(127504412, true, (p_2) (nested, flags) -> infoItemDismissButton(theme, showDialog, (k_2) nested, (Integer) flags), restarted, 54);
                    final String capturedTitle = titleText;
                    X.b_2 title = X.d_2.d(-1946728742, true, (p_2) (nested, flags) -> radioInfoItemText(capturedTitle, (k_2) nested, (Integer) flags), restarted, 54);
                    final String capturedText = bodyText;
                    X.b_2 text = X.d_2.d(1311121977, true, (p_2) (nested, flags) -> radioInfoItemTextSecondary(capturedText, (k_2) nested, (Integer) flags), restarted, 54);
                    dialogState = showDialog;
                    c_2.a(onDismiss, confirmButton, null, dismissButton, null, title, text, null, containerColor, 0L, titleColor, textColor, 0.0f, null, restarted, 1772598, 0, 12948);
                } else {
                    dialogState = showDialog;
                    restarted.Q(1186124882);
                }
                restarted.F();
                j_2 itemModifier = androidx.compose.foundation.layout.h_2.g(j_2.a_5, sectionPadding, verticalPadding);
                Unit key = Unit.INSTANCE;
                // In the dialog variant the tap only sets the remembered flag, so only a change of
                // onLongClick (mask 7168, exactly 2048) needs a new handler. A changed onClick
                // reaches the confirm button, which is rebuilt on every pass.
                int longClickChanged = (dirty & 7168) == 2048 ? 1 : 0;
                Object storedHandler = restarted.e();
                if (longClickChanged != 0 || storedHandler == composerCompanion.a()) {
                    final a_2 longPressCallback = longClickHandler;
                    final l0_2 tapDialog = dialogState;
                    storedHandler = new PointerInputEventHandler() {
                        private Unit handleLongPress(a_2 callback, i0.e_2 offset) {
                            if (callback != null) {
                                callback.c();
                            }
                            return Unit.INSTANCE;
                        }

                        private Unit handleTap(l0_2 state, i0.e_2 offset) {
                            state.setValue(Boolean.TRUE);
                            return Unit.INSTANCE;
                        }

                        @Override
                        public final Object invoke(v0.I_2 pointerScope, Continuation continuation) {
                            // Mask 5 marks the double-tap and press arguments as defaulted. Only
                            // long press and tap are handled.
                            Object result = y.H_2.k(pointerScope, null, offset -> handleLongPress(longPressCallback, (i0.e_2) offset), null,
                                    offset -> handleTap(tapDialog, (i0.e_2) offset), continuation, 5, null);
                            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                                return result;
                            }
                            return Unit.INSTANCE;
                        }
                    };
                    restarted.G(storedHandler);
                }
                j_2 tapModifier = androidx.compose.foundation.layout.k_2.g(S_2.d(itemModifier, key, (PointerInputEventHandler) storedHandler), 0.0f, 1, null);
                z0.B_2 columnPolicy = B.d_2.a(B.b_2.a.d(), c0.d_2.a.j(), restarted, 0);
                int columnHash = P.h_2.a(restarted, 0);
                P.x_2 columnLocals = restarted.B();
                j_2 columnMaterialized = c0.i_2.e(restarted, tapModifier);
                B0.g_2.a_2 node = B0.g_2.a_5;
                a_2 columnFactory = node.a();
                if (restarted.r() == null) {
                    P.h_2.b();
                }
                restarted.p();
                if (restarted.k()) {
                    restarted.l(columnFactory);
                } else {
                    restarted.D();
                }
                k_2 columnUpdater = t1_2.a(restarted);
                t1_2.b(columnUpdater, columnPolicy, node.c());
                t1_2.b(columnUpdater, columnLocals, node.e());
                p_2 columnSetHash = node.b();
                if (columnUpdater.k() || !Intrinsics.areEqual(columnUpdater.e(), columnHash)) {
                    columnUpdater.G(columnHash);
                    columnUpdater.u(columnHash, columnSetHash);
                }
                t1_2.b(columnUpdater, columnMaterialized, node.d());
                B.g_2 columnScope = B.g_2.a;
                H_2.a(label, null, theme.getTextColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, restarted,
                        dirty & 14, 0, 131066);
                // Each branch passes its own key, so a row that gains or loses its value is
                // treated as a different group.
                if (valueText == null) {
                    restarted.Q(-2094729914);
                    restarted.F();
                } else {
                    restarted.Q(-2094729913);
                    H_2.a(valueText, null, theme.getTextColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, restarted,
                            (dirty >> 3) & 14, 0, 131066);
                    restarted.F();
                }
                restarted.N();
                restarted.F();
            } else {
                restarted.Q(1224213156);
                j_2 itemModifier = androidx.compose.foundation.layout.h_2.g(j_2.a_5, sectionPadding, verticalPadding);
                Unit key = Unit.INSTANCE;
                // Without a dialog, both callbacks live inside the handler, so a change in either
                // onClick (896 → 256) or onLongClick (7168 → 2048) rebuilds it.
                int handlersChanged = ((dirty & 896) == 256 ? 1 : 0) | ((dirty & 7168) == 2048 ? 1 : 0);
                Object storedHandler = restarted.e();
                if (handlersChanged != 0 || storedHandler == k_2.a.a()) {
                    final a_2 longPressCallback = longClickHandler;
                    final a_2 tapCallback = clickHandler;
                    storedHandler = new PointerInputEventHandler() {
                        private Unit handleLongPress(a_2 callback, i0.e_2 offset) {
                            if (callback != null) {
                                callback.c();
                            }
                            return Unit.INSTANCE;
                        }

                        private Unit handleTap(a_2 callback, i0.e_2 offset) {
                            if (callback != null) {
                                callback.c();
                            }
                            return Unit.INSTANCE;
                        }

                        @Override
                        public final Object invoke(v0.I_2 pointerScope, Continuation continuation) {
                            Object result = y.H_2.k(pointerScope, null, offset -> handleLongPress(longPressCallback, (i0.e_2) offset), null,
                                    offset -> handleTap(tapCallback, (i0.e_2) offset), continuation, 5, null);
                            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                                return result;
                            }
                            return Unit.INSTANCE;
                        }
                    };
                    restarted.G(storedHandler);
                }
                j_2 tapModifier = androidx.compose.foundation.layout.k_2.g(S_2.d(itemModifier, key, (PointerInputEventHandler) storedHandler), 0.0f, 1,
                        null);
                z0.B_2 columnPolicy = B.d_2.a(B.b_2.a.d(), c0.d_2.a.j(), restarted, 0);
                int columnHash = P.h_2.a(restarted, 0);
                P.x_2 columnLocals = restarted.B();
                j_2 columnMaterialized = c0.i_2.e(restarted, tapModifier);
                B0.g_2.a_2 node = B0.g_2.a_5;
                a_2 columnFactory = node.a();
                if (restarted.r() == null) {
                    P.h_2.b();
                }
                restarted.p();
                if (restarted.k()) {
                    restarted.l(columnFactory);
                } else {
                    restarted.D();
                }
                k_2 columnUpdater = t1_2.a(restarted);
                t1_2.b(columnUpdater, columnPolicy, node.c());
                t1_2.b(columnUpdater, columnLocals, node.e());
                p_2 columnSetHash = node.b();
                if (columnUpdater.k() || !Intrinsics.areEqual(columnUpdater.e(), columnHash)) {
                    columnUpdater.G(columnHash);
                    columnUpdater.u(columnHash, columnSetHash);
                }
                t1_2.b(columnUpdater, columnMaterialized, node.d());
                B.g_2 columnScope = B.g_2.a;
                H_2.a(label, null, theme.getTextColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, restarted,
                        dirty & 14, 0, 131066);
                if (valueText == null) {
                    restarted.Q(1501724381);
                } else {
                    restarted.Q(1501724382);
                    H_2.a(valueText, null, theme.getTextColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, restarted,
                            (dirty >> 3) & 14, 0, 131066);
                }
                restarted.F();
                restarted.N();
                restarted.F();
            }
            if (n_2.G()) {
                n_2.M();
            }
        } else {
            restarted.w();
            // When the body is skipped, the raw value is handed to the restart lambda. Defaults
            // are still replayed through the defaults argument, so a defaulted value becomes null
            // again on the next run.
            valueText = value;
        }
        Q0_2 scope = restarted.s();
        if (scope != null) {
            final String capturedValue = valueText;
            final a_2 capturedClick = clickHandler;
            final a_2 capturedLongClick = longClickHandler;
            final String capturedTitle = titleText;
            final String capturedText = bodyText;
            // The original changed and defaults words are replayed. The wrapper sets bit 0 so the
            // restart recomposes.
            scope.a((p_2) (nested, flags) -> radioInfoItemWrapper(label, capturedValue, capturedClick, capturedLongClick, capturedTitle, capturedText, theme, changed, defaults, (k_2) nested,
                    (Integer) flags));
        }
    }

    private static final Unit dismissInfoItemDialog(l0_2 showDialog) {
        showDialog.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    /**
     * Confirm button of the info dialog. Its click closure is rebuilt when onClick changes, so
     * confirm never calls an old callback.
     */
    private static final Unit infoItemConfirmButton(final a_2 onClick, AppTheme theme, final l0_2 showDialog, k_2 composer, int changed) {
        if (composer.x((changed & 3) != 2, changed & 1)) {
            if (n_2.G()) {
                n_2.N(-2093229730, changed, -1, "com.cylerex.skradio.activities.RadioInfoItem.<anonymous> (RadioInfoActivity.kt:794)");
            }
            boolean callbackChanged = composer.P(onClick);
            Object stored = composer.e();
            if (callbackChanged || stored == k_2.a.a()) {
                stored = (a_2) () -> confirmInfoItemDialog(showDialog, onClick);
                composer.G(stored);
            }
            g_2.a((a_2) stored, null, false, null, e_2.a.b(theme.getBackgroundColor(), 0L, 0L, 0L, composer, e_2.o << 12, 14), null, null, null, null, RadioInfoComposableSingletons.INSTANCE.infoItemConfirmLabel(), composer, 805306368, 494);
            if (n_2.G()) {
                n_2.M();
            }
        } else {
            composer.w();
        }
        return Unit.INSTANCE;
    }

    /**
     * The dialog flag is cleared first, then the optional callback runs. A null callback just
     * closes the dialog.
     */
    private static final Unit confirmInfoItemDialog(l0_2 showDialog, a_2 onClick) {
        showDialog.setValue(Boolean.FALSE);
        if (onClick != null) {
            onClick.c();
        }
        return Unit.INSTANCE;
    }

    private static final Unit infoItemDismissButton(AppTheme theme, final l0_2 showDialog, k_2 composer, int changed) {
        if (composer.x((changed & 3) != 2, changed & 1)) {
            if (n_2.G()) {
                n_2.N(127504412, changed, -1, "com.cylerex.skradio.activities.RadioInfoItem.<anonymous> (RadioInfoActivity.kt:805)");
            }
            Object stored = composer.e();
            if (stored == k_2.a.a()) {
                stored = (a_2) () -> closeInfoItemDialog(showDialog);
                composer.G(stored);
            }
            g_2.a((a_2) stored, null, false, null, e_2.a.b(theme.getBackgroundColor(), 0L, 0L, 0L, composer, e_2.o << 12, 14), null, null, null, null, RadioInfoComposableSingletons.INSTANCE.infoItemDismissLabel(), composer, 805306374, 494);
            if (n_2.G()) {
                n_2.M();
            }
        } else {
            composer.w();
        }
        return Unit.INSTANCE;
    }

    private static final Unit closeInfoItemDialog(l0_2 showDialog) {
        showDialog.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
