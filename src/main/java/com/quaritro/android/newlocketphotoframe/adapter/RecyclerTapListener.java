/*
 * Turns single taps on RecyclerView children into item-click callbacks. Every intercepted touch
 * event on a child is passed to a GestureDetector. When the detector reports a tap-up, the child
 * under the touch and its adapter position go to the listener. The listener never claims events,
 * so scrolling and the children's own click handling still proceed.
 */
package com.quaritro.android.newlocketphotoframe.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerTapListener implements RecyclerView.OnItemTouchListener
{
    private TapItemClickListener listener;
    GestureDetector gestureDetector;

    public RecyclerTapListener(Context context, TapItemClickListener listener)
    {
        this.listener = listener;
        // Returning true makes the detector's onTouchEvent return true for the UP event that ends
        // a single tap.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener()
        {
            @Override
            public boolean onSingleTapUp(MotionEvent e)
            {
                return true;
            }
        });
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept)
    {
        // DO NOTHING
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e)
    {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // Because of short-circuiting, the detector is fed only events that land on a child while
        // a listener is set.
        if (child != null && listener != null && gestureDetector.onTouchEvent(e))
        {
            // getChildAdapterPosition can return -1 while the child's adapter position is not yet
            // known.
            listener.onItemClick(child, rv.getChildAdapterPosition(child));
        }
        // Always false, so the RecyclerView keeps receiving and handling the whole gesture.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e)
    {
        // DO NOTHING
    }

    public interface TapItemClickListener
    {
        public void onItemClick(View view, int position);
    }
}
