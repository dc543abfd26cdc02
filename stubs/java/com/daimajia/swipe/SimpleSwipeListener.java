// Stand-in for AndroidSwipeLayout's SimpleSwipeListener (com.daimajia.swipe), which no registry
// serves here in a version that resolves. Empty SwipeListener; override the events wanted.
package com.daimajia.swipe;

public class SimpleSwipeListener implements SwipeLayout.SwipeListener {

    @Override
    public void onStartOpen(SwipeLayout layout) {
    }

    @Override
    public void onOpen(SwipeLayout layout) {
    }

    @Override
    public void onStartClose(SwipeLayout layout) {
    }

    @Override
    public void onClose(SwipeLayout layout) {
    }
}
