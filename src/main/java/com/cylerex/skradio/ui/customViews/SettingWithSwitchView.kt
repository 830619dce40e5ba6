/*
 * A settings row: a LinearLayout that inflates an icon, title, caption and switch into itself and
 * toggles the switch when anywhere on the row is clicked. The constructor only reads the styled
 * attributes into fields. onFinishInflate then pushes them into the views, hides an empty caption
 * and registers the row as its own click listener. The checked field follows the switch after each
 * click, and setDefaultValue updates it and, through the context's lifecycle scope, the switch.
 */
package com.cylerex.skradio.ui.customViews

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.cylerex.skradio.R
import databinding.SettingWithSwitchBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import res.StyleableAttrs

class SettingWithSwitchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,defStyleAttr: Int = 0):LinearLayout(context, attrs, defStyleAttr),View.OnClickListener {
    private val binding:SettingWithSwitchBinding
    private val iconRes:Int
    private val titleRes:Int
    private val caption:String?
    private var checked:Boolean
    private val hideIconWhenEmpty:Boolean

    init {
        setBackgroundResource(R.drawable.item_bg)
        binding = SettingWithSwitchBinding.inflate(LayoutInflater.from(this.context), this)
        // The typed array is recycled once all five attributes are read; a missing attribute falls
        // back to 0, null or false.
        var ta = this.context.obtainStyledAttributes(attrs, StyleableAttrs.settingWithSwitchView)
        // Attribute indices within StyleableAttrs.settingWithSwitchView
        iconRes = ta.getResourceId(R.styleable.SettingWithSwitchView_settingIcon,0)
        titleRes = ta.getResourceId(R.styleable.SettingWithSwitchView_settingTitle,0)
        caption = ta.getString(R.styleable.SettingWithSwitchView_settingCaption)
        checked = ta.getBoolean(R.styleable.SettingWithSwitchView_settingChecked,false)
        hideIconWhenEmpty = ta.getBoolean(R.styleable.SettingWithSwitchView_settingIconHideWhenEmpty,false)
        ta.recycle()
    }

    private fun toggleSwitch(){
        binding.switchButton.toggle()
        checked = binding.switchButton.isChecked
    }

    override fun onClick(view: View) {
        toggleSwitch()
    }

    override fun onFinishInflate() {
        binding.icon.setImageResource(iconRes)
        binding.title.setText(titleRes)
        binding.caption.text = caption
        if(TextUtils.isEmpty(caption)){
            binding.caption.visibility = View.GONE
        }

        // With no icon and the flag unset, the icon view stays visible but blank.
        if(iconRes == 0 && hideIconWhenEmpty){
            binding.icon.visibility = View.GONE
        }

        binding.switchButton.isChecked = checked
        // Skips the toggle animation so the switch shows its state at once.
        binding.switchButton.jumpDrawablesToCurrentState()

        super.setOnClickListener(this)
        super.onFinishInflate()
    }

    fun setCaption(caption:String?){
        binding.caption.text = caption
        binding.caption.visibility = if(TextUtils.isEmpty(caption)) View.GONE else View.VISIBLE
    }

    fun setDefaultValue(checked:Boolean){
        this.checked = checked
        // A context that is not a LifecycleOwner updates only the field, not the switch.
        val activityContext = (context as? LifecycleOwner)
        activityContext?.lifecycleScope?.launch(Dispatchers.Main){
            delay(100)
            binding.switchButton.isChecked = checked
            binding.switchButton.jumpDrawablesToCurrentState()
        }
    }

    fun setOnCheckedChangeListener(listener:CompoundButton.OnCheckedChangeListener?){
        // The listener fires for row clicks and for setDefaultValue whenever it changes the switch
        // state.
        binding.switchButton.setOnCheckedChangeListener(listener)
    }
}
