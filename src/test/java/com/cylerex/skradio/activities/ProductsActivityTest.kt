package com.cylerex.skradio.activities

import alarm.KeyValueStore
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.core.PurchaseStore
import com.android.billingclient.api.BillingClient
import com.cylerex.skradio.R
import com.cylerex.skradio.viewModel.PurchaseViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProductsActivityTest {

    private fun open(): ProductsActivity {
        val activity = Robolectric.buildActivity(ProductsActivity::class.java).setup().get()
        // Idles the main looper so work queued during setup has run before the list is read.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    // The title of each product row, in list order; ad rows are left out.
    private fun titles(activity: ProductsActivity): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.productsList)
        val adapter = list.adapter!!
        // View type 0 marks a product row; other types are the ad rows. Binding a fresh holder per
        // position reads each title whether or not that row is laid out.
        return (0 until adapter.itemCount).filter { adapter.getItemViewType(it) == 0 }.map {
            val holder = adapter.createViewHolder(list, 0)
            adapter.bindViewHolder(holder, it)
            holder.itemView.findViewById<TextView>(R.id.productTitle).text.toString()
        }
    }

    @Test
    fun listsTheProductsAndABoughtAdsRemovalIsOwnedAndHidesAds() {
        PurchaseStore.clearInAppPurchases()
        val activity = open()
        assertEquals(listOf("premium", "ads_removal", "full_widget", "full_alarms", "all_themes",
            "green_theme", "black_theme", "light_theme", "purple_theme"), titles(activity))
        // Nine products and an ad row after the first and after six more.
        assertEquals(11, activity.findViewById<RecyclerView>(R.id.productsList).adapter!!.itemCount)

        BillingClient.setPurchaseForTest(activity, "ads_removal")
        shadowOf(Looper.getMainLooper()).idle()
        // Owning a product is recorded as "1" under its key_inapp_ key.
        assertEquals("1", KeyValueStore("key_inapp_ads_removal").getValue())
        assertTrue(titles(activity).contains("ads_removal (owned)"))
        assertFalse(PurchaseViewModel(RuntimeEnvironment.getApplication()).shouldShowAds())

        // Opened again: the owned product sorts last and the list has no ad rows.
        val again = open()
        // The owned product sorts last, and with ads removed the 9 products are the only items.
        assertEquals("ads_removal (owned)", titles(again).last())
        assertEquals(9, again.findViewById<RecyclerView>(R.id.productsList).adapter!!.itemCount)
    }

    @Test
    fun ownedAllThemesHidesTheSingleThemes() {
        PurchaseStore.clearInAppPurchases()
        // The purchase is set before the screen opens. With all_themes owned, the four single
        // themes are left out, so 9 products become 5.
        BillingClient.setPurchaseForTest(RuntimeEnvironment.getApplication(), "all_themes")
        assertEquals(listOf("premium", "ads_removal", "full_widget", "full_alarms", "all_themes (owned)"),
            titles(open()))
    }
}
