/*
 * Rotates a view in 3D about its centre for the run of an Android view animation. The start and
 * end angle for each axis are fixed when the animation is built. The framework calls initialize
 * once the view's size is known, which records the centre and creates the Camera. It then calls
 * applyTransformation each frame, which interpolates the three angles and turns them into that
 * frame's matrix. initialize must run before the first frame, since the camera does not exist
 * until then.
 */
package com.vallevo.livestreaming.ui.room.live.bonus;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 翻转动画
 */
public class FlipAnimation extends Animation {

    private final float fromDegreesX, toDegreesX, fromDegreesY, toDegreesY, fromDegreesZ, toDegreesZ;

    private Camera camera;

    /**
     * Half the view's width and height in pixels. Integer division drops the odd pixel, so a
     * 101-pixel width gives a pivot of 50.
     */
    private int pivotX = 0, pivotY = 0;

    /**
     * 构建翻转动画
     *
     * @param fromDegreesX 起始于x轴的角度
     * @param toDegreesX   结束于x轴的角度
     * @param fromDegreesY 起始于y轴的角度
     * @param toDegreesY   结束于y轴的角度
     * @param fromDegreesZ 起始于z轴的角度
     * @param toDegreesZ   结束于z轴的角度
     */
    public FlipAnimation(float fromDegreesX, float toDegreesX,
                         float fromDegreesY, float toDegreesY,
                         float fromDegreesZ, float toDegreesZ) {
        this.fromDegreesX = fromDegreesX;
        this.toDegreesX = toDegreesX;
        this.fromDegreesY = fromDegreesY;
        this.toDegreesY = toDegreesY;
        this.fromDegreesZ = fromDegreesZ;
        this.toDegreesZ = toDegreesZ;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        //以view的中心作为旋转中心（轴）
        pivotX = width / 2;
        pivotY = height / 2;
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transform) {
        //当前插值所表示的角度 = 起始角度+（结束角度-起始角度）*插值时间
        final float degreesX = fromDegreesX + (toDegreesX - fromDegreesX) * interpolatedTime;
        final float degreesY = fromDegreesY + (toDegreesY - fromDegreesY) * interpolatedTime;
        final float degreesZ = fromDegreesZ + (toDegreesZ - fromDegreesZ) * interpolatedTime;
        final Matrix matrix = transform.getMatrix();
        camera.save(); //保存状态，以便完成3D变换后，可以将数据还原，进而进行2D的变换等了。
        camera.rotateX(degreesX); //x轴旋转，根据插值时间逐渐达到设定角度
        camera.rotateY(degreesY); //y轴旋转，根据插值时间逐渐达到设定角度
        camera.rotateZ(degreesZ); //z轴旋转，根据插值时间逐渐达到设定角度
        // Writes the camera's rotation into the Transformation's own matrix, replacing what it
        // held, so the view draws with it for this frame.
        camera.getMatrix(matrix);
        camera.restore(); //恢复camera内存中的数据(若rotate或者translate操作，则camera中的矩阵会被修改)，以便进行后续的其他操作（平移、旋转等）。
        //平移使旋转围绕中心点进行
        matrix.preTranslate(-pivotX, -pivotY);
        // preTranslate moves the centre to the origin before the rotation and postTranslate moves
        // it back after it. Without both, the view would turn about its top-left corner.
        matrix.postTranslate(pivotX, pivotY);
    }
}
