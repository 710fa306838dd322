/*
 * Runs the player's side of a round: it builds the chosen player and its bazooka in a holder rect,
 * turns taps on the main rect into aiming and shooting, and animates the rocket and the explosion
 * particles. The shared state field decides what a tap does. A press while waiting to restart
 * hides the front layout, a press while Standing starts aiming, and a release while Aiming shoots.
 * Shoot checks hits through TowerAndEnemysLayout's Collid and ColidWithEnemy, and triggers its
 * AimAndShoot on a miss. That class in turn calls stand, Die and BiggExplodeIn here, and writes
 * state directly.
 */
package Layout;

import GameAdapters.GameAdapter;
import GameAdapters.Screen;

import GameObjects.Player;

import Media.Media_2;

import Shapes.Uimage;
import Shapes.Urect;

import config.config_2;

import sound.SoundAdapter;

public class PlayerLayout {

	/**
	 * Parent of every sprite this class adds. SelectPlayer clears it, so rockets and particles
	 * last only until the next selection or restart.
	 */
	public static Urect Holder;
	public static Player player;
	public static Uimage bazzoka;
	/**
	 * Written here and also by TowerAndEnemysLayout.KillEnemy, which sets walking. The click
	 * listeners read it to decide between hiding the front layout, aiming and shooting.
	 */
	public static PlayerState state;
	/**
	 * Kept in a field so StartAiming and Shoot can add and remove this exact listener instance on
	 * the bazooka.
	 */
	public static Urect.UpdateListner AimingUpdate;

	/**
	 * Order matters: Holder must exist before SelectPlayer clears and fills it, and
	 * GeneratePlayers must fill PlayersList before SwitchToSelectedPlayer indexes it.
	 */
	public static void init() {
		state = PlayerState.waitingtorestart;
		Holder = Urect.CreateHolder(true);
		GeneratePlayers();
		SwitchToSelectedPlayer();
		SetUpClickEvents();
	}

	public static void SwitchToSelectedPlayer() {
		// SelectedIndex must be a valid index into PlayersList, or get throws.
		SelectPlayer(Player.PlayersList.get(Player.SelectedIndex));
	}

	public static void GeneratePlayers() {
		config_2.GeneratePlayers();
	}

	/**
	 * Sizes the player from the screen width. On a 1200-wide screen h = 100 and w ≈ 76.9, and the
	 * player's bottom rests on FloorY at x = 120. Players are appended, so a list index follows
	 * creation order.
	 */
	public static Player CreatePlayer(int player_stand, int player_head, int player_step1, int player_step2,
			int player_dead, int bazzoka, int roketPic, int CoinsToUnlcok) {
		double h = Screen.Width / 12.0;
		double w = h / 1.3;
		Player p = new Player(Screen.Width / 10.0, MainLayout.FloorY - h, w, h, player_stand, player_head, player_step1,
				player_step2, player_dead, bazzoka, roketPic, CoinsToUnlcok);
		Player.PlayersList.add(p);
		return p;
	}

	private static void SetUpClickEvents() {
		GameAdapter.GetMainRect().addOnClickDownListner(new Urect.ClickDownListner() {
			@Override
			public void OnClickDownDo(Urect curentRect, double X, double Y) {
				if (state == PlayerState.waitingtorestart) {
					System.out.println("AAAA");
					FrontLayout.Hide();
				} else if (state == PlayerState.Standing) {
					System.out.println("BBBB");
					StartAiming();
				}
			}
		});
		GameAdapter.GetMainRect().addOnClickUpListner(new Urect.ClickUpListner() {

			@Override
			public void OnClickUpDo(Urect CurentRect, double X, double Y) {
				if (state == PlayerState.Aiming) {
					Shoot();
				}
			}
		});
	}

	/**
	 * Removing the listener before adding it means repeated calls never stack two aiming
	 * listeners, which would double the turn rate. Rotation restarts at 0 each time.
	 */
	public static void StartAiming() {
		SoundAdapter.PlayReload();
		state = PlayerState.Aiming;
		bazzoka.setRotate(0);
		bazzoka.removeUpdateListner(AimingUpdate);
		bazzoka.OnUpdateListner(AimingUpdate);
	}

