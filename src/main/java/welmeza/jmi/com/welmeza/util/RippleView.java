package welmeza.jmi.com.welmeza.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Layout used as a button by the sign-up, forgot-password and charity screens.
 */
public class RippleView extends RelativeLayout {
    /**
     * Only the inflation constructor exists, so it is built from layout XML.
     */
    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
