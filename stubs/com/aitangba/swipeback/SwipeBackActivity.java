// Stand-in for the swipe-back library, which no registry serves: a plain Activity.
package com.aitangba.swipeback;

public class SwipeBackActivity extends android.app.Activity {
}
