/*
 * Keeps the game-over board and restart button in one holder, parked a screen height up until
 * Show. Show picks the board art, settles the score, fills both labels, brings the holder back and
 * fades it in. A press on the restart button runs Restart, which hides both panels and starts the
 * next round.
 */
package Layout;

import Animations.Fade;

import GameAdapters.Screen;

import Media.Media_2;

import Score.ScoreAdapter;

import Shapes.ULabel;
import Shapes.Uimage;
import Shapes.Urect;

import Transition.Transition_Type;

import android.graphics.Color;
import android.graphics.Paint;

/**
 * Score board and restart button, above the revive offer. Hide moves Holder one screen height up,
 * as watchAndRevive does.
 */
public class GameOver_Layout {

	public static Urect Holder;
	public static Uimage Board, RestartBtn;
	public static ULabel ScoreLabel, BestLabel;

	public static void init() {
		Holder = Urect.CreateHolder(true);
		double w = Screen.Width / 3.0;
		double h = Media_2.GetHeightOfImg(w, Media_2.RestartBtn);
		// The top is half the screen height minus the button height, so the button's bottom sits
		// on the screen's vertical centre.
		RestartBtn = new Uimage(Screen.Width / 2.0 - w / 2, Screen.Height / 2.0 - h, w, h, Media_2.RestartBtn);
		w = Screen.Width * 0.7;
		h = Media_2.GetHeightOfImg(w, Media_2.GameOverScoreBoard);
		// The button is not in the holder yet, so getTop is its own top. The board ends Width/40
		// above it.
		Board = new Uimage(Screen.Width / 2.0 - w / 2, RestartBtn.getTop() - h - Screen.Width / 40.0, w, h,
				Media_2.GameOverScoreBoard);
		// Board must exist first, because the labels are its children. Each label is a third of
		// its height and sits in its middle or lower third.
		ScoreLabel = CreateLabel(h / 3);
		BestLabel = CreateLabel(h * 2 / 3);
		Holder.AddChild(Board);
		Holder.AddChild(RestartBtn);

		RestartBtn.addOnClickDownListner(new Urect.ClickDownListner() {
			@Override
			public void OnClickDownDo(Urect curentRect, double X, double Y) {
				Restart();
			}
		});
		// Parking the holder off screen also blocks taps, since Click drops any point outside the
		// holder's bounds.
		Hide();
	}

	private static ULabel CreateLabel(double top) {
		ULabel label = new ULabel(0, top, Board.Width(), Board.Height() / 3, "0");
		label.setColor(Color.WHITE);
		// Integer division: a 320 px screen gives text size 22.
		label.SetTextSize(Screen.Width / 14);
		label.setTextAlign(Paint.Align.CENTER);
		Board.AddChild(label);
		return label;
	}

	/**
	 * The new-best board shows when the score beats the stored best, before GameOver stores it.
	 */
	public static void Show() {
		Board.setImage(ScoreAdapter.ScoreValue > ScoreAdapter.BestScore ? Media_2.newBestScoreBoad
				: Media_2.GameOverScoreBoard);
		ScoreAdapter.GameOver();
		ScoreLabel.setText("SCORE " + ScoreAdapter.ScoreValue);
		BestLabel.setText("BEST " + ScoreAdapter.BestScore);
		Holder.setTop(0);
		// The holder keeps alpha 255 after a fade, so each Show fades up from 0 again.
		new Fade(Holder, 0, 255, 300, Transition_Type.Special4);
		watchAndRevive.Show();
	}

	public static void Hide() {
		Holder.setTop(-Screen.Height);
	}

	/**
	 * A new round; a revived one keeps its score.
	 */
	public static void Restart() {
		Hide();
		watchAndRevive.Hide();
		PlayerLayout.Restart();
		TowerAndEnemysLayout.NewTowerGameOver();
		// Revive must be read before it is cleared below. Clearing it makes the next game over a
		// full reset unless the player revives again.
		if (!watchAndRevive.Revive) {
			ScoreAdapter.Restart();
		}
		watchAndRevive.Revive = false;
	}
}
