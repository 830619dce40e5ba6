// Forward declaration (../shared/DESIGN.md "Build"): the real AppTheme.java is still on the staged list.
package com.cylerex.skradio.viewModel;

public abstract class AppTheme {
}