	public static void Shoot() {
		SoundAdapter.PlayShot();
		state = PlayerState.shooting;
		bazzoka.removeUpdateListner(AimingUpdate);
		// Setting v1 and v2 to 0 starts the bazooka's recoil sequence in setupUpdateEvent: 50
		// frames sliding left, 50 back, then following the player again.
		bazzoka.v1 = 0;
		bazzoka.v2 = 0;
		double w = Screen.Width / 10.0;
		double h = w / 2;
		// The rocket is a tenth of the screen wide and half as tall, centred on the bazooka and
		// raised by a sixth of the player's width.
		Uimage boulet = new Uimage(bazzoka.GetCenterX() - w / 2, bazzoka.getCenterY() - (h / 2) - player.Width() / 6, w,
				h, player.Roket);
		Holder.AddChild(boulet);
		// degrees to radians
		boulet.v1 = boulet.v1 + (((Screen.Width / 600.0) * Math.cos(-bazzoka.getRotate() * 0.01745329252)));
		boulet.v2 = boulet.v2 + -(((Screen.Width / 600.0) * Math.sin(-bazzoka.getRotate() * 0.01745329252)));
		boulet.speedx = 0;
		// Advances the rocket 60 steps at once so it starts ahead of the muzzle. At a speed of 2
		// per frame that is 120 units along the barrel, and ExplodeIn puts the muzzle flash there.
		for (int i = 0; i < 60; i++) {
			boulet.setLeft(boulet.getLeft() + boulet.v1);
			boulet.setTop(boulet.getTop() + boulet.v2);
		}

		ExplodeIn(boulet.GetCenterX(), boulet.getCenterY() - boulet.Height() / 3);

		boulet.OnUpdateListner(new Urect.UpdateListner() {
			int startBoulet = 0;
			boolean Hit = false;
			// The bazooka's left edge at launch scales the rebound. A hit 600 units away gives v1
			// = 40 off the tower or 30 off the enemy.
			double x = bazzoka.getLeft();

			@Override
			public void Update(Urect Curentobj) {
				startBoulet++;
				if (startBoulet > 0) {
					Curentobj.setLeft(Curentobj.getLeft() + (Curentobj.v1));
					Curentobj.setTop(Curentobj.getTop() + (Curentobj.v2));
					if (Hit == false) {
						Curentobj.v2 += (MainLayout.Gravity * 30);
					}
				}
				// Once Hit is set, both blocks move the rocket, so each frame it moves by v1 and
				// v2 twice while v2 grows by Gravity + 1.
				if (Hit) {
					Curentobj.setLeft(Curentobj.getLeft() + (Curentobj.v1));
					Curentobj.v2 += (MainLayout.Gravity + 1);
					Curentobj.setTop(Curentobj.getTop() + (Curentobj.v2));
					// headShot is set by ColidWithEnemy in the hit frame. Here it is read once and
					// cleared, so the faster rebound with an upward push happens a single time.
					if (TowerAndEnemysLayout.headShot == false) {
						Curentobj.v1 = Curentobj.v1 - Curentobj.v1 / 4;
					} else {
						Curentobj.v1 = Curentobj.v1 + Curentobj.v1 / 3;
						Curentobj.v2 = -(Screen.Width / 800);
						TowerAndEnemysLayout.headShot = false;
					}
				}
				if (Hit == false) {
					// The tower is tested before the enemy. Collid covers the tower below top plus
					// half its width, and ColidWithEnemy covers the band above that.
					if (TowerAndEnemysLayout.Collid(Curentobj)) {
						Hit = true;
						Curentobj.v1 = Math.abs(x - Curentobj.getLeft()) / 15;
						Curentobj.v2 = Screen.Width / (-300);
						BiggExplodeIn(Curentobj.getLeft(), Curentobj.getBottom());
						TowerAndEnemysLayout.Hited();
					} else if (TowerAndEnemysLayout.ColidWithEnemy(Curentobj)) {
						Hit = true;
						Curentobj.v1 = Math.abs(x - Curentobj.getLeft()) / 20;
						Curentobj.v2 = Screen.Width / (-300);
						BiggExplodeIn(Curentobj.getLeft(), Curentobj.getBottom());
						TowerAndEnemysLayout.KillEnemy();
					} else if (Curentobj.getBottom() >= MainLayout.FloorY || Curentobj.getLeft() > Screen.Width) {
						// A miss: the enemy shoots back.
						Curentobj.Delete();
						TowerAndEnemysLayout.AimAndShoot();
					}
				} else if (Curentobj.getBottom() >= MainLayout.FloorY) {
					Curentobj.Delete();
					if (player.getAlpha() > 0 && state == PlayerState.shooting) {
						PlayerLayout.state = PlayerState.Standing;
					}
				}
			}
		});
	}

