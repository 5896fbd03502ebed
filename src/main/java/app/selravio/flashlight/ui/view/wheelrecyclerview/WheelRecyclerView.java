/*
 * Restyles its children through the CenterViewMode after every layout and every scroll, and the
 * mode reads distanceFromCenter and halfLength back from this view. setNeedLoop must come before
 * setAdapter, since the jump to the middle happens only there. setNeedCenterForce attaches or
 * detaches the LinearSnapHelper that settles flings.
 */
package app.selravio.flashlight.ui.view.wheelrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * A wheel of items. With need-loop it starts mid-range of an endless adapter, so it turns both
 * ways. With centre-force a settling scroll brings the nearest item to the centre, and the first
 * layout settles on an item as a user's scroll does, ending in SCROLL_STATE_IDLE.
 */
public class WheelRecyclerView extends RecyclerView {
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private CenterViewMode viewMode;
    private boolean needLoop;
    private boolean needCenterForce;
    /**
     * Set on the first layout with children and never cleared, so the opening snap runs once per
     * view, even across adapter changes.
     */
    private boolean settled;

    public WheelRecyclerView(Context context) {
        super(context);
    }

    public WheelRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewMode(CenterViewMode viewMode) {
        this.viewMode = viewMode;
    }

    public void setNeedLoop(boolean needLoop) {
        this.needLoop = needLoop;
    }

    public void setNeedCenterForce(boolean needCenterForce) {
        this.needCenterForce = needCenterForce;
        // Attaching null detaches the helper from this view.
        snapHelper.attachToRecyclerView(needCenterForce ? this : null);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        if (needLoop && adapter != null) {
            // For 1000 items this shows position 500. It is not centred yet; when centre-force is
            // on, the opening snap in onLayout centres it.
            scrollToPosition(adapter.getItemCount() / 2);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        applyViewMode();
        if (needCenterForce && !settled && getChildCount() > 0) {
            settled = true;
            // getCenterView is non-null here because there are children; the result is the x and y
            // scroll that brings that child to the centre.
            int[] distance = snapHelper.calculateDistanceToFinalSnap(getLayoutManager(), getCenterView());
            smoothScrollBy(distance[0], distance[1]);
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        applyViewMode();
    }

    /**
     * The child whose centre is nearest the wheel's centre, or null while there are no children.
     */
    public View getCenterView() {
        View center = null;
        float nearest = Float.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float distance = distanceFromCenter(child);
            if (distance < nearest) {
                nearest = distance;
                center = child;
            }
        }
        return center;
    }

    private void applyViewMode() {
        if (viewMode != null) {
            for (int i = 0; i < getChildCount(); i++) {
                viewMode.applyToView(getChildAt(i), this);
            }
        }
    }

    float halfLength() {
        // Without a layout manager the wheel counts as vertical.
        return (isHorizontal() ? getWidth() : getHeight()) / 2f;
    }

    float distanceFromCenter(View child) {
        float childCenter = isHorizontal() ? (child.getLeft() + child.getRight()) / 2f
                : (child.getTop() + child.getBottom()) / 2f;
        // Child edges are in this view's coordinates, and the centre is the width or height over
        // 2, with no padding taken off. With height 600 and a child from 250 to 350, the distance
        // is 0.
        return Math.abs(childCenter - halfLength());
    }

    private boolean isHorizontal() {
        return getLayoutManager() != null && getLayoutManager().canScrollHorizontally();
    }
}
