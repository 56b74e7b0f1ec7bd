/*
 * Scene-graph node for 2D drawing that holds position, size, anchor, angle, alpha and visibility,
 * plus a child list kept in zOrder and a list of per-frame actions. p_update steps live actions,
 * prunes dead ones, activates queued ones, then updates children. p_draw sets up the graphics
 * matrix and draws children in list order. p_toLocal and p_toScene walk the parent chain through a
 * shared scratch list and matrix. Setters that change a visible node set
 * bb_director.g_invalidated.
 */
package com.valritor.polysyllable;

class c_Node2d{
    /**
     * True only while p_update loops over m__actions; the add and remove methods check it so that
     * list is not changed during that loop.
     */
    boolean m__isUpdating=false;
    c_ArrayList5 m__actions=null;
    /**
     * Actions added during p_update wait here and are moved into m__actions, and activated, after
     * the loop.
     */
    c_ArrayList5 m__newActions=null;
    /**
     * Kept ordered by ascending zOrder through the comparator set in the constructor, and drawn
     * and updated in that order.
     */
    c_ArrayList6 m_children=null;
    boolean m__visible=true;
    float m__alpha=1.0f;
    float m__x=0.0f;
    float m__y=0.0f;
    float m__angle=0.0f;
    float m__width=0.0f;
    /**
     * Anchors are fractions of width and height, so 0.5 puts (x, y) at the node's center.
     */
    float m__anchorX=0.5f;
    float m__height=0.0f;
    float m__anchorY=0.5f;
    c_Scene m__scene=null;
    c_Node2d m__parent=null;
    /**
     * When true, p_addChild and a child's p_setZOrder leave the child list unsorted.
     */
    boolean m__skipSorting=false;
    int m__zOrder=0;
    /**
     * Scratch objects reused by p_toLocal and p_toScene: every call returns the same m__point
     * object, so a caller must copy it before the next conversion.
     */
    c_ArrayList6 m__ancestors=new c_ArrayList6().m_ArrayList_new();
    c_Matrix m__matrix=new c_Matrix().m_Matrix_new();
    c_Point m__point=new c_Point().m_Point_new();
    /**
     * Velocity per delta unit, read and changed by c_Particle.p_update.
     */
    c_Point m_speed=new c_Point().m_Point_new();
    /**
     * Must run before use, because the child and action lists stay null until then.
     */
    public final c_Node2d m_Node2d_new(){
        this.m_children=new c_ArrayList6().m_ArrayList_new();
        c_NodeComparator t_sorter=new c_NodeComparator().m_NodeComparator_new();
        this.m_children.p_Comparator2(t_sorter);
        this.m__actions=new c_ArrayList5().m_ArrayList_new();
        this.m__newActions=new c_ArrayList5().m_ArrayList_new();
        return this;
    }
    public final boolean p_hasAction(c_Action t_action){
        return m__newActions.p_Contains6(t_action) || m__actions.p_Contains6(t_action);
    }
    public final boolean p_visible(){
        return m__visible;
    }
    public final void p_visible2(boolean t_value){
        if(m__visible!=t_value){
            bb_director.g_invalidated = true;
        }
        m__visible=t_value;
    }
    /**
     * Bounds are inclusive, in local space whose origin is the node's top-left corner. For
     * example, a root node at (200,100) sized 100x50 with anchors 0.5 maps scene point (150,75) to
     * local (0,0), which is inside.
     */
    public final boolean p_containsPoint(float t_x,float t_y){
        m__point=p_toLocal(t_x,t_y);
        return m__point.m_x>=0.0f && m__point.m_x<=p_width() && m__point.m_y>=0.0f && m__point.m_y<=p_height();
    }
    /**
     * Each margin widens the box on both sides of its axis.
     */
    public final boolean p_containsPoint2(float t_x,float t_y,float t_marginX,float t_marginY){
        m__point=p_toLocal(t_x,t_y);
        return m__point.m_x>=0.0f-t_marginX && m__point.m_x<=p_width()+t_marginX && m__point.m_y>=0.0f-t_marginY && m__point.m_y<=p_height()+t_marginY;
    }
    /**
     * Walks from this node out to the root, adding each node's inverse steps: undo the anchor
     * offset, rotate back, unscale, untranslate. This is the reverse of p_toScene. p_scaleX and
     * p_scaleY always return 1, so the scale step has no effect.
     */
    public final c_Point p_toLocal(float t_x,float t_y){
        p_getAncestors(true);
        m__matrix.p_setIdentity();
        for(int t_i=0;t_i<=m__ancestors.p_Size()-1;t_i=t_i+1){
            c_Node2d t_node=m__ancestors.p_Get2(t_i);
            m__matrix.p_translate(t_node.p_width()*t_node.p_anchorX(),t_node.p_height()*t_node.p_anchorY());
            m__matrix.p_rotate(-t_node.p_angle());
            m__matrix.p_scale(1.0f/t_node.p_scaleX(),1.0f/t_node.p_scaleY());
            m__matrix.p_translate(-t_node.p_x(),-t_node.p_y());
        }
        // p_getAncestors only appends, so the list must be emptied before the next conversion.
        m__ancestors.p_Clear();
        m__point.m_x=m__matrix.p_transformX(t_x,t_y);
        m__point.m_y=m__matrix.p_transformY(t_x,t_y);
        return m__point;
    }
    /**
     * Goes root first (from the end of the list) and applies translate, scale, rotate and anchor
     * offset, the same order p_draw uses. Local (0,0) of the example node in p_containsPoint maps
     * back to (150,75).
     */
    public final c_Point p_toScene(float t_x,float t_y){
        p_getAncestors(true);
        m__matrix.p_setIdentity();
        for(int t_i=m__ancestors.p_Size()-1;t_i>=0;t_i=t_i+-1){
            c_Node2d t_node=m__ancestors.p_Get2(t_i);
            m__matrix.p_translate(t_node.p_x(),t_node.p_y());
            m__matrix.p_scale(t_node.p_scaleX(),t_node.p_scaleY());
            m__matrix.p_rotate(t_node.p_angle());
            m__matrix.p_translate(-t_node.p_width()*t_node.p_anchorX(),-t_node.p_height()*t_node.p_anchorY());
        }
        m__ancestors.p_Clear();
        m__point.m_x=m__matrix.p_transformX(t_x,t_y);
        m__point.m_y=m__matrix.p_transformY(t_x,t_y);
        return m__point;
    }
    /**
     * Appends self first (if asked), then the parent, up to the root. It never clears, and it only
     * ends if the parent chain reaches null.
     */
    public final void p_getAncestors(boolean t_includeSelf){
        if(t_includeSelf){
            m__ancestors.p_Add4(this);
        }
        c_Node2d t_ancestor=p_parent2();
        while(t_ancestor!=null){
            m__ancestors.p_Add4(t_ancestor);
            t_ancestor=t_ancestor.p_parent2();
        }
    }
    /**
     * Duplicates are ignored. During p_update the action is only queued, and p_onActivated is
     * deferred until the action is moved over after the loop.
     */
    public final void p_addAction(c_Action t_action){
        if(m__isUpdating){
            if(!m__newActions.p_Contains6(t_action)){
                m__newActions.p_Add3(t_action);
                t_action.m_isDead=false;
            }
        }else{
            if(!m__actions.p_Contains6(t_action)){
                m__actions.p_Add3(t_action);
                t_action.m_isDead=false;
                t_action.p_onActivated(this);
            }
        }
    }
    /**
     * During p_update the action is only marked dead, so the list being looped over keeps its
     * indices; p_update prunes it after the loop.
     */
    public final void p_removeAction(c_Action t_action){
        m__newActions.p_Remove2(t_action);
        if(m__isUpdating){
            t_action.m_isDead=true;
        }else{
            m__actions.p_Remove2(t_action);
        }
    }
    /**
     * The pending queue is cleared in both cases.
     */
    public final void p_removeAllActions(){
        if(m__isUpdating){
            for(int t_i=0;t_i<m__actions.p_Size();t_i=t_i+1){
                c_Action t_action=m__actions.p_Get2(t_i);
                t_action.m_isDead=true;
            }
        }else{
            m__actions.p_Clear();
        }
        m__newActions.p_Clear();
    }
    public final void p_resizeBy2(float t_scale,boolean t_resizeChildren,boolean t_repositionChildren){
        p_resizeBy(t_scale,t_scale,t_resizeChildren,t_repositionChildren);
    }
    public final void p_resizeBy(float t_scaleX,float t_scaleY,boolean t_resizeChildren,boolean t_repositionChildren){
        // Scales the current size, so widths of 100 and 40 with factor 1.5 become 150 and 60.
        p_setSize(m__width*t_scaleX,m__height*t_scaleY,t_resizeChildren,t_repositionChildren);
    }
    /**
     * Does not depend on the anchor: with x=200, width 100 and anchorX 0.5, left is 150 and
     * centerX is 200.
     */
    public final float p_centerX(){
        return p_left()+m__width*0.5f;
    }
    public final float p_centerY(){
        return p_top()+m__height*0.5f;
    }
    public final float p_right(){
        // With x=200, width 100 and anchorX 0.25, right is 275 and left is 175.
        return m__x+m__width*(1.0f-m__anchorX);
    }
    public final float p_bottom(){
        return m__y+m__height*(1.0f-m__anchorY);
    }
    public final float p_top(){
        return m__y-m__height*m__anchorY;
    }
    public final float p_left(){
        return m__x-m__width*m__anchorX;
    }
    public final float p_x(){
        return m__x;
    }
    public final float p_y(){
        return m__y;
    }
    /**
     * The invalidated flag is raised only for visible nodes, here and in the other setters.
     */
    public void p_x2(float t_value){
        m__x=t_value;
        if(m__visible){
            bb_director.g_invalidated = true;
        }
    }
    public void p_y2(float t_value){
        m__y=t_value;
        if(m__visible){
            bb_director.g_invalidated = true;
        }
    }
    public void p_setPosition(float t_x,float t_y){
        m__x=t_x;
        m__y=t_y;
        if(m__visible){
            bb_director.g_invalidated = true;
        }
    }
    public final float p_width(){
        return m__width;
    }
    public final float p_height(){
        return m__height;
    }
    public final float p_alpha(){
        return m__alpha;
    }
    /**
     * Sets the same absolute alpha on every descendant when includeChildren is true.
     */
    public final void p_setAlpha(float t_value,boolean t_includeChildren){
        m__alpha=t_value;
        if(t_includeChildren){
            c_IEnumerator2 t_=m_children.p_ObjectEnumerator();
            while(t_.p_HasNext()){
                c_Node2d t_child=t_.p_NextObject();
                t_child.p_setAlpha(t_value,true);
            }
        }
        if(m__visible){
            bb_director.g_invalidated = true;
        }
    }
    /**
     * Always 1: the node keeps no scale, and the method is final.
     */
    public final float p_scaleX(){
        return 1.0f;
    }
    public final float p_scaleY(){
        return 1.0f;
    }
    public final float p_angle(){
        return m__angle;
    }
    public void p_setAngle(float t_value){
        // Stored only after passing through bb_utilities.g_normalizeAngle.
        m__angle=bb_utilities.g_normalizeAngle(t_value);
        if(m__visible){
            bb_director.g_invalidated = true;
        }
    }
    public final float p_anchorX(){
        return m__anchorX;
    }
    public final float p_anchorY(){
        return m__anchorY;
    }
    public void p_setAnchorPoint(float t_horizontal,float t_vertical){
        m__anchorX=t_horizontal;
        m__anchorY=t_vertical;
        if(m__visible){
            bb_director.g_invalidated = true;
        }
    }
    /**
     * Here no color is held and the setters do nothing; all three methods are non-final.
     */
    public int[] p_getColor(){
        return bb_std_lang.emptyIntArray;
    }
    public void p_setColor(int t_r,int t_g,int t_b){
    }
    public void p_setColor2(int[] t_value){
    }
    public final int p_zOrder(){
        return m__zOrder;
    }
    public final c_Scene p_scene(){
        return m__scene;
    }
    /**
     * Sets only the link; p_addChild calls this and also adds the node to the child list.
     */
    public void p_parent(c_Node2d t_value){
        m__parent=t_value;
    }
    public c_Node2d p_parent2(){
        return m__parent;
    }
    public void p_update(int t_delta){
        m__isUpdating=true;
        for(int t_i=0;t_i<m__actions.p_Size();t_i=t_i+1){
            c_Action t_action=m__actions.p_Get2(t_i);
            // Actions marked dead earlier in this frame are skipped. p_isDone is checked after the
            // step, so a finishing action still gets its last step.
            if(!t_action.m_isDead){
                t_action.p_doStep(this,t_delta);
                if(t_action.p_isDone(this,t_delta)){
                    t_action.m_isDead=true;
                }
            }
        }
        // Cleared before pruning and promotion, so any p_addAction called from p_onActivated below
        // adds and activates directly.
        m__isUpdating=false;
        for(int t_i2=0;t_i2<m__actions.p_Size();t_i2=t_i2+1){
            c_Action t_action2=m__actions.p_Get2(t_i2);
            if(t_action2.m_isDead){
                m__actions.p_Remove2(t_action2);
                // Steps the index back so the element that shifted into the freed slot is not
                // skipped.
                t_i2=t_i2-1;
            }
        }
        for(int t_i3=0;t_i3<m__newActions.p_Size();t_i3=t_i3+1){
            c_Action t_action3=m__newActions.p_Get2(t_i3);
            // Clears any dead mark before the action joins the active list.
            t_action3.m_isDead=false;
            m__actions.p_Add3(t_action3);
            t_action3.p_onActivated(this);
        }
        m__newActions.p_Clear();
        // Children update after this node's own actions, in zOrder.
        for(int t_i4=0;t_i4<m_children.p_Size();t_i4=t_i4+1){
            c_Node2d t_child=m_children.p_Get2(t_i4);
            t_child.p_update(t_delta);
        }
    }
    public void p_draw(){
        // An invisible node hides its whole subtree.
        if(!m__visible){
            return;
        }
        bb_graphics.g_PushMatrix();
        float t_oldAlpha=bb_graphics.g_GetAlpha();
        // Alpha is set absolutely rather than multiplied by the parent's, and it is restored after
        // the children are drawn.
        bb_graphics.g_SetAlpha(p_alpha());
        bb_graphics.g_Translate(p_x(),p_y());
        bb_graphics.g_Rotate(p_angle());
        // Shifts so the anchor point lands at (x, y), which makes children's coordinates relative
        // to this node's top-left corner.
        bb_graphics.g_Translate(-p_width()*p_anchorX(),-p_height()*p_anchorY());
        for(int t_i=0;t_i<m_children.p_Size();t_i=t_i+1){
            c_Node2d t_child=m_children.p_Get2(t_i);
            t_child.p_draw();
        }
        bb_graphics.g_SetAlpha(t_oldAlpha);
        bb_graphics.g_PopMatrix();
    }
    public void p_setSize(float t_newWidth,float t_newHeight,boolean t_resizeChildren,boolean t_repositionChildren){
        // Ratios stay 1 for an axis whose old size is 0, so children are left alone on that axis.
        // For example, width 100 to 150 gives ratio 1.5: a child at x=20 moves to 30, and a child
        // width of 10 becomes 15.
        float t_xRatio=1.0f;
        float t_yRatio=1.0f;
        if(m__width>0.0f){
            t_xRatio=t_newWidth/m__width;
        }
        if(m__height>0.0f){
            t_yRatio=t_newHeight/m__height;
        }
        m__width=t_newWidth;
        m__height=t_newHeight;
        if(t_xRatio!=1.0f || t_yRatio!=1.0f){
            for(int t_i=0;t_i<m_children.p_Size();t_i=t_i+1){
                c_Node2d t_child=m_children.p_Get2(t_i);
                if(t_repositionChildren){
                    t_child.p_setPosition(t_child.p_x()*t_xRatio,t_child.p_y()*t_yRatio);
                }
                if(t_resizeChildren){
                    // Grandchildren are always resized too, whatever this call's resizeChildren
                    // was.
                    t_child.p_setSize(t_child.p_width()*t_xRatio,t_child.p_height()*t_yRatio,true,t_repositionChildren);
                }
            }
        }
        if(m__visible){
            bb_director.g_invalidated = true;
        }
    }
    public void p_setScene(c_Scene t_newScene){
        // Propagates to every descendant.
        m__scene=t_newScene;
        c_IEnumerator2 t_=m_children.p_ObjectEnumerator();
        while(t_.p_HasNext()){
            c_Node2d t_child=t_.p_NextObject();
            t_child.p_setScene(t_newScene);
        }
        if(m__visible){
            bb_director.g_invalidated = true;
        }
    }
    /**
     * Re-sorts in the parent unless the parent skips sorting, as p_addChild does.
     */
    public final void p_setZOrder(int t_value){
        if(m__zOrder==t_value){
            return;
        }
        m__zOrder=t_value;
        // p_addChild2 sets zOrder before the child has a parent, so for that path the sort happens
        // inside p_addChild.
        if(p_parent2()!=null && !p_parent2().m__skipSorting){
            p_parent2().p_sortChildren2(this);
        }
        if(m__visible){
            bb_director.g_invalidated = true;
        }
    }
    /**
     * Assumes the rest of the list is sorted. If a neighbor is out of order, the child is removed
     * and reinserted before the first greater zOrder, so it goes after existing equal values. For
     * example, [0,2,5] plus 3 at the end becomes [0,2,3,5].
     */
    public final void p_sortChildren(c_Node2d t_child,int t_index){
        boolean t_inOrder=true;
        if(t_index>0){
            c_Node2d t_neighbor=m_children.p_Get2(t_index-1);
            t_inOrder=m_children.p_Comparator().p_Compare3(t_neighbor,t_child)<=0;
        }
        if(t_inOrder && t_index<m_children.p_Size()-1){
            c_Node2d t_neighbor2=m_children.p_Get2(t_index+1);
            t_inOrder=m_children.p_Comparator().p_Compare3(t_neighbor2,t_child)>=0;
        }
        if(t_inOrder){
            return;
        }
        m_children.p_RemoveAt(t_index);
        int t_newIndex=m_children.p_Size();
        for(int t_i=0;t_i<m_children.p_Size();t_i=t_i+1){
            c_Node2d t_node=m_children.p_Get2(t_i);
            if(m_children.p_Comparator().p_Compare3(t_node,t_child)>0){
                t_newIndex=t_i;
                break;
            }
        }
        m_children.p_Insert4(t_newIndex,t_child);
        if(m__visible){
            bb_director.g_invalidated = true;
        }
    }
    public final void p_sortChildren2(c_Node2d t_child){
        // A node that is not a child is ignored.
        int t_index=m_children.p_IndexOf(t_child);
        if(t_index>=0){
            p_sortChildren(t_child,t_index);
        }
    }
    public final void p_addChild(c_Node2d t_child){
        if(t_child==null){
            return;
        }
        // Scene and parent are set before the append, then sorting starts from the last slot.
        t_child.p_setScene(m__scene);
        t_child.p_parent(this);
        m_children.p_Add4(t_child);
        if(!m__skipSorting){
            p_sortChildren(t_child,m_children.p_Size()-1);
        }
        if(m__visible){
            bb_director.g_invalidated = true;
        }
    }
    public final void p_addChild2(c_Node2d t_child,int t_zOrder){
        if(t_child==null){
            return;
        }
        t_child.p_setZOrder(t_zOrder);
        p_addChild(t_child);
    }
    public final void p_removeChild(c_Node2d t_child){
        if(t_child==null){
            return;
        }
        // The parent link is cleared only if it points here; the scene link stays.
        if(t_child.p_parent2()==this){
            t_child.p_parent(null);
        }
        m_children.p_Remove3(t_child);
        if(m__visible){
            bb_director.g_invalidated = true;
        }
    }
    public final void p_removeAllChildren(){
        // The removed children keep their parent and scene links.
        m_children.p_Clear();
        if(m__visible){
            bb_director.g_invalidated = true;
        }
    }
}
