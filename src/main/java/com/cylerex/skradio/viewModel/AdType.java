package com.cylerex.skradio.viewModel;

/**
 * What an ad slot shows: a Google ad, the app's house ad, or nothing.
 */
public enum AdType {
    REAL,
    FAKE,
    NONE
}
