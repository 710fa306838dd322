/*
 * Manages the tower on the right and the enemy standing on it: it places the tower at a random
 * height, shakes it when hit, tests rocket overlaps, fires the enemy's return shot, and replaces
 * the tower after a kill. The tower's v1, v2 and speedx drive the shake. While the tower slides
 * in, v1 holds its target left edge instead. PlayerLayout's rocket calls Collid, ColidWithEnemy,
 * Hited, KillEnemy and AimAndShoot. This class calls back into PlayerLayout's stand, Die and
 * BiggExplodeIn. headShot is set here and cleared by the rocket.
 */
package Layout;

import Animations.Fade;

import GameAdapters.Screen;

import GameObjects.Enemy;

import Media.Media_2;

import Score.ScoreAdapter;

import Shapes.Uimage;
import Shapes.Urect;

import Transition.Transition_Type;

import sound.SoundAdapter;

public class TowerAndEnemysLayout {

	public static Urect Holder;
	public static Enemy enemy;
	public static Uimage Tower;
	public static boolean headShot = false;

	public static void init() {
		Holder = Urect.CreateHolder(true);
		// The top lies between FloorY - W/6 and FloorY - 2W/3. On a 1200-wide screen that is 200
		// to 800 above the floor, and the 1.3W-tall tower reaches below the floor.
		Tower = new Uimage(Screen.Width * 0.7,
				MainLayout.FloorY - (Screen.Width / 6.0) - (Math.random() * Screen.Width / 2.0), Screen.Width / 10.0,
				Screen.Width * 1.3, Media_2.Tower1);
		// The enemy is a child of the tower, centred on it and raised W/12 above its top.
		enemy = new Enemy(Tower.Width() / 2 - (Screen.Width / 30.0), -(Screen.Width / 12.0), Screen.Width / 15.0,
				Screen.Width / 10.0, Media_2.enimy1, Media_2.boulet1, Media_2.enimybazooka1, Media_2.enemy1deead);
		Holder.AddChild(Tower);
		Tower.AddChild(enemy);

		Tower.OnUpdateListner(new Urect.UpdateListner() {
			@Override
			public void Update(Urect Curentobj) {
				if (Curentobj.v1 < 2) {
					UpdatHit();
				}
			}
		});
	}

	/**
	 * Replaces the tower without calling PlayerLayout.stand when it arrives.
	 */
	public static void NewTowerGameOver() {
		if (Tower != null) {
			Tower.Delete();
		}
		GenerateNewTowerWithoutStand();
	}

	public static void GenerateNewTowerWithoutStand() {
		Tower = new Uimage(Screen.Width, MainLayout.FloorY - (Screen.Width / 6.0) - (Math.random() * Screen.Width / 2.0),
				Screen.Width / 10.0, Screen.Width * 1.3, Media_2.Tower1);
		enemy = new Enemy(Tower.Width() / 2 - (Screen.Width / 30.0), -(Screen.Width / 12.0), Screen.Width / 15.0,
				Screen.Width / 10.0, Media_2.enimy1, Media_2.boulet1, Media_2.enimybazooka1, Media_2.enemy1deead);
		Holder.AddChild(Tower);
		Tower.AddChild(enemy);

		// The new tower enters at x = Screen.Width and moves by WalkSpeed until its left edge is
		// at or below 0.7W, so WalkSpeed must be negative for it to arrive.
		Tower.v1 = Screen.Width * 0.7;
		Tower.OnUpdateListner(new Urect.UpdateListner() {
			@Override
			public void Update(Urect Curentobj) {
				Curentobj.setLeft(Curentobj.getLeft() + MainLayout.WalkSpeed);
				if (Curentobj.getLeft() <= Curentobj.v1) {
					Curentobj.removeUpdateListner(this);
				}
			}
		});

		// v1 stays at 0.7W after arrival, which keeps the shake idle until Hited resets v1 to 0.
		Tower.OnUpdateListner(new Urect.UpdateListner() {
			@Override
			public void Update(Urect Curentobj) {
				if (Curentobj.v1 < 2) {
					UpdatHit();
				}
			}
		});
	}

	public static void GenerateNewTower() {
		Tower = new Uimage(Screen.Width, MainLayout.FloorY - (Screen.Width / 6.0) - (Math.random() * Screen.Width / 2.0),
				Screen.Width / 10.0, Screen.Width * 1.3, Media_2.Tower1);
		enemy = new Enemy(Tower.Width() / 2 - (Screen.Width / 30.0), -(Screen.Width / 12.0), Screen.Width / 15.0,
				Screen.Width / 10.0, Media_2.enimy1, Media_2.boulet1, Media_2.enimybazooka1, Media_2.enemy1deead);
		Holder.AddChild(Tower);
		Tower.AddChild(enemy);

		Tower.v1 = Screen.Width * 0.7;
		Tower.OnUpdateListner(new Urect.UpdateListner() {
			@Override
			public void Update(Urect Curentobj) {
				Curentobj.setLeft(Curentobj.getLeft() + MainLayout.WalkSpeed);
				if (Curentobj.getLeft() <= Curentobj.v1) {
					Curentobj.removeUpdateListner(this);
					// Putting the player back in Standing lets taps aim again.
					PlayerLayout.stand();
				}
			}
		});

		Tower.OnUpdateListner(new Urect.UpdateListner() {
			@Override
			public void Update(Urect Curentobj) {
				if (Curentobj.v1 < 2) {
					UpdatHit();
				}
			}
		});
	}

