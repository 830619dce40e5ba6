/*
 * Settings row view. The constructor reads the icon, title, caption and hide-icon flag from XML
 * attributes, and onFinishInflate applies them to the inflated binding. It hides the caption when
 * it is empty, and hides the icon when none is set and hiding is requested.
 */
package com.cylerex.skradio.ui.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.cylerex.skradio.R;

import attrs.StyleableIds;

import databinding.SettingBasicBinding;

public final class SettingBasic extends LinearLayout {
    private final SettingBasicBinding binding;
    private final int iconResId;
    private final int titleResId;
    private final String subtitle;
    private final boolean hideIconWhenEmpty;

    public SettingBasic(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setBackgroundResource(R.drawable.item_setting_bw);
        SettingBasicBinding inflated = SettingBasicBinding.inflate(LayoutInflater.from(this.getContext()), this);
        this.binding = inflated;
        // Missing attributes fall back to resource id 0, a null caption and false.
        TypedArray styledAttributes = this.getContext().obtainStyledAttributes(attrs, StyleableIds.SettingBasic);
        this.iconResId = styledAttributes.getResourceId(R.styleable.SettingBasic_settingIcon, 0);
        this.titleResId = styledAttributes.getResourceId(R.styleable.SettingBasic_settingTitle, 0);
        this.subtitle = styledAttributes.getString(R.styleable.SettingBasic_settingCaption);
        this.hideIconWhenEmpty = styledAttributes.getBoolean(R.styleable.SettingBasic_settingIconHideWhenEmpty, false);
        // The TypedArray is recycled only after every value has been copied into fields, and it
        // must not be read afterwards.
        styledAttributes.recycle();
    }

    public SettingBasic(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onFinishInflate() {
        this.binding.icon.setImageResource(this.iconResId);
        this.binding.title.setText(this.titleResId);
        this.binding.subtitle.setText(this.subtitle);
        // TextUtils.isEmpty covers both a missing (null) caption and an empty one.
        if (TextUtils.isEmpty(this.subtitle)) {
            this.binding.subtitle.setVisibility(View.GONE);
        }

        // With icon id 0, setImageResource(0) shows no image; the view is removed only when
        // settingIconHideWhenEmpty is true, otherwise it keeps its space.
        if (this.iconResId == 0 && this.hideIconWhenEmpty) {
            this.binding.icon.setVisibility(View.GONE);
        }

        super.onFinishInflate();
    }
}
