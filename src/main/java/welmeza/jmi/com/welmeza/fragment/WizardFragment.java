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

        WizardFragment fragment_first = new WizardFragment();
        Bundle args = new Bundle();
        args.putInt("wizard_page_position", position);
        fragment_first.setArguments(args);
        return fragment_first;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int i=0;
        View view = null;
        wizard_page_position = getArguments().getInt("wizard_page_position");
        switch (wizard_page_position) {
            case 0:
                i = R.layout.page1;
                break;
            case 1:
                i = R.layout.page2;
                break;
            case 2:
                i = R.layout.page3;
                break;
        }
        // Positions other than 0 to 2 leave i at 0, so this returns null and the fragment has no
        // view.
        if(i != 0) {
            view = inflater.inflate(i, container, false);
        }
        return view;
    }

}
