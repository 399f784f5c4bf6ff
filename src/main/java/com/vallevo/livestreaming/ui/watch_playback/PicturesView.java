/*
 * Receives a picture list; the fragment's host context must implement it.
 */
package com.vallevo.livestreaming.ui.watch_playback;

import java.util.ArrayList;

public interface PicturesView {
    void showPictures(ArrayList<String> pictures);
}
