// Stand-in for RxQrCode by Piasy (com.github.piasy.rxqrcode.RxQrCode, built on CameraCompat; not
// served by Maven Central): QR codes with ZXing (served). generateQrCodeFile writes a QR code PNG of the given
// size into the app's external Pictures folder; scanFromPicture decodes a QR code from an image file;
// scanFromCamera starts the CameraCompat preview and decodes the frames it delivers (the camera stand-in
// delivers none, so it emits nothing).
package com.github.piasy.rxqrcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentManager;

import com.github.piasy.cameracompat.CameraCompat;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Callable;

import rx.Emitter;
import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public final class RxQrCode {

    private static final int QR_CODE_LENGTH = 200;
    private static final int MAX_SAMPLE_LENGTH = 512;
    private static final Map<DecodeHintType, Object> TRY_HARDER =
            Collections.<DecodeHintType, Object>singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE);

    private RxQrCode() {
    }

    private static final class Frame {
        final byte[] data;
        final int width;
        final int height;

        Frame(byte[] data, int width, int height) {
            this.data = data;
            this.width = width;
            this.height = height;
        }
    }

    public static Observable<Result> scanFromCamera(final Bundle savedInstanceState,
            final FragmentManager fragmentManager, final int container, final CameraCompat.ErrorHandler handler) {
        return Observable.create(new Action1<Emitter<Frame>>() {
            @Override
            public void call(final Emitter<Frame> emitter) {
                new CameraCompat.Builder(new CameraCompat.VideoCaptureCallback() {
                    @Override
                    public void onVideoSizeChanged(int width, int height) {
                    }

                    @Override
                    public void onFrameData(byte[] data, int width, int height) {
                        emitter.onNext(new Frame(data.clone(), width, height));
                    }
                }, handler).frontCamera(false).build().startPreview(savedInstanceState, fragmentManager, container);
            }
        }, Emitter.BackpressureMode.DROP).flatMap(new Func1<Frame, Observable<Result>>() {
            @Override
            public Observable<Result> call(Frame frame) {
                PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(frame.data, frame.width,
                        frame.height, 0, 0, frame.width, frame.height, false);
                try {
                    return Observable.just(new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)),
                            TRY_HARDER));
                } catch (ReaderException e) {
                    return Observable.empty();
                }
            }
        });
    }

    /** Decodes a QR code from the image file at path; errors with NotFoundException when there is none. */
    public static Observable<Result> scanFromPicture(final String path) {
        return Observable.fromCallable(new Callable<Result>() {
            @Override
            public Result call() throws Exception {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                int sample = 1;
                while (options.outWidth / sample > MAX_SAMPLE_LENGTH && options.outHeight / sample > MAX_SAMPLE_LENGTH) {
                    sample *= 2;
                }
                QRCodeReader reader = new QRCodeReader();
                for (int attempt = 0; attempt < 4; attempt++) {
                    BitmapFactory.Options decode = new BitmapFactory.Options();
                    decode.inSampleSize = sample;
                    Bitmap picture = BitmapFactory.decodeFile(path, decode);
                    if (picture == null) {
                        break;
                    }
                    int width = picture.getWidth();
                    int height = picture.getHeight();
                    int[] pixels = new int[width * height];
                    picture.getPixels(pixels, 0, width, 0, 0, width, height);
                    picture.recycle();
                    try {
                        return reader.decode(new BinaryBitmap(new HybridBinarizer(
                                new RGBLuminanceSource(width, height, pixels))), TRY_HARDER);
                    } catch (ReaderException e) {
                        sample *= 2;
                    } finally {
                        reader.reset();
                    }
                }
                throw NotFoundException.getNotFoundInstance();
            }
        });
    }

    /** Writes a width x height QR code of content as PNG into the app's external Pictures folder. */
    public static Observable<File> generateQrCodeFile(final Context context, final String content, final int width,
            final int height) {
        return Observable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws WriterException, IOException {
                BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, QR_CODE_LENGTH,
                        QR_CODE_LENGTH, Collections.<EncodeHintType, Object>singletonMap(EncodeHintType.MARGIN, 0));
                Bitmap origin = Bitmap.createBitmap(QR_CODE_LENGTH, QR_CODE_LENGTH, Bitmap.Config.ARGB_8888);
                for (int x = 0; x < QR_CODE_LENGTH; x++) {
                    for (int y = 0; y < QR_CODE_LENGTH; y++) {
                        origin.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                    }
                }
                Bitmap scaled = Bitmap.createScaledBitmap(origin, width, height, false);
                File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                if (dir == null) {
                    throw new IOException("external file system unavailable");
                }
                if (!dir.exists() && !dir.mkdirs()) {
                    throw new IOException("cannot create " + dir);
                }
                File file = new File(dir, "rx_qr_" + System.currentTimeMillis() + ".png");
                FileOutputStream out = new FileOutputStream(file);
                try {
                    scaled.compress(Bitmap.CompressFormat.PNG, 85, out);
                } finally {
                    out.close();
                    origin.recycle();
                    if (scaled != origin) {
                        scaled.recycle();
                    }
                }
                return file;
            }
        });
    }
}
