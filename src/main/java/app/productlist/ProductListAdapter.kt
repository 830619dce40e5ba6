/*
 * Shows a list of purchasable products with native ad slots mixed in, for a RecyclerView.
 * setProducts builds the list of product entries and empty ad entries. Later calls to
 * setAdCallback or showNativeAd each fill the first ad slot that is still empty, then refresh the
 * whole list. When a row is bound, it gets view type 0 or 1. An ad row then either runs its
 * callback, shows its NativeAd (recorded in adViews), or shows a placeholder. releaseAdViews
 * destroys the recorded ads, and setProducts calls it before rebuilding the list.
 */
package app.productlist

import alarm.Product
import android.content.Context
import android.graphics.drawable.Animatable
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cylerex.skradio.R
import com.cylerex.skradio.ui.TemplateView
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.math.min

class ProductListAdapter(
    private val context: Context,
    private val delegate: (Product) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private var items = mutableListOf<ListItem>()
    /**
     * Keyed by adapter position, this holds the template views that were given a NativeAd, so
     * releaseAdViews can destroy those ads. Rows filled through a callback are never recorded
     * here.
     */
    private val adViews = SparseArray<TemplateView>()

    fun setProducts(products: List<Product>, adCount: Int) {
        releaseAdViews()
        val list = products.map { ListItem.ProductItem(it) }.toMutableList<ListItem>()
        // Ad slots go after the first product, then after every five further items.
        var index = 1
        // Worked example with 10 products and adCount 3: the first ad goes in at 1, so index
        // becomes 7. The second goes in at 7, so index becomes 13. The list now has 12 entries, so
        // min makes the third ad append at 12.
        for (i in 0 until adCount) {
            // The clamp makes short or empty product lists append the ad at the end instead of
            // inserting past the end. With no products, the first ad lands at 0 and the next at 1.
            val pos = min(index, list.size)
            list.add(pos, ListItem.AdItem(null, null))
            index = pos + 6
        }
        items = list
        notifyDataSetChanged()
    }

    /**
     * Only an ad entry with neither an ad nor a callback counts as empty. If no such slot exists,
     * the callback is not kept anywhere.
     */
    fun setAdCallback(callback: (TemplateView, FrameLayout) -> Unit) {
        val index = items.indexOfFirst {
            it is ListItem.AdItem && it.nativeAd == null && it.fakeAdCallback == null
        }
        if (index != -1) {
            items[index] = ListItem.AdItem(null, callback)
            notifyDataSetChanged()
        }
    }

    /**
     * If the activity is gone, the ad is destroyed at once rather than shown. Otherwise, when
     * every slot is already filled, the ad is not stored.
     */
    fun showNativeAd(ad: NativeAd, activityDestroyed: Boolean) {
        if (activityDestroyed) {
            ad.destroy()
        } else {
            val index = items.indexOfFirst {
                it is ListItem.AdItem && it.nativeAd == null && it.fakeAdCallback == null
            }
            if (index != -1) {
                items[index] = ListItem.AdItem(ad, null)
                notifyDataSetChanged()
            }
        }
    }

    fun releaseAdViews() {
        for (i in 0 until adViews.size()) {
            adViews.valueAt(i)?.destroyNativeAd()
        }
        adViews.clear()
    }

    /**
     * 0 means a product row and 1 means any ad row. onCreateViewHolder and bindViewHolder switch
     * on these same two values.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is ListItem.ProductItem -> 0
            else -> 1
        }
    }

    /**
     * Both layouts share ProductViewHolder. Its lookups are nullable, so views missing from a
     * layout come back as null.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val view = when (viewType) {
            0 -> inflater.inflate(R.layout.iap_product_item, parent, false)
            1 -> inflater.inflate(R.layout.item_native_ad, parent, false)
            else -> throw IllegalArgumentException("Invalid view type")
        }
        return ProductViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns ProductViewHolder, so this cast matches.
        bindViewHolder(holder as ProductViewHolder, position)
    }

    override fun getItemCount(): Int = items.size

    fun bindViewHolder(holder: ProductViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                val product = (items[position] as ListItem.ProductItem).product
                holder.titleView?.text = if (product.isOwned) {
                    "${product.title} (${context.getString(R.string.library)})"
                } else {
                    product.title
                }
                holder.subtitleView?.text = product.price
                holder.descriptionView?.text = product.description

                // The listener is set again on every bind so a recycled holder reports the product
                // at its current position.
                holder.actionButton?.setOnClickListener{
                    delegate(product)
                }

                // Recycled holders keep the previous row's tint. "all_themes", "ads_removal" and
                // "premium" set no filter of their own, so they depend on this reset.
                holder.iconView?.clearColorFilter()
                when (product.productId) {
                    "light_theme" -> {
                        holder.iconView?.setImageResource(R.drawable.paint_circle)
                        holder.iconView?.setColorFilter(ContextCompat.getColor(context, R.color.my_light_theme))
                        holder.actionButton?.visibility = View.VISIBLE
                    }
                    "black_theme" -> {
                        holder.iconView?.setImageResource(R.drawable.paint_circle)
                        holder.iconView?.setColorFilter(ContextCompat.getColor(context, R.color.black_bg_panel))
                        holder.actionButton?.visibility = View.VISIBLE
                    }
                    "green_theme" -> {
                        holder.iconView?.setImageResource(R.drawable.paint_circle)
                        holder.iconView?.setColorFilter(ContextCompat.getColor(context, R.color.dark_green))
                        holder.actionButton?.visibility = View.VISIBLE
                    }
                    "purple_theme" -> {
                        holder.iconView?.setImageResource(R.drawable.paint_circle)
                        holder.iconView?.setColorFilter(ContextCompat.getColor(context, R.color.dark_purple))
                        holder.actionButton?.visibility = View.VISIBLE
                    }
                    "all_themes" -> {
                        holder.iconView?.setImageResource(R.drawable.pallete_animated)
                        holder.actionButton?.visibility = View.VISIBLE
                    }
                    "ads_removal" -> {
                        // Unlike the other branches, this one leaves the button's visibility
                        // alone. The owned check below decides it anyway.
                        holder.iconView?.setImageResource(R.drawable.no_ads_icon)
                    }
                    "full_alarms" -> {
                        holder.iconView?.setImageResource(R.drawable.crown_animated)
                        holder.iconView?.setColorFilter(ContextCompat.getColor(context, android.R.color.holo_orange_dark))
                        (holder.iconView?.drawable as? Animatable)?.start()
                        holder.actionButton?.visibility = View.VISIBLE
                    }
                    "premium" -> {
                        holder.iconView?.setImageResource(R.drawable.useful_icon)
                        holder.actionButton?.visibility = View.VISIBLE
                    }
                    else -> {
                        holder.iconView?.setImageResource(R.drawable.my_icon2)
                        holder.iconView?.setColorFilter(ContextCompat.getColor(context, R.color.black_bg_panel))
                    }
                }

                // Owned products collapse to the title alone, which is given the library label
                // above.
                if (product.isOwned) {
                    // This block runs after the branches above and overrides what they set. As a
                    // result, every owned product hides the button, icon and texts, and every
                    // unowned one shows them all, whatever its id.
                    holder.actionButton?.visibility = View.GONE
                    holder.descriptionView?.visibility = View.GONE
                    holder.subtitleView?.visibility = View.GONE
                    holder.iconView?.visibility = View.GONE
                    holder.badgeView?.visibility = View.GONE
                } else {
                    holder.actionButton?.visibility = View.VISIBLE
                    holder.descriptionView?.visibility = View.VISIBLE
                    holder.subtitleView?.visibility = View.VISIBLE
                    holder.iconView?.visibility = View.VISIBLE
                    holder.badgeView?.visibility = View.VISIBLE
                }
            }

            1 -> {
                val adContainer = items[position] as ListItem.AdItem
                val nativeAd = adContainer.nativeAd
                val fakeAdCallback = adContainer.fakeAdCallback

                // Order of precedence: a callback wins over a native ad, which wins over the
                // placeholder. The callback receives the template view and the container, and it
                // is invoked again on every rebind.
                fakeAdCallback?.let { adCallback ->
                    adCallback(holder.templateView!!, holder.adContainer!!)
                    holder.placeholderImage?.visibility = View.GONE
                    holder.templateView.visibility = View.VISIBLE
                } ?: nativeAd?.let {
                    holder.placeholderImage?.visibility = View.GONE
                    holder.templateView!!.setNativeAd(it)
                    // Because entries are keyed by position, an ad bound at a position replaces
                    // the view recorded there earlier.
                    adViews.put(position, holder.templateView)
                    holder.templateView.visibility = View.VISIBLE
                } ?: run {
                    // With neither a callback nor an ad, the template is made INVISIBLE rather
                    // than GONE, so it still takes its space while the placeholder shows.
                    holder.placeholderImage?.visibility = View.VISIBLE
                    holder.templateView?.visibility = View.INVISIBLE
                }
            }
        }
    }
    class ProductViewHolder(private val layout: View) : RecyclerView.ViewHolder(layout) {
        val titleView = layout.findViewById<TextView?>(R.id.productTitle)
        val subtitleView = layout.findViewById<TextView?>(R.id.productSubtitle)
        val descriptionView = layout.findViewById<TextView?>(R.id.productDescription)
        val badgeView = layout.findViewById<TextView?>(R.id.badgeTextView)
        val actionButton = layout.findViewById<Button?>(R.id.purchaseButton)
        val iconView = layout.findViewById<ImageView?>(R.id.imageProductIcon)

        /**
         * itemView is the same view as layout. These three lookups only find views in the ad
         * layout, and the six above only in the product layout.
         */
        val templateView = itemView.findViewById<TemplateView?>(R.id.nativeTemplate)
        val adContainer = itemView.findViewById<FrameLayout?>(R.id.adContainer)
        val placeholderImage = itemView.findViewById<ImageView?>(R.id.placeholderImage)
    }
    companion object
}
