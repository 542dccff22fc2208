package welmeza.jmi.com.welmeza.fragment;

import welmeza.jmi.com.welmeza.R;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class WizardFragment extends Fragment {
    int wizard_page_position;
    View rootView;

    /**
     * Position picks the page layout. It travels in the arguments, so it is restored if the
     * system re-creates the fragment.
     */
    public static WizardFragment newInstance(int position) {

        WizardFragment fragment = new WizardFragment();
        Bundle args = new Bundle();
        args.putInt("wizard_page_position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId=0;
        View view = null;
        wizard_page_position = getArguments().getInt("wizard_page_position");
        switch (wizard_page_position) {
            case 0:
                layoutId = R.layout.page1;
                break;
            case 1:
                layoutId = R.layout.page2;
                break;
            case 2:
                layoutId = R.layout.page3;
                break;
        }
        // Positions other than 0 to 2 leave layoutId at 0, so this returns null and the fragment has no
        // view.
        if(layoutId != 0) {
            view = inflater.inflate(layoutId, container, false);
        }
        return view;
    }

}
