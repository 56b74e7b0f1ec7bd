/*
 * Animated tutorial hand that plays tap and drag gestures by chaining move, scale and timer
 * actions on itself. The drag path, tap flag and repeat flag are stored so that p_onActionComplete
 * can either replay the same drag or ask the tutorial layer to hide the hand. Each gesture first
 * clears running actions and restores the hand's height.
 */
package com.valritor.polysyllable;

class c_Hand extends c_Sprite implements c_IActionCallback {
    c_TutorialLayer m_tutorialLayer = null;
    float m_handHeight = .0f;
    float m_handAngle = .0f;
    boolean m_isDragRepeating = false;
    c_ArrayList18 m_points = null;
    boolean m_dragWithTap = false;

    /**
     * Loads the hand image, sets the pivot near the fingertip area of the image, and applies the
     * given rotation; handHeight is kept as the resting size.
     */
    public final c_Hand m_Hand_new(float handHeight, float handAngle, c_TutorialLayer tutorialLayer) {
        super.m_Sprite_new(bb_director.g_imagePool.p_getCached("hand.png", "", 1, c_Image.m_DefaultFlags));
        this.m_tutorialLayer = tutorialLayer;
        this.m_handHeight = handHeight;
        this.m_handAngle = handAngle;
        p_setAnchorPoint(0.32f, 0.1f);
        p_setAngle(handAngle);
        return this;
    }

    public final c_Hand m_Hand_new2() {
        super.m_Sprite_new3();
        return this;
    }

    public final void p_restoreSize() {
        // The factor handHeight / currentHeight brings the height back to m_handHeight; for
        // example, 120 / 80 gives 1.5.
        p_resizeBy2(this.m_handHeight / p_height(), true, true);
    }

    public final c_MoveToWithTweenAction p_doTapAt(float x, float y, boolean repeat) {
        p_removeAllActions();
        p_restoreSize();
        p_visible2(true);
        // The hand starts one hand-width to the right of the target and 0.75 of a hand-height
        // below it.
        float startX = p_width() + x;
        float startY = y + (p_height() * 0.75f);
        p_setPosition(startX, startY);
        // The hand starts at 1.5 times its resting size and the shrink of 0.6667 over 1000 ms
        // brings it back to about 1.0, so the gesture reads as pressing down.
        p_resizeBy2((this.m_handHeight * 1.5f) / p_height(), true, true);
        c_MoveToWithTweenAction moveIn = new c_MoveToWithTweenAction().m_MoveToWithTweenAction_new(x, y, 1000, null, 14, -1);
        c_ScaleAction shrink = new c_ScaleAction().m_ScaleAction_new(0.6666667f, 1000, null, 14);
        p_addAction(moveIn);
        p_addAction(shrink);
        // In a single tap, moveIn is returned so a caller can chain more actions after it. In a
        // repeating tap, each move and each scale point at each other to form endless loops, and
        // null is returned.
        if (!repeat) {
            return moveIn;
        } else {
            c_MoveToWithTweenAction moveOut = new c_MoveToWithTweenAction().m_MoveToWithTweenAction_new(startX, startY, 1000, null, 14, -1);
            c_ScaleAction grow = new c_ScaleAction().m_ScaleAction_new(1.5f, 1000, null, 14);
            moveIn.p_setNextAction(moveOut, this);
            moveOut.p_setNextAction(moveIn, this);
            shrink.p_setNextAction(grow, this);
            grow.p_setNextAction(shrink, this);
            return null;
        }
    }

    public final void p_doDrag(c_ArrayList18 points, boolean dragWithTap, boolean isDragRepeating) {
        p_removeAllActions();
        p_restoreSize();
        p_visible2(true);
        this.m_isDragRepeating = isDragRepeating;
        this.m_dragWithTap = dragWithTap;
        this.m_points = points;
        // With dragWithTap, a non-repeating tap at the first point plays first and the drag chains
        // after its move; otherwise previous starts as null.
        c_MoveToWithTweenAction previous = (!dragWithTap ? null : p_doTapAt(points.p_Get2(0).m_x, points.p_Get2(0).m_y, false));
        for (int i = 1; i < points.p_Size(); i++) {
            c_Point from = points.p_Get2(i - 1);
            c_Point to = points.p_Get2(i);
            // Speed is 0.00025 of the device height per millisecond; for example, a device height
            // of 1000 gives 0.25 px/ms, so a 100 px segment takes 400 ms.
            int duration = (int) (bb_utilities.g_distanceBetween(from.m_x, from.m_y, to.m_x, to.m_y) / (bb_app.g_DeviceHeight() * 2.5E-4f));
            c_MoveToWithTweenAction move = new c_MoveToWithTweenAction().
                    m_MoveToWithTweenAction_new(to.m_x, to.m_y, duration, null, 0, -1);
            // Without a tap, the hand jumps to the first point and the first segment starts at
            // once; later segments are only chained.
            if (i == 1 && previous == null) {
                p_setPosition(from.m_x, from.m_y);
                p_addAction(move);
            }
            if (previous != null) {
                previous.p_setNextAction(move, this);
            }
            previous = move;
        }
        // A 500 ms timer with this hand as callback follows the last move and leads to
        // p_onActionComplete. This step needs at least two points, or one point with dragWithTap,
        // because otherwise previous is still null here.
        previous.p_setNextAction(new c_TimerAction().m_TimerAction_new(500, 1, this, false), this);
    }

    @Override
    public final void p_onActionComplete(c_Action actionObj, c_Node2d receiver) {
        // Replays the whole drag from the stored points, which makes it loop.
        if (this.m_isDragRepeating) {
            p_doDrag(this.m_points, this.m_dragWithTap, true);
        } else {
            this.m_tutorialLayer.p_hideHand();
        }
    }
}
