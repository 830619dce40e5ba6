/*
 * Settings row with a hidden slider. Attributes give the icon, title, caption, max, step and
 * default, and onFinishInflate applies them and makes a tap on the row show or hide the slider.
 * Slider positions are floats at multiples of stepSize, while labels and the callback use the step
 * index, value / stepSize. setValues supplies one label per index and selects one, and
 * setValueListener reports the index when the user releases the thumb.
 */
package com.cylerex.skradio.ui.customViews;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.slider.Slider;

import com.cylerex.skradio.R;

import java.util.List;

import attrs.StyleableIds;

import databinding.SettingWithSliderBinding;

public final class SettingWithSlider extends LinearLayout {
    private final SettingWithSliderBinding binding;
    private final int iconResId;
    private final int titleResId;
    private final String subtitle;
    private final boolean hideIconWhenEmpty;
    private final float valueFrom;
    private final float valueTo;
    private final float stepSize;
    /**
     * Labels by step index, filled by setValues; while null, setSliderLabel leaves the label text
     * untouched.
     */
    private List sliderLabels;
    /**
     * Float slider position, first from sliderDefault, later from setValues; onFinishInflate
     * pushes it to the slider.
     */
    private float value;

    private final void setSliderLabel(int sliderValue) {
        if (this.sliderLabels != null) {
            List labels = this.sliderLabels;
            // An index at or past the list size leaves the current label text unchanged.
            if (labels.size() > sliderValue) {
                TextView labelView = this.binding.sliderLabel;
                List labelList = this.sliderLabels;
                Object label = labelList.get(sliderValue);
                CharSequence text = (CharSequence)label;
                labelView.setText(text);
            }

        }
    }

    private final void toggleSlider() {
        Slider slider = this.binding.sSlider;
        int newVisibility;
        // The slider and its label are shown and hidden together.
        if (slider.getVisibility() == View.GONE) {
            newVisibility = View.VISIBLE;
        } else {
            newVisibility = View.GONE;
        }

        this.binding.sSlider.setVisibility(newVisibility);
        this.binding.sliderLabel.setVisibility(newVisibility);
    }

    public final void setValueListener(Function1 callback) {
        // Clearing first means each call replaces the previous callback instead of adding another.
        this.binding.sSlider.clearOnSliderTouchListeners();
        this.binding.sSlider.addOnSliderTouchListener(new Slider.OnSliderTouchListener() {
            @Override
            public void onStartTrackingTouch(Slider slider) {
            }

            @Override
            public void onStopTrackingTouch(Slider slider) {
                // The index is reported on release, not on every change; for example, value 70
                // with step 10 gives 7.
                callback.invoke((int)(slider.getValue() / SettingWithSlider.this.stepSize));
            }
        });
    }

    public final void setValues(List values, int selectedValue) {
        // The list is accepted only if it has one entry per step from 0 to valueTo: with max 100
        // and step 10 that is (int)(100/10)+1 = 11 labels. Any other size changes nothing.
        if (values.size() == (int)(this.valueTo / this.stepSize) + 1) {
            this.sliderLabels = values;
            // selectedValue is an index; index 3 with step 10 gives position 30.
            this.value = (float)selectedValue * this.stepSize;
            this.binding.sSlider.setValue((float)selectedValue * this.stepSize);
            this.setSliderLabel(selectedValue);
        }

    }

    public SettingWithSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        SettingWithSliderBinding inflated = SettingWithSliderBinding.inflate(LayoutInflater.from(this.getContext()), this);
        this.binding = inflated;
        TypedArray styledAttributes = this.getContext().obtainStyledAttributes(attrs, StyleableIds.SettingWithSlider);
        this.iconResId = styledAttributes.getResourceId(R.styleable.SettingWithSlider_sliderIcon, 0);
        this.titleResId = styledAttributes.getResourceId(R.styleable.SettingWithSlider_sliderTitle, 0);
        this.subtitle = styledAttributes.getString(R.styleable.SettingWithSlider_sliderCaption);
        this.hideIconWhenEmpty = styledAttributes.getBoolean(R.styleable.SettingWithSlider_sliderSuppressIcon, false);
        // The minimum is fixed at 0, which the index arithmetic relies on.
        this.valueFrom = 0.0F;
        // Defaults when the attributes are absent: max 100, step 10, start 0.
        this.valueTo = styledAttributes.getFloat(R.styleable.SettingWithSlider_sliderMax, 100.0F);
        this.stepSize = styledAttributes.getFloat(R.styleable.SettingWithSlider_sliderStep, 10.0F);
        this.value = styledAttributes.getFloat(R.styleable.SettingWithSlider_sliderDefault, 0.0F);
        styledAttributes.recycle();
    }

    public SettingWithSlider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onFinishInflate() {
        this.binding.icon.setImageResource(this.iconResId);
        this.binding.title.setText(this.titleResId);
        this.binding.subtitle.setText(this.subtitle);
        if (TextUtils.isEmpty(this.subtitle)) {
            this.binding.subtitle.setVisibility(View.GONE);
        }

        if (this.iconResId == 0 && this.hideIconWhenEmpty) {
            this.binding.icon.setVisibility(View.GONE);
        }

        // Each tap on the row flips the slider between shown and hidden.
        this.setOnClickListener((view) -> onToggleClick(this, view));
        // Both start hidden, so the first tap shows them.
        this.binding.sSlider.setVisibility(View.GONE);
        this.binding.sliderLabel.setVisibility(View.GONE);
        this.binding.sSlider.setValueFrom(valueFrom);
        this.binding.sSlider.setValueTo(valueTo);
        this.binding.sSlider.setStepSize(stepSize);
        this.binding.sSlider.setValue(value);
        this.binding.sSlider.addOnChangeListener((slider, value, fromUser) -> onSliderChange(this, slider, value, fromUser));
        super.onFinishInflate();
    }

    private static void onToggleClick(SettingWithSlider $this, View view) {
        $this.toggleSlider();
    }

    private static void onSliderChange(SettingWithSlider $this, Slider slider, float value, boolean fromUser) {
        // The cast truncates, so value 30 at step 10 gives index 3; the label updates on every
        // change, whether from the user or from code.
        int sliderValue = (int) (value / $this.stepSize);
        $this.setSliderLabel(sliderValue);
    }

}
