/*
 * Drives a horizontal drag of one view for the SwipeDismissBehavior held in behavior. Capture in i
 * records the pointer and the view's left edge in initialLeft. The clamp in a, the fade in k and
 * the release in l all measure from that edge. p accepts a new capture only while no pointer is
 * held or the same pointer returns. On release, l chooses between a target one width past
 * initialLeft and initialLeft itself. It then posts a v0_2 if behavior.a.o accepts that target, or
 * reports a dismissal to behavior.b directly if it does not.
 */
package ui.swipe;

import android.view.View;
import android.view.ViewParent;

import androidx.lifecycle.v0_2;

import com.google.android.gms.internal.play_billing.j0_2;
import com.google.android.material.behavior.SwipeDismissBehavior;

import n6.l_2;
import n6.r_2;

import p2.f_2;

public final class SwipeDismissDragCallback extends j0_2 {
	public final SwipeDismissBehavior behavior;
	public int initialLeft;
	/**
	 * -1 means no pointer is captured; l resets the field to -1 on release.
	 */
	public int activePointerId = -1;

	public SwipeDismissDragCallback(SwipeDismissBehavior swipeDismissBehavior) {
		this.behavior = swipeDismissBehavior;
	}

	// Clamps the horizontal drag position to the range allowed by the swipe direction.
	@Override
	public final int a(View view, int i) {
		// Layout direction 1 is View.LAYOUT_DIRECTION_RTL. Under it, modes 0 and 1 swap which side
		// they allow.
		boolean z = view.getLayoutDirection() == 1;
		int i2 = this.behavior.e;
		int min;
		int max;
		if (i2 == 0) {
			if (z) {
				min = this.initialLeft - view.getWidth();
				max = this.initialLeft;
			} else {
				min = this.initialLeft;
				max = view.getWidth() + min;
			}
		} else if (i2 != 1) {
			// Any value of behavior.e other than 0 or 1 allows one full width in either direction.
			min = this.initialLeft - view.getWidth();
			max = this.initialLeft + view.getWidth();
		} else if (z) {
			min = this.initialLeft;
			max = view.getWidth() + min;
		} else {
			min = this.initialLeft - view.getWidth();
			max = this.initialLeft;
		}
		// For example, with mode 0, left-to-right layout, initialLeft 0 and width 300, a requested
		// left of -40 clamps to 0 and 350 clamps to 300.
		return Math.min(Math.max(min, i), max);
	}

	// Vertical position never changes.
	@Override
	public final int b(View view, int i) {
		return view.getTop();
	}

	@Override
	public final int f(View view) {
		return view.getWidth();
	}

	// Remembers the captured pointer and start position, and stops the parent from intercepting touches.
	@Override
	public final void i(View view, int i) {
		this.activePointerId = i;
		this.initialLeft = view.getLeft();
		ViewParent parent = view.getParent();
		if (parent != null) {
			SwipeDismissBehavior swipeDismissBehavior = this.behavior;
			// behavior.d is true only for the duration of requestDisallowInterceptTouchEvent, so
			// only code reached from inside that call sees it set.
			swipeDismissBehavior.d = true;
			parent.requestDisallowInterceptTouchEvent(true);
			swipeDismissBehavior.d = false;
		}
	}

	// Pauses the dismiss timeout while dragging and restores it when idle.
	@Override
	public final void j(int i) {
		f_2 dismissListener = this.behavior.b;
		if (dismissListener != null) {
			// State 0 makes the e call and states 1 or 2 the d call on r_2.b(), both with the same
			// t value; any other state does nothing.
			if (i == 0) {
				r_2.b().e(((l_2) dismissListener.C).t);
			} else if (i == 1 || i == 2) {
				r_2.b().d(((l_2) dismissListener.C).t);
			}
		}
	}

	// Fades the view out between the alpha start and end swipe distances.
	@Override
	public final void k(View view, int i, int i2) {
		float width = (float) view.getWidth();
		float alphaStartSwipeDistance = width * this.behavior.g;
		float alphaEndSwipeDistance = view.getWidth() * this.behavior.h;
		float abs = (float) Math.abs(i - this.initialLeft);
		if (abs <= alphaStartSwipeDistance) {
			view.setAlpha(1.0f);
		} else if (abs >= alphaEndSwipeDistance) {
			view.setAlpha(0.0f);
		} else {
			// For example, width 200 with g 0.1 and h 0.6 gives a fade from 20 to 120 px, so at 70
			// px alpha is 1 - 50/100 = 0.5.
			view.setAlpha(Math.min(Math.max(0.0f, 1.0f - ((abs - alphaStartSwipeDistance) / (alphaEndSwipeDistance - alphaStartSwipeDistance))), 1.0f));
		}
	}

	// Decides whether the release dismisses the view and settles it at the matching position.
	@Override
	public final void l(View view, float xVelocity, float yVelocity) {
		int i;
		boolean z;
		this.activePointerId = -1;
		int width = view.getWidth();
		// A non-zero x velocity decides by direction alone; only a zero velocity falls back to the
		// distance test.
		if (xVelocity != 0.0f) {
			int layoutDirection = view.getLayoutDirection();
			boolean z2 = layoutDirection == 1;
			int i2 = this.behavior.e;
			if (i2 != 2) {
				boolean z3 = false;
				if (i2 == 0) {
					if (z2) {
						if (xVelocity < 0.0f) {
							z3 = true;
						}
					} else if (xVelocity > 0.0f) {
						z3 = true;
					}
					z = z3;
				} else if (i2 != 1) {
					// Modes other than 0, 1 and 2 never dismiss on a fling.
					z = false;
				} else {
					if (z2) {
						if (xVelocity > 0.0f) {
							z3 = true;
						}
					} else if (xVelocity < 0.0f) {
						z3 = true;
					}
					z = z3;
				}
			} else {
				z = true;
			}
		} else {
			int left = view.getLeft() - this.initialLeft;
			int round = Math.round(((float) view.getWidth()) * this.behavior.f);
			// For example, width 300 and f 0.5 give round 150, so a release 150 px or more from
			// initialLeft dismisses.
			z = Math.abs(left) >= round;
		}
		if (z) {
			// A leftward fling targets initialLeft - width. Otherwise the side is taken from where
			// the view sits relative to initialLeft.
			if (!(xVelocity < 0.0f)) {
				if (view.getLeft() >= this.initialLeft) {
					i = this.initialLeft + width;
				} else {
					i = this.initialLeft - width;
				}
			} else {
				i = this.initialLeft - width;
			}
		} else {
			i = this.initialLeft;
		}
		// When o returns true, v0_2 runs on the next animation frame with the dismiss decision z.
		if (this.behavior.a.o(i, view.getTop())) {
			v0_2 v0 = new v0_2(this.behavior, view, z);
			view.postOnAnimation(v0);
		} else if (z) {
			f_2 dismissListener = this.behavior.b;
			if (dismissListener != null) {
				dismissListener.z(view);
			}
		}
	}

	@Override
	public final boolean p(View view, int i) {
		// A second pointer cannot capture while another holds the view; otherwise behavior.r
		// decides.
		return this.activePointerId == -1 || this.activePointerId == i ? this.behavior.r(view) : false;
	}
}
