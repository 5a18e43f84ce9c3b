/*
 * Displays one asset image in a zoomable SubsamplingScaleImageView as a single gallery page. The
 * name arrives by setter and survives recreation under the saved-state key "asset".
 */
package com.example.amir.fitnessequipment.PhotoGallery;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.example.amir.fitnessequipment.R;

public class ViewPagerFragment extends Fragment {

    private String assetName;

    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.view_pager_page, container, false);

        // To save state on rotation
        if (savedInstanceState != null && assetName == null && savedInstanceState.containsKey("asset")) assetName = savedInstanceState.getString("asset");

        // A fragment rebuilt by the framework never gets setAssetName, so the name comes from the
        // restore just above; with neither source, the page stays empty.
        if (assetName != null) {
            ((SubsamplingScaleImageView)rootView.findViewById(R.id.imageView)).setImage(ImageSource.asset(assetName));
        }

        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Writes the name only while a view exists, under the key that onCreateView reads back.
        if (getView() != null)  savedInstanceState.putString("asset", assetName);
    }

}
