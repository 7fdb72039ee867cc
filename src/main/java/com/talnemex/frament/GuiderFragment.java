/*
 * Shows one page of the guide: the image at the index given by the "position" argument. The view
 * is inflated once and reused.
 */
package com.talnemex.frament;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.talnemex.R;
import com.talnemex.base.BaseFrament;

public class GuiderFragment extends BaseFrament {
    /**
     * Valid positions are 0 to 2, one for each guide image.
     */
    private int[] backImg = {R.drawable.guide1, R.drawable.guide2, R.drawable.guide3};
    private View layout;
    private ImageView mImgGuide;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them, which is
     * why the page index comes in through arguments.
     */
    public GuiderFragment() {
    }

    private int position;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (layout == null) {
            layout = inflater.inflate(R.layout.fragment_guider, null);
            initUI();
            initData();
            setListener();
        }
        return layout;
    }

    @Override
    public void initUI() {
        super.initUI();
        mImgGuide = (ImageView) layout.findViewById(R.id.img_guide1);
    }

    @Override
    public void initData() {
        super.initData();
        // getArguments() must be set. A missing "position" key gives 0, the first image.
        position = getArguments().getInt("position");
        mImgGuide.setImageResource(backImg[position]);
    }

    @Override
    public void setListener() {
        super.setListener();
    }
}
