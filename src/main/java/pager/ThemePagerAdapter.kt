package pager

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

// The theme previews of the themes screen, one image a page.
class ThemePagerAdapter(private val context: Context, private val drawableIds: Array<Int>) :
    RecyclerView.Adapter<ThemePagerAdapter.PageHolder>() {

    class PageHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder =
        PageHolder(ImageView(context).apply {
            /**
             * ViewPager2 throws unless each page fills it, so both dimensions are MATCH_PARENT.
             */
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            /**
             * FIT_CENTER shows the whole preview, keeping its aspect ratio.
             */
            scaleType = ImageView.ScaleType.FIT_CENTER
        })

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        holder.image.setImageResource(drawableIds[position])
    }

    override fun getItemCount(): Int = drawableIds.size
}