	protected static void walk() {
		state = PlayerState.walking;
		SoundAdapter.playWalk();
		player.Walk();
	}

	/**
	 * Spawns 10 particles a twenty-fifth of the screen wide, each with a random speed up to
	 * Screen.Width / 2000 per axis and a random sign. Every frame each one shrinks by v2, loses
	 * 0.5 alpha and counts v1 up, and it is deleted once v1 passes 200.
	 */
	public static void ExplodeIn(double x, double y) {
		for (int i = 0; i < 10; i++) {
			Uimage m = new Uimage(x, y, Screen.Width / 25.0, Screen.Width / 25.0, Media_2.GetExplodePart());
			m.speedx = Math.random() * Screen.Width / 2000.0;
			m.speedy = Math.random() * Screen.Width / 2000.0;
			Holder.AddChild(m);

			if ((Math.random() * 10) > 5) {
				m.speedx = m.speedx * -1;
			}
			if ((Math.random() * 10) > 5) {
				m.speedy = m.speedy * -1;
			}
			m.v2 = Screen.Width / 3000.0;
			m.OnUpdateListner(new Urect.UpdateListner() {

				@Override
				public void Update(Urect Curentobj) {
					Curentobj.setLeft(Curentobj.getLeft() + Curentobj.speedx);
					Curentobj.setTop(Curentobj.getTop() + Curentobj.speedy);
					Curentobj.setHeight(Curentobj.Height() - Curentobj.v2);
					Curentobj.setWidth(Curentobj.Width() - Curentobj.v2);
					Curentobj.setAlpha(Curentobj.getAlpha() - 0.5);
					Curentobj.v1 += 1;
					if (Curentobj.v1 > 200) {
						Curentobj.Delete();
					}
				}
			});
		}
	}

	/**
	 * A larger version of ExplodeIn: faster particles that shrink more slowly, with speedy lowered
	 * by three times Gravity each frame. Each particle lasts until v1 passes 500.
	 */
	public static void BiggExplodeIn(double x, double y) {
		for (int i = 0; i < 10; i++) {
			Uimage m = new Uimage(x, y, Screen.Width / 20.0, Screen.Width / 20.0, Media_2.GetExplodePart());
			m.speedx = Math.random() * Screen.Width / 1500.0;
			m.speedy = Math.random() * Screen.Width / 1500.0;
			Holder.AddChild(m);

			if ((Math.random() * 10) > 5) {
				m.speedx = m.speedx * -1;
			}
			if ((Math.random() * 10) > 5) {
				m.speedy = m.speedy * -1;
			}
			m.v2 = Screen.Width / 7000.0;
			m.OnUpdateListner(new Urect.UpdateListner() {

				@Override
				public void Update(Urect Curentobj) {
					Curentobj.speedy -= (MainLayout.Gravity * 3);
					Curentobj.setLeft(Curentobj.getLeft() + Curentobj.speedx);
					Curentobj.setTop(Curentobj.getTop() + Curentobj.speedy);
					Curentobj.setHeight(Curentobj.Height() - Curentobj.v2);
					Curentobj.setWidth(Curentobj.Width() - Curentobj.v2);
					Curentobj.setAlpha(Curentobj.getAlpha() - 0.5);
					Curentobj.v1 += 1;
					if (Curentobj.v1 > 500) {
						Curentobj.Delete();
					}
				}
			});
		}
	}

