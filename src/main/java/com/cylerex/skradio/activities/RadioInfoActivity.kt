/*
 * Shows the details screen for one radio station, loaded by the id passed in the launching intent,
 * as a Compose UI built from slots handed positionally to RadioInfoComposables.showScreenLayout.
 * RadioViewModel owns the station data. The screen reads it through state delegates, so each slot
 * redraws as that data changes, while ThemeViewModel supplies the colour scheme and
 * PurchaseViewModel decides which ad banner, if any, appears. A shared isRefreshing flag hides the
 * favorite and share buttons for one second after the screen opens and after each switch to a
 * similar radio. Clicks copy values to the clipboard, open links, send email or share text, and
 * some of them log analytics events.
 */
package com.cylerex.skradio.activities

import ads.AdManager
import ads.AdManagerFactory
import analytics.Analytics
import analytics.AnalyticsFactory
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import alarm.Radio
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.cylerex.skradio.R
import com.cylerex.skradio.viewModel.AdType
import com.cylerex.skradio.viewModel.PlaylistViewModel
import com.cylerex.skradio.viewModel.PurchaseViewModel
import com.cylerex.skradio.viewModel.RadioViewModel
import com.cylerex.skradio.viewModel.ThemeViewModel
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import app.core.RadioUtils
import app.core.ResourceStrings
import es.dmoral.toasty.Toasty
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Suppress("LocalVariableName")
class RadioInfoActivity : ComponentActivity() {

    /**
     * All four view models come from viewModels(), so they are scoped to this activity and survive
     * configuration changes such as rotation, while the composition itself is rebuilt.
     */
    private val radioViewModel: RadioViewModel by viewModels()
    private val playlistViewModel: PlaylistViewModel by viewModels()
    private val themeViewModel: ThemeViewModel by viewModels()
    private val purchaseViewModel: PurchaseViewModel by viewModels()

    /**
     * Created lazily, so the factory runs only when something first reads adManager; in this class
     * the only read is the REAL banner slot.
     */
    val adManager: AdManager by lazy { AdManagerFactory().create(this) }

    /**
     * Lazy as well, so the first click handler that logs an event creates the instance.
     */
    private val analytics: Analytics by lazy { AnalyticsFactory().create(this) }

