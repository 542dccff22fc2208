/*
 * Runs a four-page introduction pager shown before login, with four dot views that mark the
 * current page by swapping their background and growing from 15 dp to 25 dp. Page changes reach
 * updateIndicators from three sources: the layout-bound doNext button, swipes reported to
 * onPageSelected, and scroll frames on the last page reported to onPageScrolled. mNextId is the
 * shared page counter, and onPageSelected overwrites it so doNext always advances from the page
 * actually shown. Positions beyond the third page leave for LoginActivity and finish this
 * activity, and doLogin offers a direct jump to login.
 */
package welmeza.jmi.com.welmeza.ui.basescreen;

import welmeza.jmi.com.welmeza.R;
import welmeza.jmi.com.welmeza.fragment.WizardFragment;
import welmeza.jmi.com.welmeza.ui.LoginActivity;
import welmeza.jmi.com.welmeza.util.Remember;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * This is prompt activity
 * It has four screen before login
 */

public class InfoActivity extends FragmentActivity {
    private View uiView_1, uiView_2, uiView_3, uiView_4;
    private ViewPager uiViewPager;
    /**
     * Page index as tracked by this activity. It starts at 0, doNext adds one before moving, and
     * onPageSelected resets it to the swiped-to page. For example, after a swipe to page 1, a
     * doNext press gives 2.
     */
    private int mNextId = 0;
    private DisplayMetrics mDisplayMetrics;
    /**
     * Pixel sizes of the large (current) and small dots, computed once in onCreate from the screen
     * density.
     */
    private int mResizeValue, mDefaultValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because Android rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_info);
        uiView_1 = findViewById(R.id.indicator1);
        uiView_2 = findViewById(R.id.indicator2);
        uiView_3 = findViewById(R.id.indicator3);
        uiView_4 = findViewById(R.id.indicator4);
        uiViewPager = (ViewPager) findViewById(R.id.viewPager);
        // FragmentPagerAdapter keeps created fragments in the fragment manager, so getItem is
        // called only when no fragment exists yet for that position.
        uiViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        uiViewPager.setOnPageChangeListener(new WizardPageChangeListener());
        //Calculation of pixels for indicater
        mDisplayMetrics = getResources().getDisplayMetrics();
        // applyDimension returns dp times density as a float, and the cast truncates it. At
        // density 2.0 the large dot is 25 × 2 = 50 px; at 1.5 it is 37.5, cast to 37 px. The 15 dp
        // small dot becomes 30 px and 22 px.
        mResizeValue = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, mDisplayMetrics));
        mDefaultValue = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, mDisplayMetrics));
        //current item color change
        uiView_1.setBackgroundResource(R.drawable.indicator_bg_color);
        // The layout params are changed in place, so requestLayout is needed for the new size to
        // be measured. This repeats case 0 of updateIndicators because the page-change listener
        // does not report the initial page.
        uiView_1.getLayoutParams().height = mResizeValue;
        uiView_1.getLayoutParams().width = mResizeValue;
        uiView_1.requestLayout();

        // Passes true to Remember.infoScreen each time this screen is created.
        Remember remember=new Remember(getApplicationContext());
        remember.infoScreen(true);
    }

    private class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * Fixed page count, so WizardFragment.newInstance receives positions 0 to 3.
         */
        private int WIZARD_PAGES_COUNT = 4;


        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return WizardFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            return WIZARD_PAGES_COUNT;
        }
    }

    /**
     * Handler bound from the layout. The indicators are updated before the pager moves, and on the
     * third page the increment reaches 3, which opens the login screen through the default branch.
     */
    public void doNext(View v) {
        mNextId++;
        updateIndicators(mNextId);
        // setCurrentItem then triggers onPageSelected, which writes the same index back into
        // mNextId and calls updateIndicators again. When login was just started, that second call
        // sees isFinishing and does nothing.
        uiViewPager.setCurrentItem(mNextId, true);
    }

    /**
     * Positions 0 to 2 highlight one dot and shrink the rest. Every other value, including 3 (the
     * fourth page) and 4, starts LoginActivity instead of drawing the fourth dot, once, and
     * finishes this activity.
     */
    public void updateIndicators(int position) {
        // Each case rewrites all four dots, so the result does not depend on which dot was large
        // before.
        switch (position) {
            case 0:
                uiView_1.setBackgroundResource(R.drawable.indicator_bg_color);
                uiView_1.getLayoutParams().height = mResizeValue;
                uiView_1.getLayoutParams().width = mResizeValue;
                uiView_1.requestLayout();
                uiView_2.setBackgroundResource(R.drawable.indicator_bg);
                uiView_2.getLayoutParams().height = mDefaultValue;
                uiView_2.getLayoutParams().width = mDefaultValue;
                uiView_2.requestLayout();
                uiView_3.setBackgroundResource(R.drawable.indicator_bg);
                uiView_3.getLayoutParams().height = mDefaultValue;
                uiView_3.getLayoutParams().width = mDefaultValue;
                uiView_3.requestLayout();
                uiView_4.setBackgroundResource(R.drawable.indicator_bg);
                uiView_4.getLayoutParams().height = mDefaultValue;
                uiView_4.getLayoutParams().width = mDefaultValue;
                uiView_4.requestLayout();
                break;
            case 1:
                uiView_1.setBackgroundResource(R.drawable.indicator_bg);
                uiView_1.getLayoutParams().height = mDefaultValue;
                uiView_1.getLayoutParams().width = mDefaultValue;
                uiView_1.requestLayout();
                uiView_2.setBackgroundResource(R.drawable.indicator_bg_color);
                uiView_2.getLayoutParams().height = mResizeValue;
                uiView_2.getLayoutParams().width = mResizeValue;
                uiView_2.requestLayout();
                uiView_3.setBackgroundResource(R.drawable.indicator_bg);
                uiView_3.getLayoutParams().height = mDefaultValue;
                uiView_3.getLayoutParams().width = mDefaultValue;
                uiView_3.requestLayout();
                uiView_4.setBackgroundResource(R.drawable.indicator_bg);
                uiView_4.getLayoutParams().height = mDefaultValue;
                uiView_4.getLayoutParams().width = mDefaultValue;
                uiView_4.requestLayout();
                break;
            case 2:
                uiView_1.setBackgroundResource(R.drawable.indicator_bg);
                uiView_1.getLayoutParams().height = mDefaultValue;
                uiView_1.getLayoutParams().width = mDefaultValue;
                uiView_1.requestLayout();
                uiView_2.setBackgroundResource(R.drawable.indicator_bg);
                uiView_2.getLayoutParams().height = mDefaultValue;
                uiView_2.getLayoutParams().width = mDefaultValue;
                uiView_2.requestLayout();
                uiView_3.setBackgroundResource(R.drawable.indicator_bg_color);
                uiView_3.getLayoutParams().height = mResizeValue;
                uiView_3.getLayoutParams().width = mResizeValue;
                uiView_3.requestLayout();
                uiView_4.setBackgroundResource(R.drawable.indicator_bg);
                uiView_4.getLayoutParams().height = mDefaultValue;
                uiView_4.getLayoutParams().width = mDefaultValue;
                uiView_4.requestLayout();
                break;
            default:
                // One transition can reach this branch from doNext, onPageSelected and repeated
                // onPageScrolled frames. After the first finish(), this check stops any further
                // LoginActivity launches.
                if (isFinishing())
                    break;
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                // Called right after startActivity so these animations apply to that transition.
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                finish();
                break;

        }
    }

    private class WizardPageChangeListener implements ViewPager.OnPageChangeListener {


        @Override
        public void onPageScrollStateChanged(int position) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Fires on every scroll frame once the last page is reached; login is started only the
            // first time, and setCurrentItem keeps the pager on page 3.
            if (position >= 3) {
                updateIndicators(4);
                uiViewPager.setCurrentItem(3, true);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Keeps doNext's counter in step with swipes before restyling the dots.
            mNextId = position;
            updateIndicators(position);

        }

    }

    /**
     * Back button handling.
     */
    @Override
    public void onBackPressed() {
        if (uiViewPager.getCurrentItem() == 0) {
            // If the user is currently looking at the first step, allow the system to handle the
            // Back button. This calls finish() on this activity and pops the back stack.
            super.onBackPressed();
        } else {
            // Otherwise, close this activity.
            finish();
        }
    }

    /** Login Activity **/
    public void doLogin(View v) {
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK plus CLEAR_TOP: if a LoginActivity is already in the task, the activities above
        // it are closed. This method does not finish InfoActivity itself.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.slidein_left,R.anim.abc_slide_out_bottom);
    }
}