	/**
	 * Shakes the tower: 70 frames to the right by speedx, then 70 back, then phase 2, which does
	 * nothing. With speedx = W/6000 on a 1200-wide screen the tower moves 0.2 per frame, 14 units
	 * each way.
	 */
	protected static void UpdatHit() {
		if (Tower.v1 == 0) {
			if (Tower.v2 < 70) {
				Tower.v2++;
				Tower.setLeft((Tower.getLeft() + Tower.speedx));
			} else {
				Tower.v2 = 0;
				Tower.v1 = 1;
			}
		} else if (Tower.v1 == 1) {
			if (Tower.v2 < 70) {
				Tower.v2++;
				Tower.setLeft((Tower.getLeft() - Tower.speedx));
			} else {
				Tower.v2 = 0;
				Tower.v1 = 2;
			}
		}
	}

	/**
	 * True when one horizontal edge of rect lies inside the tower and one vertical edge lies
	 * between the tower's top plus half its width and its bottom. The strip above that is left to
	 * ColidWithEnemy.
	 */
	public static boolean Collid(Urect rect) {
		if (((rect.getLeft() > Tower.getLeft() && rect.getLeft() <= Tower.getRight())
				|| (rect.getRight() > Tower.getLeft() && rect.getRight() < Tower.getRight()))
				&& ((rect.getTop() > Tower.getTop() + Tower.Width() / 2 && rect.getTop() <= Tower.getBottom())
						|| (rect.getBottom() > Tower.getTop() + Tower.Width() / 2
								&& rect.getBottom() < Tower.getBottom()))) {
			return true;
		}
		return false;
	}

	public static void Hited() {
		Tower.v1 = 0;
		Tower.speedx = Screen.Width / 6000.0;
		Tower.v2 = 0;
	}