    /**
     * Loads the radio and restores the theme before setContent, so the first composition already
     * reads the requested station and stored theme.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing "extra_radio_id" extra falls back to id 0, which is passed to loadRadio
        // unchanged.
        radioViewModel.loadRadio(intent.getIntExtra("extra_radio_id", 0), true)
        themeViewModel.applyStoredTheme()

        enableEdgeToEdge()

        // The composition reads every radio field through State delegates, so a view-model update
        // redraws only the slots that read that field.
        setContent {
            // Evaluated once per composition lifetime: the ad is loaded and its type fixed on
            // first composition, and recompositions never check it again.
            val adType = remember {
                // Worked cases: ads wanted and billing available gives FAKE; ads wanted and
                // billing unavailable gives REAL; ads not wanted gives NONE without ever checking
                // billing. The billing check runs before billingAvailable is read, so the flag is
                // read only after that check has been called.
                if (purchaseViewModel.shouldShowAds()) {
                    purchaseViewModel.checkBillingAvailability(this@RadioInfoActivity)
                    if (purchaseViewModel.billingAvailable) AdType.FAKE else AdType.REAL
                } else {
                    AdType.NONE
                }
            }
            // Hides the favorite and share buttons for a second after opening or switching a radio
            val isRefreshing = remember { mutableStateOf(true) }
            // Coroutines launched here are cancelled when the composition leaves, which bounds the
            // lifetime of the refresh timer below.
            val scope = rememberCoroutineScope()
            // Holds the most recent refresh timer so a later selection can cancel it.
            val refreshTimer = remember { mutableStateOf<Job?>(null) }
            // Keyed on Unit, so this runs once per composition, when the screen opens, and never
            // on a later radio switch.
            LaunchedEffect(Unit) {
                delay(1000)
                isRefreshing.value = false
            }
            val themeIndex by themeViewModel.themeIdFlow
            // Reading themeIndex inside derivedStateOf ties the colour scheme to that value, so
            // createThemeById runs again only when the theme id changes, not on every
            // recomposition.
            val colors by remember { derivedStateOf { themeViewModel.createThemeById(themeIndex) } }
            // Starts at 1 until the effect below copies the real orientation from the
            // configuration.
            var orientation by remember { mutableIntStateOf(1) }
            val configuration = LocalConfiguration.current
            // Keyed on the configuration object, so a new configuration restarts the collector and
            // the orientation value follows it into showScreenLayout.
            LaunchedEffect(configuration) {
                snapshotFlow { configuration.orientation }.collect { orientation = it }
            }
            // Called on every recomposition, so the bars stay transparent with light icons
            // whatever else changes.
            rememberSystemUiController().setSystemBarsColor(Color.Transparent, darkIcons = false)

            val radioName by radioViewModel.titleState
            val isFavorite by radioViewModel.favoriteState
            val websiteUrl by radioViewModel.websiteState
            val streamUrl by radioViewModel.streamUrlState
            val isStreamUrlHidden by radioViewModel.streamUrlHiddenState
            val streamStatus by radioViewModel.bitrateState
            val currentSong by radioViewModel.nowPlayingState
            val tags by radioViewModel.socialsState
            val similarRadios by radioViewModel.listState
            val position by radioViewModel.positionState
            val isVerified by radioViewModel.verifiedState
            val isRanked by radioViewModel.rankedState
            val isCustomRadio by radioViewModel.customState

            // Slots are matched by position, so adding, removing or reordering a slot here shifts
            // every later argument of showScreenLayout.
            RadioInfoComposables.showScreenLayout(
                slot { RadioInfoComposables.showRadioImage(radioViewModel, colors, currentComposer, 0) },
                slot { RadioInfoComposables.showRadioName(radioViewModel, colors, currentComposer, 0) },
                slot { RadioInfoComposables.showGenres(radioViewModel, colors, currentComposer, 0) },
                slot { RadioInfoComposables.showRadioDescription(radioViewModel, colors, currentComposer, 0) },
                slot {
                    // The news composable gets only an analytics callback, so any navigation on
                    // click lives inside it.
                    RadioInfoComposables.showRadioNews(radioViewModel, {
                        analytics.logEvent(this@RadioInfoActivity, "radionews_clicked")
                    }, colors, currentComposer, 0, 0)
                },
                slot {
                    // isBlank also rejects whitespace-only values, so a URL of "  " hides the row
                    // the same way an empty one does.
                    if (!websiteUrl.isBlank()) {
                        RadioInfoComposables.showRadioInfoItem(
                            stringResource(R.string.label_url),
                            websiteUrl,
                            { ResourceStrings.openUri(this@RadioInfoActivity, Uri.parse(websiteUrl)) },
                            {
                                // Copies the exact website string and then confirms with a toast;
                                // the stream and now-playing rows repeat this pattern.
                                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                                clipboard.setPrimaryClip(ClipData.newPlainText("text", websiteUrl))
                                ResourceStrings.showToast(this@RadioInfoActivity, getString(R.string.copied_to_clipboard))
                            },
                            stringResource(R.string.open_link_title),
                            stringResource(R.string.open_link_message),
                            colors, currentComposer, 0, 0
                        )
                    }
                },
                slot {
                    // The hidden flag comes from the view model, so the stream row is omitted
                    // whatever streamUrl holds.
                    if (!isStreamUrlHidden) {
                        RadioInfoComposables.showRadioInfoItem(
                            stringResource(R.string.radio_info_stream_url),
                            streamUrl,
                            { ResourceStrings.openUri(this@RadioInfoActivity, Uri.parse(streamUrl)) },
                            {
                                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                                clipboard.setPrimaryClip(ClipData.newPlainText("text", streamUrl))
                                ResourceStrings.showToast(this@RadioInfoActivity, getString(R.string.copied_to_clipboard))
                            },
                            stringResource(R.string.open_link_title),
                            stringResource(R.string.open_link_message),
                            colors, currentComposer, 0, 0
                        )
                    }
                },
                slot {
                    // Maps two status strings to localized text: "loading" shows the loading label
                    // and "na" the not-available label, while any other value, for example "128
                    // kbps", is shown as received. A null open action makes the row display-only.
                    RadioInfoComposables.showRadioInfoItem(
                        stringResource(R.string.radio_info_bitrate),
                        when (streamStatus) {
                            "loading" -> getString(R.string.radio_info_loading)
                            "na" -> getString(R.string.radio_info_not_available)
                            else -> streamStatus
                        },
                        null, null, null, null, colors, currentComposer, 0, 0
                    )
                },
                slot {
                    // Only the displayed text falls back to not-available; the copy action below
                    // copies currentSong as it stands.
                    RadioInfoComposables.showRadioInfoItem(
                        stringResource(R.string.radio_info_now_playing),
                        currentSong.ifEmpty { getString(R.string.radio_info_not_available) },
                        null,
                        {
                            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                            clipboard.setPrimaryClip(ClipData.newPlainText("text", currentSong))
                            ResourceStrings.showToast(this@RadioInfoActivity, getString(R.string.copied_to_clipboard))
                        },
                        null, null, colors, currentComposer, 0, 0
                    )
                },
                slot {
                    // Switching to a similar radio reloads in place by id instead of starting a
                    // new activity, and the callback casts the item to Radio, so the list must
                    // only pass Radio items.
                    RadioInfoComposables.showSimilarRadios(similarRadios, { radio: Any? ->
                        analytics.logEvent(this@RadioInfoActivity, "similar_radio_selected")
                        radioViewModel.refresh((radio as Radio).id)
                        // Hides the favorite and share buttons again during the reload, as on
                        // first open.
                        isRefreshing.value = true
                        // Cancelling the previous timer keeps an earlier, still-pending one from
                        // clearing the flag too early.
                        refreshTimer.value?.cancel()
                        refreshTimer.value = scope.launch {
                            delay(1000)
                            // Runs in the composition-scoped coroutine, so the timer is cancelled
                            // if the activity leaves composition; a second selection within the
                            // second cancels the first timer, so the flag clears a second after
                            // the last one.
                            isRefreshing.value = false
                        }
                    }, colors, currentComposer, 0, 0)
                },
                slot {
                    // Custom radios get no contact row; the contact section title below uses the
                    // same condition.
                    if (!isCustomRadio) {
                        RadioInfoComposables.showRadioInfoItem(
                            stringResource(R.string.radio_info_contact),
                            null,
                            {
                                // The subject is formatted with the current radio name, so after a
                                // similar-radio switch it names the newly loaded station.
                                RadioUtils.sendEmail(
                                    this@RadioInfoActivity,
                                    getString(R.string.radio_info_email_subject, radioName),
                                    getString(R.string.email_body),
                                    getString(R.string.share_feedback)
                                )
                            },
                            null, null, null, colors, currentComposer, 0, 0
                        )
                    }
                },
                slot {
                    // adType was fixed on first composition, so a purchase made while this screen
                    // is open does not change the banner here.
                    when (adType) {
                        AdType.REAL -> RadioInfoComposables.showAdBanner(this@RadioInfoActivity, adManager, currentComposer, 0)
                        AdType.FAKE -> RadioInfoComposables.showFakeBanner(this@RadioInfoActivity, purchaseViewModel, currentComposer, 0)
                        // A zero-height spacer fills the slot, so the layout still receives
                        // content in that position.
                        AdType.NONE -> Spacer(Modifier.height(0.dp))
                    }
                },
                slot {
                    // Finishes this activity, which returns to whatever screen started it.
                    IconButton(onClick = { finish() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, getString(R.string.cd_back), tint = Color(colors.primaryTextColor.toULong()))
                    }
                },
                slot {
                    // While isRefreshing is true the button is not composed at all, so it cannot
                    // be clicked during the one-second window.
                    if (!isRefreshing.value) {
                        // isFavorite is read through its State delegate when the toast text is
                        // built, after toggleFavorite has run, so the message reflects whatever
                        // value the state holds at that moment.
                        IconButton(onClick = {
                            radioViewModel.toggleFavorite()
                            Toasty.normal(
                                this@RadioInfoActivity,
                                "$radioName ${getString(if (isFavorite) R.string.favorite_added else R.string.favorite_removed)}"
                            ).show()
                        }) {
                            // The filled icon with the "remove" description shows when the radio
                            // is a favorite, and the outlined icon with "add" when it is not.
                            Icon(
                                if (isFavorite) Icons.Default.Favorite else Icons.Default.FavoriteBorder,
                                getString(if (isFavorite) R.string.cd_favorite_remove else R.string.cd_favorite_add),
                                tint = Color(colors.primaryTextColor.toULong())
                            )
                        }
                    }
                },
                slot {
                    // trimIndent drops the blank first and last lines and the common five-space
                    // indent, so the shared text comes out as the share sentence, one empty line,
                    // then the store link.
                    if (!isRefreshing.value) {
                        IconButton(onClick = {
                            val intent = Intent(Intent.ACTION_SEND)
                            intent.type = "text/plain"
                            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                            intent.putExtra(
                                Intent.EXTRA_TEXT,
                                ("\n     " + getString(R.string.share_radio_text, radioName) + "\n     \n     " +
                                        RadioUtils.getStoreLink(this@RadioInfoActivity) + "\n     ").trimIndent()
                            )
                            startActivity(Intent.createChooser(intent, getString(R.string.share_chooser_title)))
                            analytics.logEvent(this@RadioInfoActivity, "shared_radio")
                        }) {
                            Icon(Icons.Default.Share, getString(R.string.cd_share), tint = Color(colors.primaryTextColor.toULong()))
                        }
                    }
                },
                slot {
                    // Only verified radios show the badge; clicking it opens a dialog built from
                    // the title and text passed here and logs an event.
                    if (isVerified) {
                        RadioInfoComposables.showBarItemClickable(
                            ImageVector.vectorResource(R.drawable.ic_verified_badge),
                            stringResource(R.string.radio_info_verified),
                            null,
                            stringResource(R.string.verified_dialog_title),
                            stringResource(R.string.verified_dialog_text),
                            {
                                analytics.logEvent(this@RadioInfoActivity, "verified_dialog_displayed")
                            },
                            colors, currentComposer, 0, 0
                        )
                    }
                },
                slot {
                    // The label is the position over the size of the playlist's radio list, for
                    // example position 3 with 120 radios reads "3/120". A position of 0 or less,
                    // or an unranked radio, leaves a 50 dp spacer in the badge's place.
                    if (isRanked && position > 0) {
                        RadioInfoComposables.showBarItemClickable(
                            ImageVector.vectorResource(R.drawable.ic_rank_badge),
                            "$position/${playlistViewModel.radios.size}",
                            stringResource(R.string.radio_info_rank),
                            stringResource(R.string.radio_info_rank),
                            stringResource(R.string.radio_info_rank_text),
                            {
                                analytics.logEvent(this@RadioInfoActivity, "position_dialog_displayed")
                            },
                            colors, currentComposer, 0, 0
                        )
                    } else {
                        Spacer(Modifier.height(50.dp))
                    }
                },
                slot {
                    // The tags title and list appear together and only when the list is non-empty,
                    // so an empty list leaves no orphan heading.
                    if (tags.isNotEmpty()) {
                        RadioInfoComposables.showCategoryTitle(stringResource(R.string.radio_info_tags), colors, currentComposer, 0)
                        RadioInfoComposables.showSocials(tags, colors, currentComposer, 0)
                    }
                },
                slot { RadioInfoComposables.showCategoryTitle(stringResource(R.string.radio_info_section), colors, currentComposer, 0) },
                slot {
                    // Matches the contact-row condition above, so custom radios show neither the
                    // contact title nor the row.
                    if (!isCustomRadio) {
                        RadioInfoComposables.showCategoryTitle(stringResource(R.string.radio_info_contact_section), colors, currentComposer, 0)
                    }
                },
                colors,
                isRefreshing,
                orientation, currentComposer, 0, 0, 0
            )
        }
    }

    companion object
}

// A composable lambda is a Function2(Composer, Int) on the JVM, the form the Java composables take their slots in.
@Suppress("UNCHECKED_CAST")
private fun slot(content: @Composable () -> Unit) = content as Function2<Composer, Int, Unit>
