package welmeza.jmi.com.welmeza.util;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

/**
 * Gives each tab an empty view; the pages themselves live in the ViewPager.
 */
public class MyTabFactory implements TabHost.TabContentFactory {
    private final Context mContext;

    public MyTabFactory(Context context) {
        mContext = context;
    }

    /**
     * The tag is ignored: every call gives a new blank view, whatever the tab.
     */
    @Override
    public View createTabContent(String tag) {
        return new View(mContext);
    }
}
