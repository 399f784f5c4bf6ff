// Stand-in for BigImageViewer by Piasy (com.github.piasy:BigImageViewer / FrescoImageLoader, not served by Maven Central): told whether saving the shown image into the gallery worked.
package com.github.piasy.biv.view;

public interface ImageSaveCallback {

    void onSuccess(String uri);

    void onFail(Throwable t);
}
