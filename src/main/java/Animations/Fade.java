/*
 * Animates a rect's alpha as an update listener. The constructor attaches it to the target, so it
 * advances only while the tree update reaches that rect. It detaches itself once it has set the
 * last value.
 */
package Animations;

import Shapes.Urect;

import Transition.Transition_Type;

/**
 * After delay updates, moves the target's alpha from -> to over ms updates (one update a
 * millisecond), ending exactly on to.
 */
public class Fade implements Urect.UpdateListner {

	double from, to;
	/**
	 * time counts every update received, including those spent waiting out delay.
	 */
	int ms, delay, time;

	public Fade(Urect target, double from, double to, int ms, Transition_Type type) {
		this(target, from, to, ms, type, 0);
	}

	public Fade(Urect target, double from, double to, int ms, Transition_Type type, int delay) {
		this.from = from;
		this.to = to;
		this.ms = ms;
		this.delay = delay;
		target.OnUpdateListner(this);
	}

	@Override
	public void Update(Urect Curentobj) {
		// Pre-increment makes the first update time 1. With delay 50, updates 1 to 49 leave alpha
		// alone and update 50 sets it to from, since t is 0.
		if (++time < delay) {
			return;
		}
		// Example: from 0, to 200, ms 100, delay 50. Update 100 gives t 0.5 and alpha 100; update
		// 150 gives t 1, alpha 200 and detaches.
		double t = Math.min(1, (time - delay) / (double) ms);
		Curentobj.setAlpha(from + (to - from) * t);
		if (t == 1) {
			Curentobj.removeUpdateListner(this);
		}
	}
}
