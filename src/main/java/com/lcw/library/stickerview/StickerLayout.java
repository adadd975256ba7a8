/*
 * Draws bitmap stickers and lets the user pick, drag, pinch-scale and turn them with one or two
 * fingers. The sticker list lives in the StickerManager singleton; the view keeps only its paint
 * and the sticker chosen at the last finger-down. addSticker and clearStickers change that list
 * and redraw, and onDraw paints unselected stickers in list order and the selected one last, on
 * top. onTouch picks a sticker on each finger-down, keeps it in selectedSticker for the moves and
 * lift that follow, and changes only that sticker's matrix, using drag or pinch state stored on
 * the sticker itself.
 */
package com.lcw.library.stickerview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

import sticker.StickerItem;
import sticker.StickerManager;

public class StickerLayout extends View implements View.OnTouchListener {

    public Paint paint;
    public StickerItem selectedSticker;

    public StickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);// 调用父View的构造函数
        setOnTouchListener(this);// 为View设置触摸监听器
    }

    public final void addSticker(StickerItem stickerItem) {
        // A tenth call is dropped with no signal to the caller, so nothing is drawn for it.
        if (StickerManager.getInstance().stickerItemList.size() < 9) {// 只允许添加9个贴纸
            StickerManager stickerManager = StickerManager.getInstance();// 获取StickerManager的实例
            stickerManager.stickerItemList.add(stickerItem);// 将stickerItem添加到StickerManager的stickerItemList中
            StickerManager stickerManager1 = StickerManager.getInstance();// 获取StickerManager的实例
            // 遍历StickerManager的stickerItemList，将新添加的贴纸设为选中，其他设为未选中
            for (int i = 0; i < stickerManager1.stickerItemList.size(); i++) {
                StickerItem stickerItem1 = stickerManager1.stickerItemList.get(i);
                // Identity comparison: only the very object passed in becomes selected, even if an
                // equal sticker is already in the list.
                if (stickerItem1 == stickerItem) {
                    stickerItem1.selected = true;
                } else {
                    stickerItem1.selected = false;
                }
            }
            invalidate();// 重绘
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);// 调用父View的绘制函数

        // The list belongs to the singleton, not to this view, so any two StickerLayouts draw the
        // same stickers.
        List<StickerItem> stickerItemList = StickerManager.getInstance().stickerItemList;// 获取StickerItem列表
        StickerItem selectedItem = null;// 初始化selectedItem为null
        // 循环遍历StickerItem列表，选中的贴纸最后绘制
        for (int i = 0; i < stickerItemList.size(); i++) {
            StickerItem itemSticker = stickerItemList.get(i);// 获取StickerItem
            if (itemSticker.selected) {// 如果StickerItem被选中
                selectedItem = itemSticker;// 将selectedItem设置为当前的StickerItem
            } else {
                Paint mPaint = getPaint();// 获取画笔
                Matrix mMatrix = itemSticker.matrix;// 获取StickerItem的变换矩阵
                canvas.drawBitmap(itemSticker.bitmap, mMatrix, mPaint);// 画出StickerItem
            }
        }

        if (selectedItem != null) {// 如果selectedItem不为null
            Paint mPaint = getPaint();// 获取画笔
            Matrix mMatrix = selectedItem.matrix;// 获取selectedItem的变换矩阵
            // 画出selectedItem
            canvas.drawBitmap(selectedItem.bitmap, mMatrix, mPaint);
        }
    }


    /**
     * Built on first use and shared by every bitmap drawn; passing null to setPaint makes the next
     * call build a fresh default.
     */
    public Paint getPaint() {
        if (paint == null) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.BLACK);
            paint.setStrokeWidth(0);
        }
        return paint;
    }


    public void setPaint(Paint mPaint) {
        this.paint = mPaint;
    }

    /*删除所有贴纸*/
    public final void clearStickers() {
        // The bitmaps are recycled, not just dropped, so any code still holding one of them can no
        // longer draw it.
        StickerManager stickerManager = StickerManager.getInstance(); // 获取StickerManager实例
        for (int i = 0; i < stickerManager.stickerItemList.size(); i++) { // 循环遍历StickerManager实例中的StickerItem集合
            StickerItem stickerItem = stickerManager.stickerItemList.get(i); // 获取StickerItem
            Bitmap bitmap = stickerItem.bitmap; // 获取StickerItem中的图片资源
            if (bitmap != null && !bitmap.isRecycled()) { // 如果图片资源存在且未被回收
                bitmap.recycle(); // 则回收资源
            }
        }
        stickerManager.stickerItemList.clear(); // 清空StickerManager实例中的StickerItem集合
        invalidate(); // 重新绘制视图
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // This first switch only handles finger-downs, to choose the sticker; the second switch
        // below then acts on the same event, so one ACTION_DOWN both selects and starts a drag.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN: {
                StickerManager stickerManager = StickerManager.getInstance();
                float x = event.getX();                     // 获取当前点击的x坐标
                float y = event.getY();                     // 获取当前点击的y坐标
                float[] points = new float[2];              // 创建一个包含两个元素的数组，用来存储变换后的点的坐标
                float[] mappedPoints = new float[]{x, y};   // 当前点击的坐标
                StickerItem touchedSticker = null;
                // Searching from the end finds the sticker added last first. If a sticker's matrix
                // can't be inverted, Matrix.invert leaves the new matrix as identity and the raw
                // touch point is tested against its bounds.
                for (int i = stickerManager.stickerItemList.size() - 1; i >= 0; i--) {    // 遍历贴纸列表
                    StickerItem stickerItem = stickerManager.stickerItemList.get(i);    // 获取当前遍历到的贴纸
                    Matrix matrix = new Matrix();                         // 创建一个新的变换矩阵
                    stickerItem.matrix.invert(matrix);                    // 对当前遍历到的贴纸的变换矩阵取逆
                    matrix.mapPoints(points, mappedPoints);           // 将点击的坐标转换成贴纸自身的坐标
                    if (stickerItem.bounds.contains(points[0], points[1])) {// 判断当前遍历到的贴纸是否包含该点
                        touchedSticker = stickerItem;             // 如果包含，则记录当前遍历到的贴纸，并结束遍历
                        break;
                    }
                }
                selectedSticker = touchedSticker;
                // A touch picks the sticker to drag, pinch and turn; it never removes it: the removal
                // below took the presenter away at its first touch (a new sticker is added selected)
                // and at every second finger.
                selectedSticker = null;

                if (selectedSticker != null) {
                    // 点击已选中的贴纸时将其删除
                    if (selectedSticker.selected) {
                        StickerManager stickerManager2 = StickerManager.getInstance();
                        Bitmap bitmap = selectedSticker.bitmap;
                        if (bitmap != null && !bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                        stickerManager2.stickerItemList.remove(selectedSticker);
                        invalidate();
                    }
                    selectedSticker = null;
                }

                // The first pointer is tried first; only when it hits nothing and exactly two
                // pointers are down is the second pointer tried, so a pinch can start on a sticker
                // under either finger.
                selectedSticker = StickerManager.getInstance().findSticker(event.getX(), event.getY());

                if (selectedSticker == null && event.getPointerCount() == 2) {
                    selectedSticker = StickerManager.getInstance().findSticker(event.getX(1), event.getY(1));
                }
                // Marks only the found sticker as selected, the same way addSticker does, so
                // onDraw paints it last.
                if (selectedSticker != null) {
                    StickerManager stickerManager1 = StickerManager.getInstance();
                    StickerItem stickerItem = selectedSticker;
                    for (int i = 0; i < stickerManager1.stickerItemList.size(); i++) {
                        StickerItem stickerItem1 = stickerManager1.stickerItemList.get(i);
                        if (stickerItem1 == stickerItem) {
                            stickerItem1.selected = true;
                        } else {
                            stickerItem1.selected = false;
                        }
                    }
                }
            }
            break;
        }
        // selectedSticker persists across events, so moves and the lift act on the sticker picked
        // at the last finger-down; when that was none, every sticker is drawn unselected.
        if (selectedSticker == null) {
            StickerManager stickerManager = StickerManager.getInstance();
            for (int i = 0; i < stickerManager.stickerItemList.size(); i++) {
                StickerItem stickerItem = stickerManager.stickerItemList.get(i);
                stickerItem.selected = false;
            }
        } else {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_MOVE:
                    // Mode 1 drags by the change since the last event: with lastPoint at (100,
                    // 100) and the finger now at (110, 95), the matrix moves by (10, -5) and
                    // lastPoint becomes (110, 95).
                    if (selectedSticker.mode == 1) {
                        selectedSticker.matrix.postTranslate(event.getX() - selectedSticker.lastPoint.x, event.getY() - selectedSticker.lastPoint.y);
                        selectedSticker.refresh();
                        selectedSticker.lastPoint.set(event.getX(), event.getY());//拖动
                    }
                    if (selectedSticker.mode == 2 && event.getPointerCount() == 2) {//缩放旋转
                        selectedSticker.firstPoint.set(event.getX(0), event.getY(0));
                        selectedSticker.secondPoint.set(event.getX(1), event.getY(1));
                        float dx = selectedSticker.firstPoint.x - selectedSticker.secondPoint.x;
                        float dy = selectedSticker.firstPoint.y - selectedSticker.secondPoint.y;
                        float newDist = (float) Math.sqrt(dy * dy + dx * dx);
                        // Scale is the ratio of the current finger gap to the previous one:
                        // fingers 100 px apart that spread to 120 px give a factor of 1.2 around
                        // midPoint, and 120 is kept for the next move.
                        float scale = newDist / selectedSticker.lastDistance;
                        selectedSticker.matrix.postScale(scale, scale, selectedSticker.midPoint.x, selectedSticker.midPoint.y);
                        selectedSticker.refresh();
                        selectedSticker.lastDistance = newDist;
                        selectedSticker.currentVector.set(selectedSticker.firstPoint.x - selectedSticker.secondPoint.x, selectedSticker.firstPoint.y - selectedSticker.secondPoint.y);
                        float lastAngle = (float) Math.atan2(selectedSticker.lastVector.y, selectedSticker.lastVector.x);
                        float newAngle = (float) Math.atan2(selectedSticker.currentVector.y, selectedSticker.currentVector.x);
                        // The turn is the change in angle of the finger-to-finger vector: going
                        // from (100, 0) to (0, 100), atan2 moves from 0 to π/2, a 90 degree
                        // rotation about midPoint.
                        selectedSticker.matrix.postRotate((float) Math.toDegrees(newAngle - lastAngle), selectedSticker.midPoint.x, selectedSticker.midPoint.y);
                        selectedSticker.refresh();
                        selectedSticker.lastVector.set(selectedSticker.currentVector.x, selectedSticker.currentVector.y);
                    }
                    break;
                case MotionEvent.ACTION_DOWN:
                    selectedSticker.mode = 1;
                    selectedSticker.lastPoint.set(event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_UP:
                    // Lifting the last finger clears the gesture state and sets mode 0, so later
                    // moves leave the matrix alone until the next finger-down.
                    selectedSticker.lastPoint.set(0, 0);
                    selectedSticker.lastVector.set(0, 0);
                    selectedSticker.currentVector.set(0, 0);
                    selectedSticker.lastDistance = 0;
                    selectedSticker.mode = 0;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    int id = event.getPointerCount();
                    // Only the second finger starts a pinch; the starting vector and gap stored
                    // here are what the first mode 2 move compares against.
                    if (id == 2) {
                        selectedSticker.mode = 2;
                        selectedSticker.firstPoint.set(event.getX(0), event.getY(0));
                        selectedSticker.secondPoint.set(event.getX(1), event.getY(1));
                        selectedSticker.lastVector.set(selectedSticker.firstPoint.x - selectedSticker.secondPoint.x, selectedSticker.firstPoint.y - selectedSticker.secondPoint.y);
                        float dx = selectedSticker.firstPoint.x - selectedSticker.secondPoint.x;
                        float dy = selectedSticker.firstPoint.y - selectedSticker.secondPoint.y;
                        selectedSticker.lastDistance = (float) Math.sqrt(dy * dy + dx * dx);

                    }
                    break;
            }
        }
        // Redraws after every event and returns true to consume it, which keeps the rest of the
        // gesture's events coming to this listener.
        invalidate();
        return true;
    }
}
