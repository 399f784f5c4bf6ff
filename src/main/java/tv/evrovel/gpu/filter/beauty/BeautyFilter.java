package tv.evrovel.gpu.filter.beauty;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.github.piasy.cameracompat.processor.Processor;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageTwoInputFilter;
import tv.evrovel.shader.BeautyFilterShaders;

/**
 * Beauty processor for the camera preview: skin smoothing, then a brightening lookup table.
 * Both steps run the shaders in {@link BeautyFilterShaders}.
 */
public class BeautyFilter implements Processor {

    /**
     * The lookup shader reads row (level - 10) for red, (level + 101) for green and
     * (level + 202) for blue, out of 302 rows; each row maps a channel value (x) to its new value.
     */
    private static final int TABLE_WIDTH = 256;
    /**
     * Three bands: rows 0–100 for red, 101–201 for green and 202–301 for blue.
     */
    private static final int TABLE_HEIGHT = 302;

    private final List<GPUImageFilter> mFilters = new ArrayList<>();
    private Bitmap mLookupTable;

    public BeautyFilter(Context context) {
    }

    @Override
    public void setUp() {
        // Clearing first keeps repeated setUp calls from stacking duplicate filters.
        mFilters.clear();
        // Order matters: skin smoothing runs first, then the lookup brightens the smoothed image.
        mFilters.add(new GPUImageFilter(GPUImageFilter.NO_FILTER_VERTEX_SHADER,
                BeautyFilterShaders.skinSmoothFragmentShader));
        GPUImageTwoInputFilter lookupFilter =
                new GPUImageTwoInputFilter(BeautyFilterShaders.lookupTableFragmentShader);
        mLookupTable = createLookupTable();
        lookupFilter.setBitmap(mLookupTable);
        mFilters.add(lookupFilter);
    }

    @Override
    public List<GPUImageFilter> getFilters() {
        // The live list is returned; tearDown clears it.
        return mFilters;
    }

    @Override
    public void tearDown() {
        for (GPUImageFilter filter : mFilters) {
            filter.destroy();
        }
        mFilters.clear();
        if (mLookupTable != null) {
            mLookupTable.recycle();
            mLookupTable = null;
        }
    }

    /**
     * Row level 0 is the identity; higher levels lift the darker tones more, with the curve
     * log(1 + x * (beta - 1)) / log(beta), beta = 1 + level / 10.
     */
    private static Bitmap createLookupTable() {
        int[] pixels = new int[TABLE_WIDTH * TABLE_HEIGHT];
        for (int y = 0; y < TABLE_HEIGHT; y++) {
            int level;
            if (y < 101) {
                // Red rows sit 10 levels ahead, so rows 91–100 all clamp to level 100.
                level = y + 10;
            } else if (y < 202) {
                level = y - 101;
            } else {
                level = y - 202;
            }
            level = Math.max(0, Math.min(100, level));
            double beta = 1 + level / 10.0;
            for (int x = 0; x < TABLE_WIDTH; x++) {
                double in = x / (double) (TABLE_WIDTH - 1);
                // Level 0 is handled apart because beta 1 makes log(beta) 0, and 0/0 would give
                // NaN. Example: level 10, beta 2, x 128: in≈0.502, out≈0.586, v=149.
                double out = level == 0 ? in : Math.log(1 + in * (beta - 1)) / Math.log(beta);
                // The clamp guards against rounding just outside 0..1; x 0 still maps to 0 and x
                // 255 to 255.
                int v = (int) Math.round(Math.max(0, Math.min(1, out)) * 255);
                pixels[y * TABLE_WIDTH + x] = Color.rgb(v, v, v);
            }
        }
        return Bitmap.createBitmap(pixels, TABLE_WIDTH, TABLE_HEIGHT, Bitmap.Config.ARGB_8888);
    }
}