	/**
	 * Called by SelectPlayer once the new player and bazooka exist. The bazooka starts in phase 2,
	 * following the player.
	 */
	private static void setupUpdateEvent() {
		AimingUpdate = new Urect.UpdateListner() {
			@Override
			public void Update(Urect Curentobj) {
				AimingUpdate();
			}
		};
		bazzoka.speedx = Screen.Width / 2500.0;
		bazzoka.v1 = 2;
		bazzoka.v2 = 0;
		bazzoka.OnUpdateListner(new Urect.UpdateListner() {
			@Override
			public void Update(Urect Curentobj) {
				// v1 is the phase and v2 the frame count. Phase 0 slides left by speedx for 50
				// frames, which is 0.48 per frame or 24 units on a 1200-wide screen. Phase 1
				// slides back, and phase 2 pins the bazooka to the player's top and left.
				if (Curentobj.v1 == 0) {
					if (Curentobj.v2 < 50) {
						Curentobj.v2++;
						Curentobj.setLeft((Curentobj.getRelativeLeft() - Curentobj.speedx));
					} else {
						Curentobj.v2 = 0;
						Curentobj.v1 = 1;
					}
				} else if (Curentobj.v1 == 1) {
					if (Curentobj.v2 < 50) {
						Curentobj.v2++;
						Curentobj.setLeft((Curentobj.getRelativeLeft() + Curentobj.speedx));
					} else {
						Curentobj.v2 = 0;
						Curentobj.v1 = 2;
					}
				} else {
					bazzoka.setTop(player.getTop() + bazzoka.Height() / 8);
					bazzoka.setLeft(player.getLeft() - (bazzoka.Width() / 2.7));
				}
			}
		});

		// player.v1 is the direction of the head bob and player.v2 its step of Screen.Width /
		// 25000 per frame.
		player.v1 = 1;
		player.v2 = (Screen.Width / 25000.0);
		player.OnUpdateListner(new Urect.UpdateListner() {
			@Override
			public void Update(Urect Curentobj) {
				// head bobbing while standing
				if (state == PlayerState.Standing) {
					if (player.v1 == 1) {
						if (player.Head.getRelativeTop() > 0) {
							player.Head.setTop(player.Head.getRelativeTop() - player.v2);
						} else {
							player.v1 = 0;
						}
					} else {
						// The head sinks to a tenth of the player's height, then rises back to 0.
						// Outside Standing it is held at 0.
						if (player.Head.getRelativeTop() < player.Height() / 10) {
							player.Head.setTop((player.Head.getRelativeTop() + player.v2));
						} else {
							player.v1 = 1;
						}
					}
				} else {
					player.Head.setTop(0);
				}
			}
		});

	}

	/**
	 * At 0.1 degree per frame, the bazooka takes 900 frames to reach -90, where it is clamped.
	 */
	protected static void AimingUpdate() {
		if (bazzoka.getRotate() > -90) {
			bazzoka.setRotate(bazzoka.getRotate() - 0.1);
		} else {
			bazzoka.setRotate(-90);
		}
	}

	public static void stand() {
		state = PlayerState.Standing;
		player.Stand();
	}

	public static void Die() {
		player.Explode();
		state = PlayerState.dead;
		GameOver_Layout.Show();
		SoundAdapter.PlayKilled();
	}

	/**
	 * Rebuilds through SelectPlayer, which clears Holder and so removes every rocket and particle
	 * left over.
	 */
	public static void Restart() {
		SwitchToSelectedPlayer();
	}

	/**
	 * Builds a fresh Player from the chosen entry's images with a coin cost of 0, so the entry in
	 * PlayersList is never added to Holder. The bazooka is three player-widths long and starts w /
	 * 2.7 left of the player.
	 */
	public static void SelectPlayer(Player SelectedPlayer) {
		Holder.clearChilds();
		state = PlayerState.waitingtorestart;
		double h = Screen.Width / 12.0;
		double w = h / 1.3;
		player = new Player(Screen.Width / 10.0, MainLayout.FloorY - h, w, h, SelectedPlayer.Stand,
				SelectedPlayer.Head.getImage(), SelectedPlayer.Step1, SelectedPlayer.Step2, SelectedPlayer.Dead,
				SelectedPlayer.Bazzoka, SelectedPlayer.Roket, 0);
		bazzoka = new Uimage(Screen.Width / 10.0 - (w / 2.7), MainLayout.FloorY - h, w * 3, h / 2, player.Bazzoka);
		Holder.AddChild(bazzoka);
		Holder.AddChild(player);
		setupUpdateEvent();
		config_2.OnPlayerPlayingNewRound();
	}

	enum PlayerState {
		walking, Aiming, shooting, Standing, dead, waitingtorestart
	}
}
