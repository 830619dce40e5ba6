package com.cylerex.skradio.activities

import androidx.viewpager2.widget.ViewPager2

// The themes pager's page callback; the screen's own callback shows each page.
class ThemePageTracker : ViewPager2.OnPageChangeCallback()