	/**
	 * The band runs from Width / 1.6 above the tower top down to the enemy's bottom. With a tower
	 * 100 wide whose top is at 500, it starts at 437.5, and a rect whose top is above 475 counts
	 * as a headshot.
	 */
	public static boolean ColidWithEnemy(Urect rect) {
		if (((rect.getLeft() > Tower.getLeft() && rect.getLeft() <= Tower.getRight())
				|| (rect.getRight() > Tower.getLeft() && rect.getRight() < Tower.getRight()))
				&& ((rect.getTop() > Tower.getTop() - Tower.Width() / 1.6 && rect.getTop() <= enemy.getBottom())
						|| (rect.getBottom() > Tower.getTop() - Tower.Width() / 1.6
								&& rect.getBottom() < enemy.getBottom()))) {
			if (rect.getTop() < Tower.getTop() - Tower.Width() / 4) {
				headShot = true;
				enemy.Body.setImage(enemy.Dead);
				Uimage coin = new Uimage(enemy.getLeft(), enemy.getTop(), enemy.Width() / 1.4, enemy.Width() / 1.4,
						Media_2.coin);
				coin.speedy = -(Screen.Width / 1400.0);
				coin.speedx = -(Screen.Width / 1000.0);
				coin.v1 = 0;
				Holder.AddChild(coin);
				coin.OnUpdateListner(new Urect.UpdateListner() {
					@Override
					public void Update(Urect Curentobj) {
						// The coin fades by 0.4 alpha per frame after 300 frames and bounces off
						// the floor at 70% speed. It is deleted at 1200 frames.
						if (Curentobj.v1 >= 300) {
							Curentobj.setAlpha(Curentobj.getAlpha() - 0.4);
						}
						Curentobj.setTop(Curentobj.getRelativeTop() + Curentobj.speedy);
						Curentobj.setLeft(Curentobj.getRelativeLeft() + Curentobj.speedx);

						Curentobj.v1++;
						Curentobj.speedy = Curentobj.speedy + (MainLayout.Gravity * 4);
						if (Curentobj.getBottom() >= MainLayout.FloorY && Curentobj.speedy > 0) {
							Curentobj.speedy = Curentobj.speedy * -0.7;
						}
						if (Curentobj.v1 >= 1200) {
							Curentobj.removeUpdateListner(this);
							Curentobj.Delete();
						}
					}
				});
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * The enemy turns its bazooka (drawn pointing left) to the player and fires its shell straight
	 * at it; the shell reaching the player kills it.
	 */
	public static void AimAndShoot() {
		// A dead enemy does not shoot back.
		if (enemy.State == Enemy.EnemyState.Dead) {
			return;
		}
		double dx = PlayerLayout.player.GetCenterX() - enemy.Bazouka.GetCenterX();
		double dy = PlayerLayout.player.getCenterY() - enemy.Bazouka.getCenterY();
		double angle = Math.atan2(dy, dx);
		// The enemy's bazooka image points left, so 180 degrees is subtracted.
		enemy.Bazouka.setRotate(Math.toDegrees(angle) - 180);
		double w = Screen.Width / 10.0;
		Uimage boulet = new Uimage(enemy.Bazouka.GetCenterX() - w / 2, enemy.Bazouka.getCenterY() - w / 4, w, w / 2,
				enemy.Boulet);
		boulet.setRotate(Math.toDegrees(angle));
		// The shell flies at W/600 per frame toward the player's centre at the moment of firing
		// and does not track.
		boulet.speedx = Math.cos(angle) * Screen.Width / 600.0;
		boulet.speedy = Math.sin(angle) * Screen.Width / 600.0;
		Holder.AddChild(boulet);
		SoundAdapter.PlayShot();
		boulet.OnUpdateListner(new Urect.UpdateListner() {
			@Override
			public void Update(Urect Curentobj) {
				Curentobj.setLeft(Curentobj.getLeft() + Curentobj.speedx);
				Curentobj.setTop(Curentobj.getTop() + Curentobj.speedy);
				// Only the horizontal position is tested: the player dies as soon as the shell's
				// left edge crosses the player's right edge.
				if (Curentobj.getLeft() <= PlayerLayout.player.getRight()) {
					Curentobj.Delete();
					PlayerLayout.BiggExplodeIn(Curentobj.GetCenterX(), Curentobj.getCenterY());
					PlayerLayout.Die();
				}
			}
		});
	}

	public static void KillEnemy() {
		// headShot is still set here, because ColidWithEnemy raises it in the same frame before
		// KillEnemy runs.
		if (headShot == false) {
			ScoreAdapter.AddScore(1);
			ScoreAdapter.ShowNotification("+1 PT");
		} else {
			ScoreAdapter.AddScore(2);
			ScoreAdapter.AddCoins(1);
			ScoreAdapter.ShowNotification("HEADSHOT +2 PTs");
		}
		enemy.State = Enemy.EnemyState.Dead;
		enemy.speedx = Screen.Width / 2000.0;
		enemy.speedy = -(Screen.Width / 2000.0);
		enemy.speedr = 1;

		enemy.Bazouka.speedx = -(Screen.Width / 4000.0);
		enemy.Bazouka.speedy = -(Screen.Width / 1900.0);
		enemy.Bazouka.speedr = -0.65;

		// walking keeps the landing rocket from restoring Standing. GenerateNewTower's arrival
		// calls stand instead.
		PlayerLayout.state = PlayerLayout.PlayerState.walking;
		new Fade(enemy, 255, 0, 1000, Transition_Type.Special4, 100);
		enemy.OnUpdateListner(new Urect.UpdateListner() {
			@Override
			public void Update(Urect Curentobj) {
				// The cast holds because this listener is registered on enemy.
				Enemy e = (Enemy) Curentobj;
				// for body
				e.speedy = e.speedy + MainLayout.Gravity;
				e.Body.setLeft(e.Body.getRelativeLeft() + e.speedx);
				e.Body.setTop(e.Body.getRelativeTop() + e.speedy);
				e.Body.setRotate(e.Body.getRotate() + e.speedr);

				// for Bazooka
				e.Bazouka.speedy = e.Bazouka.speedy + MainLayout.Gravity;
				e.Bazouka.setLeft(e.Bazouka.getRelativeLeft() + e.Bazouka.speedx);
				e.Bazouka.setTop(e.Bazouka.getRelativeTop() + e.Bazouka.speedy);
				e.Bazouka.setRotate(e.Bazouka.getRotate() + e.Bazouka.speedr);

				// for delete

				if (e.getTop() > MainLayout.FloorY || e.getLeft() > Screen.Width || e.getAlpha() <= 0) {
					e.removeUpdateListner(this);
					e.Delete();
				}
			}
		});

		Tower.speedx = -(Screen.Width / 700.0);
		// Scrolls the tower off by WalkSpeed. Once its right edge passes 0, it is deleted and
		// GenerateNewTower slides in the next one.
		Tower.OnUpdateListner(new Urect.UpdateListner() {
			@Override
			public void Update(Urect Curentobj) {
				Curentobj.setLeft(Curentobj.getLeft() + MainLayout.WalkSpeed);
				if (Curentobj.getRight() <= 0) {
					Curentobj.Delete();
					GenerateNewTower();
				}
			}
		});
	}
}
