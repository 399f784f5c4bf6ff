// Stand-in for Piasy's CameraCompat (the camera preview fragment in com.github.piasy.cameracompat.compat,
// not served by Maven Central): shows a SurfaceView where the preview goes and reports ERR_PERMISSION
// through CameraCompat when the CAMERA permission is missing. No camera frames are produced.
package com.github.piasy.cameracompat.compat;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.github.piasy.cameracompat.CameraCompat;

public class PreviewFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new SurfaceView(getContext());
    }

    @Override
    public void onStart() {
        super.onStart();
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            CameraCompat.onError(CameraCompat.ERR_PERMISSION);
        }
    }
}
