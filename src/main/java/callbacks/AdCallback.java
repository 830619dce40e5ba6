package callbacks;

import android.widget.FrameLayout;

import com.cylerex.skradio.ui.TemplateView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Fills a list's ad row with the house ad: given the row's native-ad template and its frame.
 */
public interface AdCallback extends Function2<TemplateView, FrameLayout, Unit> {
}
