/*
 * Lists three constants, REAL, FAKE and NONE, which carry no fields or methods.
 */
package com.cylerex.skradio.viewModel;

public enum ContentMode { REAL, FAKE, NONE }
