// Stand-in for Piasy's CameraCompat (com.github.piasy.cameracompat.processor.Processor, not served by Maven
// Central): a frame processor (e.g. a beauty filter) added with CameraCompat.Builder.addProcessor.
package com.github.piasy.cameracompat.processor;

import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

public interface Processor {

    void setUp();

    List<GPUImageFilter> getFilters();

    void tearDown();
}
