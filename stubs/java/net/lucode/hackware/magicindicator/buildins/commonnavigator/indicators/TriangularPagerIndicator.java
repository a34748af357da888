// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a line across the bottom with a triangle at the current title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/** The triangle points up from the line, or down below it when reversed. */
public class TriangularPagerIndicator extends View implements IPagerIndicator {
    private int mLineHeight;
    private int mTriangleHeight;
    private int mTriangleWidth;
    private boolean mReverse;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private List<PositionData> mPositionDataList;
    private int mPosition;
    private float mPositionOffset;

    public TriangularPagerIndicator(Context context) {
        super(context);
        mLineHeight = UIUtil.dip2px(context, 3);
        mTriangleHeight = UIUtil.dip2px(context, 8);
        mTriangleWidth = UIUtil.dip2px(context, 14);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }
        int last = mPositionDataList.size() - 1;
        // As in LinePagerIndicator, an out-of-range position is clamped to an edge title here
        // rather than imitated past the end as the library does, so the triangle never moves
        // beyond the first or last title.
        PositionData current = mPositionDataList.get(Math.max(0, Math.min(mPosition, last)));
        PositionData next = mPositionDataList.get(Math.max(0, Math.min(mPosition + 1, last)));
        float center = current.horizontalCenter() + (next.horizontalCenter() - current.horizontalCenter()) * mPositionOffset;
        int height = getHeight();
        float lineTop = mReverse ? height - mTriangleHeight - mLineHeight : height - mLineHeight;
        canvas.drawRect(0, lineTop, getWidth(), lineTop + mLineHeight, mPaint);
        mPath.reset();
        if (mReverse) {
            mPath.moveTo(center - mTriangleWidth / 2f, lineTop + mLineHeight);
            mPath.lineTo(center + mTriangleWidth / 2f, lineTop + mLineHeight);
            mPath.lineTo(center, height);
        } else {
            mPath.moveTo(center - mTriangleWidth / 2f, lineTop);
            mPath.lineTo(center + mTriangleWidth / 2f, lineTop);
            mPath.lineTo(center, lineTop - mTriangleHeight);
        }
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mPositionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
        invalidate();
    }

    public void setLineColor(int lineColor) {
        mPaint.setColor(lineColor);
    }

    public void setLineHeight(int lineHeight) {
        mLineHeight = lineHeight;
    }

    public void setTriangleHeight(int triangleHeight) {
        mTriangleHeight = triangleHeight;
    }

    public void setReverse(boolean reverse) {
        mReverse = reverse;
    }
}
