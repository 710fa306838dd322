/*
 * Counts updates as a listener on the main rect, which Restart attaches it to. Once the count
 * reaches the target, it notifies its finish listeners from inside the tree update.
 */
package GameAdapters;

import Shapes.Urect;

import java.util.ArrayList;

/**
 * Counts ms + second * 1000 updates of the main rect from Restart(), then calls each listener
 * once.
 */
public class Timer implements Urect.UpdateListner {

	int time, count;
	ArrayList<TimerFinishListner> listners = new ArrayList<TimerFinishListner>();

	public Timer(int ms, int second) {
		// Example: Timer(500, 2) waits 2500 updates, about 2.5 s of game time.
		time = ms + second * 1000;
	}

	public void OnTimerFinishCounting(TimerFinishListner listner) {
		listners.add(listner);
	}

	public void Restart() {
		count = 0;
		// Removing first keeps a repeated Restart from attaching the timer twice, which would
		// count two per update.
		GameAdapter.GetMainRect().removeUpdateListner(this);
		GameAdapter.GetMainRect().OnUpdateListner(this);
	}

	@Override
	public void Update(Urect Curentobj) {
		if (++count >= time) {
			// Detached before the listeners run, so a listener may call Restart to count again.
			Curentobj.removeUpdateListner(this);
			for (TimerFinishListner l : listners) {
				l.DoWork(this);
			}
		}
	}

	public interface TimerFinishListner {
		void DoWork(Timer t);
	}
}
