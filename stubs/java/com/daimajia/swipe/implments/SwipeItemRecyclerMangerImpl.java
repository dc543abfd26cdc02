// Stand-in for AndroidSwipeLayout's SwipeItemRecyclerMangerImpl (com.daimajia.swipe.implments),
// which no registry serves here in a version that resolves. The app only declares fields of this
// type and never creates or calls one.
package com.daimajia.swipe.implments;

public class SwipeItemRecyclerMangerImpl {
}
