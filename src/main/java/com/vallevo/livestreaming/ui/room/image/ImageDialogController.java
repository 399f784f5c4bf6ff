/*
 * Callbacks that SelectImageDialog makes on its target fragment for each option the user picks.
 */
package com.vallevo.livestreaming.ui.room.image;

import java.util.List;

public interface ImageDialogController
{
    /**
     * @param imageList 本地图片路径
     */
    void setSelectedImages(List<String> imageList);


    /**
     * Called just before the dialog dismisses itself.
     */
    void onLuckMoneySelected();


    /**
     * Called before the camera is launched, even when no camera app is found.
     */
    void onCameraSelected();
}
