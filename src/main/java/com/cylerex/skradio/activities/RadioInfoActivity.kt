package com.cylerex.skradio.activities

import ads.AdManager
import ads.AdManagerFactory
import analytics.Analytics
import analytics.AnalyticsFactory
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.h
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.LaunchedEffect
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
import com.cylerex.skradio.viewModel.AdType
import com.cylerex.skradio.viewModel.AdsViewModel
import com.cylerex.skradio.viewModel.PlaylistViewModel
import com.cylerex.skradio.viewModel.RadioViewModel
import com.cylerex.skradio.viewModel.ThemeViewModel
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import utils.ShareUtils
import utils.UiUtils

@Suppress("LocalVariableName")
class RadioInfoActivity : ComponentActivity() {

    private val radioViewModel: RadioViewModel by viewModels()
    private val playlistViewModel: PlaylistViewModel by viewModels()
    private val listViewModel: ThemeViewModel by viewModels()
    private val purchaseViewModel: AdsViewModel by viewModels()

    val adManager: AdManager by lazy { AdManagerFactory().create(this) }

    private val analytics: Analytics by lazy { AnalyticsFactory().create(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing "extra_radio_id" extra falls back to 0, which is passed to loadRadio as is.
        radioViewModel.loadRadio(
            intent.getIntExtra("extra_radio_id", 0),
            playlistViewModel.currentPlaylist
        )
        // Loads the theme index that themeIndex below reads to pick colors.
        listViewModel.load()

        enableEdgeToEdge()

        setContent {
            // Evaluated once per composition lifetime: the ad is loaded and its type fixed on
            // first composition, and recompositions never call loadAd again.
            val adType = remember {
                if (purchaseViewModel.isAdEnabled()) {
                    purchaseViewModel.loadAd(this@RadioInfoActivity)
                    // FAKE and REAL are only chosen when ads are enabled; otherwise NONE is used
                    // and no ad is loaded.
                    if (purchaseViewModel.isFakeAd()) AdType.FAKE else AdType.REAL
                } else {
                    AdType.NONE
                }
            }
            // Hides the favorite and share buttons for a second after opening or switching a radio
            val isRefreshing = remember { mutableStateOf(true) }
            val scope = rememberCoroutineScope()
            // Keyed on Unit, so this initial one-second hide runs once when the screen first
            // composes, not on every recomposition.
            LaunchedEffect(Unit) {
                delay(1000)
                isRefreshing.value = false
            }
            val themeIndex by listViewModel.themeIndex
            // derivedStateOf recomputes the colors only when themeIndex changes, not on every
            // recomposition of this block.
            val colors by remember { derivedStateOf { listViewModel.getColors(themeIndex) } }
            // Starts at 1 and is replaced by the configuration's orientation as soon as the effect
            // below collects it.
            var orientation by remember { mutableIntStateOf(1) }
            val configuration = LocalConfiguration.current
            // Keyed on configuration, so a new configuration restarts the collector and the latest
            // orientation is pushed into state.
            LaunchedEffect(configuration) {
                snapshotFlow { configuration.orientation }.collect { orientation = it }
            }
            rememberSystemUiController().setSystemBarsColor(Color.f(), darkIcons = false)

            val radioName by radioViewModel.radioName
            val isFavorite by radioViewModel.isFavorite
            val websiteUrl by radioViewModel.websiteUrl
            val streamUrl by radioViewModel.streamUrl
            val isStreamUrlHidden by radioViewModel.isStreamUrlHidden
            val streamStatus by radioViewModel.streamStatus
            val currentSong by radioViewModel.currentSong
            val tags by radioViewModel.tags
            val similarRadios by radioViewModel.similarRadios
            val position by radioViewModel.position
            val isVerified by radioViewModel.isVerified
            val isRanked by radioViewModel.isRanked
            val isCustomRadio by radioViewModel.isCustomRadio

            RadioInfoScreen(
                { RadioHeader(radioViewModel, colors) },
                { RadioLogo(radioViewModel, colors) },
                { RadioTitle(radioViewModel, colors) },
                { RadioDetails(radioViewModel, colors) },
                {
                    RadioNews(radioViewModel, {
                        analytics.logEvent(this@RadioInfoActivity, "radionews_clicked")
                    }, colors)
                },
                {
                    // Blank covers both an empty string and whitespace only; in either case the
                    // whole website row is left out.
                    if (!websiteUrl.isBlank()) {
                        InfoRow(
                            stringResource(2131952317),
                            websiteUrl,
                            { UiUtils.openUri(this@RadioInfoActivity, Uri.parse(websiteUrl)) },
                            {
                                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                                clipboard.setPrimaryClip(ClipData.newPlainText("text", websiteUrl))
                                UiUtils.showToast(this@RadioInfoActivity, getString(2131952312))
                            },
                            stringResource(2131951912),
                            stringResource(2131951911),
                            colors
                        )
                    }
                },
                {
                    // When the stream address is marked hidden the row is omitted, so it cannot be
                    // opened or copied.
                    if (!isStreamUrlHidden) {
                        InfoRow(
                            stringResource(2131952276),
                            streamUrl,
                            { UiUtils.openUri(this@RadioInfoActivity, Uri.parse(streamUrl)) },
                            {
                                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                                clipboard.setPrimaryClip(ClipData.newPlainText("text", streamUrl))
                                UiUtils.showToast(this@RadioInfoActivity, getString(2131952312))
                            },
                            stringResource(2131951912),
                            stringResource(2131951911),
                            colors
                        )
                    }
                },
                {
                    InfoRow(
                        title = stringResource(2131951702),
                        value = when (streamStatus) {
                            "loading" -> getString(2131952200)
                            "na" -> getString(2131952173)
                            else -> streamStatus
                        },
                        colors = colors
                    )
                },
                {
                    InfoRow(
                        title = stringResource(2131952175),
                        value = currentSong.ifEmpty { getString(2131952173) },
                        onLongClick = {
                            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                            clipboard.setPrimaryClip(ClipData.newPlainText("text", currentSong))
                            UiUtils.showToast(this@RadioInfoActivity, getString(2131952312))
                        },
                        colors = colors
                    )
                },
                {
                    SimilarRadios(similarRadios, { radio ->
                        analytics.logEvent(this@RadioInfoActivity, "similar_radio_selected")
                        radioViewModel.selectRadio(radio.id)
                        // Raised before the new radio's state arrives so the favorite and share
                        // buttons stay hidden while the view model switches; otherwise a tap could
                        // toggle or share the previous radio.
                        isRefreshing.value = true
                        scope.launch {
                            delay(1000)
                            // Runs in the composition-scoped coroutine, so the timer is cancelled
                            // if the activity leaves composition; a second selection within the
                            // second starts another timer, and the first one to finish clears the
                            // flag.
                            isRefreshing.value = false
                        }
                    }, colors)
                },
                {
                    // The email row is shown only for radios that are not custom.
                    if (!isCustomRadio) {
                        InfoRow(
                            title = stringResource(2131951817),
                            onClick = {
                                ShareUtils.sendEmail(
                                    this@RadioInfoActivity,
                                    getString(2131952210, radioName),
                                    getString(2131951836),
                                    getString(2131952243)
                                )
                            },
                            colors = colors
                        )
                    }
                },
                {
                    // An adType of NONE composes a zero-height spacer so the slot is still filled.
                    when (adType) {
                        AdType.REAL -> RealAd(this@RadioInfoActivity, adManager)
                        AdType.FAKE -> FakeAd(this@RadioInfoActivity, purchaseViewModel)
                        AdType.NONE -> Spacer(Modifier.h(0.dp))
                    }
                },
                {
                    IconButton(onClick = { finish() }) {
                        Icon(J.a_2.a(I.a_2.a), getString(2131951698), tint = colors.iconTint)
                    }
                },
                {
                    // While refreshing, the favorite button is not composed at all, so no click
                    // can reach toggleFavorite during the delay.
                    if (!isRefreshing.value) {
                        IconButton(onClick = {
                            radioViewModel.toggleFavorite()
                            y7.e_2.f(
                                this@RadioInfoActivity,
                                "$radioName ${getString(if (isFavorite) 2131951866 else 2131951867)}"
                            ).show()
                        }) {
                            Icon(
                                if (isFavorite) K.b_2.a(I.b_2.a.a()) else K.a_2.a(I.b_2.a.a()),
                                getString(if (isFavorite) 2131951655 else 2131951646),
                                tint = colors.iconTint
                            )
                        }
                    }
                },
                {
                    if (!isRefreshing.value) {
                        IconButton(onClick = {
                            val intent = Intent(Intent.ACTION_SEND)
                            intent.type = "text/plain"
                            intent.putExtra(Intent.EXTRA_SUBJECT, getString(2131951683))
                            intent.putExtra(
                                Intent.EXTRA_TEXT,
                                ("\n     " + getString(2131952253, radioName) + "\n     \n     " +
                                        ShareUtils.getStoreLink(this@RadioInfoActivity) + "\n     ").trimIndent()
                            )
                            startActivity(Intent.createChooser(intent, getString(2131952256)))
                            analytics.logEvent(this@RadioInfoActivity, "shared_radio")
                        }) {
                            Icon(K.c_2.a(I.b_2.a.a()), getString(2131952252), tint = colors.iconTint)
                        }
                    }
                },
                {
                    if (isVerified) {
                        InfoCard(
                            title = stringResource(2131952313),
                            icon = ImageVector.vectorResource(2131231215),
                            dialogTitle = stringResource(2131952315),
                            dialogText = stringResource(2131952314),
                            colors = colors,
                            onDialogShown = {
                                analytics.logEvent(this@RadioInfoActivity, "verified_dialog_displayed")
                            }
                        )
                    }
                },
                {
                    // The rank card needs a positive position; otherwise a 50 dp spacer keeps the
                    // layout height. The total shown is the size of the current playlist's radio
                    // list.
                    if (isRanked && position > 0) {
                        InfoCard(
                            title = "$position/${playlistViewModel.radios.size}",
                            subtitle = stringResource(2131952215),
                            icon = ImageVector.vectorResource(2131231211),
                            dialogTitle = stringResource(2131952215),
                            dialogText = stringResource(2131952201),
                            colors = colors,
                            onDialogShown = {
                                analytics.logEvent(this@RadioInfoActivity, "position_dialog_displayed")
                            }
                        )
                    } else {
                        Spacer(Modifier.h(50.dp))
                    }
                },
                {
                    // The title and the list appear together and only when there is at least one
                    // tag.
                    if (tags.isNotEmpty()) {
                        SectionTitle(stringResource(2131952267), colors)
                        TagsList(tags, colors)
                    }
                },
                { SectionTitle(stringResource(2131951890), colors) },
                {
                    if (!isCustomRadio) {
                        SectionTitle(stringResource(2131952209), colors)
                    }
                },
                colors,
                isRefreshing,
                orientation
            )
        }
    }

    companion object
}
